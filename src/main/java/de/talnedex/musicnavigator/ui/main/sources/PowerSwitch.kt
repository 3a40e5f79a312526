/*
 * Image view that exposes a power state as custom drawable states, so a state-list drawable can
 * show one image per state. changeState stores the state and refreshes the drawable state, which
 * calls onCreateDrawableState to merge the matching attribute.
 */
package de.talnedex.musicnavigator.ui.main.sources

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.talnedex.musicnavigator.ui.R

class PowerSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr) {

    private val powerOn = intArrayOf(R.attr.power_on)
    private val powerSwitching = intArrayOf(R.attr.power_switching)
    private val powerUnknown = intArrayOf(R.attr.power_unknown)

    private var state: PowerStates? = null

    init {
        changeState(PowerStates.UNKNOWN)
    }

    fun changeState(value: PowerStates) {
        state = value
        refreshDrawableState()
        invalidate()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because at most one custom attribute is merged per state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when(this.state) {
            PowerStates.CHANGING -> {
                mergeDrawableStates(drawableState, powerSwitching)
            }
            PowerStates.ON -> {
                mergeDrawableStates(drawableState, powerOn)
            }
            PowerStates.UNKNOWN -> {
                mergeDrawableStates(drawableState, powerUnknown)
            }
            // OFF falls into the else branch and adds no custom state, so the drawable's default
            // item is shown for it.
            null -> { // do nothing
            }
            else -> { // do nothing
            }
        }
        return drawableState
    }

    /**
     * Only the settled states ON and OFF allow switching; UNKNOWN and CHANGING return false.
     */
    fun canSwitchPower(): Boolean {
        return state == PowerStates.ON || state == PowerStates.OFF
    }

    enum class PowerStates {
        UNKNOWN, CHANGING, ON, OFF
    }
}

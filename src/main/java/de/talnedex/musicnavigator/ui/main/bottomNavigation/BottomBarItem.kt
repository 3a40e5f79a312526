/*
 * Image view for one bottom bar tab that adds a custom active drawable state next to the standard
 * selected state, so drawable selectors can style both.
 */
package de.talnedex.musicnavigator.ui.main.bottomNavigation

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.talnedex.musicnavigator.ui.R

class BottomBarItem  @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  private val stateActive = intArrayOf(R.attr.state_active)

  var isActive: Boolean = false
      set(value) {
          field = value
          // Forces the view to rebuild its drawable state; without this, the new flag would not
          // reach onCreateDrawableState until something else refreshed the view.
          refreshDrawableState()
      }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
      // one extra slot is reserved for state_active
      val drawableState = super.onCreateDrawableState(extraSpace + 1)
      if (isActive) {
          mergeDrawableStates(drawableState, stateActive)
      }
      return drawableState
  }

  fun clear() {
      this.isActive = false
      this.isSelected = false
      refreshDrawableState()
  }

}

/*
 * A compound control that shows either a source back button carrying an icon or a hide icon, never
 * both. The other one is set to GONE. bindShowSource applies the choice at inflation and on every
 * setShowSource call. setSource is dropped while the source is hidden, so an icon passed then is
 * not kept.
 */
package de.talnedex.musicnavigator.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import de.talnedex.musicnavigator.ui.R

class PlayHideButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to true, so the source button is visible right after inflation.
     */
    private var showSource = true

    init {
        View.inflate(context, R.layout.play_back_button, this)
        bindShowSource()
    }

    fun setShowSource(show : Boolean) {
        showSource = show
        bindShowSource()
    }

    fun setSource(icon : Int, tint: ColorStateList?) {
        // The previous icon stays in place until setSource is called again while the source is
        // shown.
        if (!showSource) return
        findViewById<ImageView>(R.id.sourceIcon).setImageResource(icon)
        findViewById<ImageView>(R.id.sourceIcon).imageTintList = tint
    }

    private fun bindShowSource() {
        if (showSource) {
            findViewById<ImageView>(R.id.hideIcon).visibility = View.GONE
            findViewById<FrameLayout>(R.id.sourceBackButton).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.hideIcon).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.sourceBackButton).visibility = View.GONE
        }
    }
}

/*
 * Shared holder base for the settings rows, letting each row dim and disable a chosen set of its
 * child views in one call.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View

import tellh.com.stickyheaderview_rv.adapter.ViewBinder

abstract class BaseSettingsViewBinder(view: View) :
    ViewBinder.ViewHolder(view) {

    /**
     * Sets every listed view to 0.35 alpha and disabled when disabled is true, or to full alpha
     * and enabled otherwise; views not in the list keep their state.
     */
    fun applyAlpha(disabled: Boolean, viewsList: List<View>) {
        val alpha = if (disabled) DISABLED_ALPHA else ENABLED_ALPHA
        viewsList.forEach {
            it.alpha = alpha
            it.isEnabled = !disabled
        }
    }

    companion object {
        const val DISABLED_ALPHA: Float = .35f
        const val ENABLED_ALPHA: Float = 1f
    }
}

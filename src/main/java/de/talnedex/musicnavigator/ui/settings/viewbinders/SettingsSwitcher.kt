/*
 * Holds the data for a switcher setting row, tied to the setting_switcher_item layout, with an
 * optional action that takes a SettingModelView and is null by default.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.presentation.model.SettingSwitcherView
import de.talnedex.musicnavigator.ui.R

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsSwitcher(
    val setting: SettingSwitcherView,
    val action: ((SettingModelView) -> Unit)? = null
): DataBean() {
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int = R.layout.setting_switcher_item
}

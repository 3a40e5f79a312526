/*
 * Row item for a setting that runs an action when tapped, holding the model and an optional
 * callback that receives it, and naming the action row layout.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingActionViewBase
import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.ui.R

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsAction(
    val setting: SettingActionViewBase,
    val action: ((settingsList: SettingModelView) -> Unit)? = null
) : DataBean() {
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_action_item
}

/*
 * Row item that only shows the text of a description setting, using the description row layout.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingDescriptionView
import de.talnedex.musicnavigator.ui.R

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsDescription(
    val settings: SettingDescriptionView
) : DataBean() {
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_description_item
}

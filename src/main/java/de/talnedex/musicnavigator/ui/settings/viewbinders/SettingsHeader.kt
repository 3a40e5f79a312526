/*
 * Row item for a header setting that holds only the model and names the header row layout.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingHeaderView
import de.talnedex.musicnavigator.ui.R

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsHeader(
    val setting: SettingHeaderView
) : DataBean() {
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_header_item

}

/*
 * Wraps a SettingInfoView as a list item; getItemLayoutId gives the adapter setting_info_item, the
 * same layout that SettingsInfoViewBinder declares.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingInfoView
import de.talnedex.musicnavigator.ui.R
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsInfo(
    val settings: SettingInfoView
) : DataBean(){
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_info_item
    }
}

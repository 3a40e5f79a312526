/*
 * Wraps a SettingSectionView as a section-title item. Because shouldSticky returns true, the
 * sticky-header adapter pins this row at the top of the list while the list scrolls.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingSectionView
import de.talnedex.musicnavigator.ui.R
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsSectionHeader(val settings: SettingSectionView) : DataBean(){
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_section_header_item
    }

    override fun shouldSticky(): Boolean {
        return true
    }

}

/*
 * Carries a SettingSeekerView to the list with an optional action and two required callbacks,
 * onSeekerStart and onSeekerStop. Each of these callbacks receives the SettingSeekerView, and
 * getItemLayoutId selects setting_seeker_item.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.ui.R
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsSeeker(
    val setting: SettingSeekerView,
    val action: ((SettingModelView) -> Unit)? = null,
    val onSeekerStart: (SettingSeekerView) -> Unit,
    val onSeekerStop: (SettingSeekerView) -> Unit
) : DataBean(){
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_seeker_item
    }
}

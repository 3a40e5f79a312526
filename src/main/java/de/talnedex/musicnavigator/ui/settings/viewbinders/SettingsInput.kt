/*
 * Carries one editable setting to the list with two callbacks. The optional action runs when the
 * row is tapped. getInputValues is called with the setting's path and returns a stream of (path,
 * value) pairs that the binder shows live.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.ui.R
import io.reactivex.Observable
import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsInput(
    val setting: SettingInputView,
    val action: ((SettingModelView) -> Unit)? = null,
    val getInputValues: (String) -> Observable<Pair<String, String?>>
) : DataBean(){
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_input_item
    }
}

/*
 * Holds the data for one selectable setting row in the sticky-header adapter, together with its
 * click action and a lookup that streams name pairs for a path.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.presentation.model.SettingSelectView
import de.talnedex.musicnavigator.ui.R

import io.reactivex.Observable

import kotlin.Pair

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

/**
 * SettingsSelectViewBinder calls getInputValues with the parent path of setting.path. An emitted
 * pair whose second element equals setting.name enables the row's title.
 */
class SettingsSelect(
    val setting: SettingSelectView,
    val action: ((SettingModelView) -> Unit)? = null,
    val getInputValues: ((String) -> Observable<Pair<String, String?>>)
): DataBean() {
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int = R.layout.setting_select_item
}

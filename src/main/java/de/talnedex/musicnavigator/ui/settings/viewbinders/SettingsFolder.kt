/*
 * Row item for a setting that opens further settings, holding the model, an optional tap callback,
 * and a lookup that streams value pairs for a path so the row can show a current value.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.presentation.model.SettingModelView
import de.talnedex.musicnavigator.ui.R

import io.reactivex.Observable

import tellh.com.stickyheaderview_rv.adapter.DataBean
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter

class SettingsFolder(
    val setting: SettingFolderView,
    val action: ((settingsList: SettingModelView) -> Unit)? = null,
    val getInputValues: (path: String) -> Observable<Pair<String, String?>>
) : DataBean() {
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_folder_item
}

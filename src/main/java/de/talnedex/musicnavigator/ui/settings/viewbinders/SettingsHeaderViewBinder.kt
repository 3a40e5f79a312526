/*
 * Shows SettingsHeader items as plain title rows in the sticky-header list. The adapter inflates
 * setting_header_item, provideViewHolder wraps that view in a SettingsHeaderHolder, and bindView
 * passes the item to the holder, which writes the setting's name into the title view.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View
import android.widget.TextView
import de.talnedex.musicnavigator.ui.R
import kotlinx.android.extensions.LayoutContainer
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsHeaderViewBinder : ViewBinder<SettingsHeader, SettingsHeaderViewBinder.SettingsHeaderHolder>() {
    override fun bindView(adapter: StickyHeaderViewAdapter?, holder: SettingsHeaderHolder?, position: Int, data: SettingsHeader?) {
        holder?.bind(data!!)
    }

    override fun provideViewHolder(view: View): SettingsHeaderHolder {
        return SettingsHeaderHolder(view)
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_header_item
    }

    class SettingsHeaderHolder(override val containerView: View) : BaseSettingsViewBinder(containerView), LayoutContainer {
        fun bind(item: SettingsHeader) {
            // The title is read from the nested setting's name, and the view is looked up again on
            // every bind.
            containerView.findViewById<TextView>(R.id.settingHeaderTitle).text = item.setting.name
        }
    }
}

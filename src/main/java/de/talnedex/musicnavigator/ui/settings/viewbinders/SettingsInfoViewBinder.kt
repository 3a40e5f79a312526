/*
 * Shows SettingsInfo items as read-only name and value rows. provideViewHolder wraps the inflated
 * setting_info_item view in a SettingsInfoHolder, and bindView passes each item to that holder,
 * which copies the setting's name and value into two text views.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View
import android.widget.TextView
import de.talnedex.musicnavigator.ui.R
import kotlinx.android.extensions.LayoutContainer
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsInfoViewBinder : ViewBinder<SettingsInfo, SettingsInfoViewBinder.SettingsInfoHolder>() {
    override fun bindView(adapter: StickyHeaderViewAdapter?, holder: SettingsInfoHolder?, position: Int, data: SettingsInfo?) {
        holder?.bind(data!!)
    }

    override fun provideViewHolder(view: View): SettingsInfoHolder {
        return SettingsInfoHolder(view)
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_info_item
    }

    class SettingsInfoHolder(override val containerView: View) : BaseSettingsViewBinder(containerView), LayoutContainer {
        fun bind(item: SettingsInfo) {
            containerView.findViewById<TextView>(R.id.settingInfoTitle).text = item.settings.name
            // The value is shown exactly as given, with no masking and no disabled styling, unlike
            // the input rows.
            containerView.findViewById<TextView>(R.id.settingInfoValue).text = item.settings.value
        }
    }

}

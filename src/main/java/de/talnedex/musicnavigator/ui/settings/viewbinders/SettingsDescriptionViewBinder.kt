/*
 * Binds description rows by writing the setting's name into the description text view; unlike the
 * action and folder rows, it applies no dimming and sets no tap handler.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View
import android.widget.TextView

import de.talnedex.musicnavigator.ui.R

import kotlinx.android.extensions.LayoutContainer

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsDescriptionViewBinder :
    ViewBinder<SettingsDescription, SettingsDescriptionViewBinder.SettingsDescriptionHolder>() {
    override fun bindView(
        adapter: StickyHeaderViewAdapter?,
        holder: SettingsDescriptionHolder?,
        position: Int,
        item: SettingsDescription?
    ) {
        // A null holder skips binding, while a null item throws a NullPointerException.
        holder?.let { it.bind(item ?: throw NullPointerException()) }
    }

    override fun provideViewHolder(view: View): SettingsDescriptionHolder =
        SettingsDescriptionHolder(view)

    class SettingsDescriptionHolder(view: View) : BaseSettingsViewBinder(view),
        LayoutContainer {

        override val containerView: View? get() = itemView

        fun bind(item: SettingsDescription) {
            itemView.findViewById<TextView>(R.id.settingDescriptionText).text = item.settings.name
        }

    }

    /**
     * Reports the same layout id as SettingsDescription.
     */
    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_description_item
}

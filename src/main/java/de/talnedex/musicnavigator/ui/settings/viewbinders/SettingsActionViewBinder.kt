/*
 * Binds action rows: the adapter gets a holder per inflated view from provideViewHolder and then
 * calls bindView with the item, which sets the title, dims the title and icon when the setting is
 * disabled, and installs a tap handler.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View
import android.widget.TextView

import de.talnedex.musicnavigator.ui.R

import kotlinx.android.extensions.LayoutContainer

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsActionViewBinder :
    ViewBinder<SettingsAction, SettingsActionViewBinder.SettingsActionHolder>() {
    override fun bindView(
        adapter: StickyHeaderViewAdapter?,
        holder: SettingsActionHolder?,
        position: Int,
        item: SettingsAction?
    ) {
        // A null holder skips binding, but a null item throws, since a row cannot be drawn without
        // its setting.
        holder?.let { it.bind(item ?: throw NullPointerException()) }
    }

    override fun provideViewHolder(view: View): SettingsActionHolder =
        SettingsActionHolder(view)

    class SettingsActionHolder(view: View) : BaseSettingsViewBinder(view),
        LayoutContainer {

        override val containerView: View? get() = itemView

        fun bind(item: SettingsAction) {
            itemView.findViewById<TextView>(R.id.settingActionTitle).text = item.setting.name

            applyAlpha(
                item.setting.disabled, listOf(
                    itemView.findViewById(R.id.settingActionTitle),
                    itemView.findViewById(R.id.settingActionIcon)
                )
            )

            // applyAlpha disables only the title and icon, not itemView, so taps still arrive here
            // and the disabled flag must be checked again; with no action set, a tap does nothing.
            itemView.setOnClickListener {
                if (item.setting.disabled) return@setOnClickListener
                item.action?.invoke(item.setting)
            }
        }

    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_action_item
}

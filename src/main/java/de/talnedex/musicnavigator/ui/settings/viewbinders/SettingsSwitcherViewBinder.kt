/*
 * Binds each SettingsSwitcher item to a list row for the sticky-header adapter. The adapter passes
 * each item to bindView, which hands it to the holder's bind. Bind fills in the title and the
 * switch state. Toggling the switch sends a copy of the setting with the new state to the item's
 * action. Tapping the row forwards the click to the switch unless the setting is disabled.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View

import de.talnedex.musicnavigator.ui.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.setting_switcher_item.*

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsSwitcherViewBinder: ViewBinder<SettingsSwitcher, SettingsSwitcherViewBinder.SettingsSwitcherHolder>() {
    class SettingsSwitcherHolder(view: View) : BaseSettingsViewBinder(view), LayoutContainer {
        override val containerView: View?
            get() = itemView

        fun bind(item: SettingsSwitcher) {
            settingSwitcherTitle.text = item.setting.name
            settingsSwitch.isChecked = item.setting.state
            applyAlpha(item.setting.disabled, listOf(settingSwitcherTitle, settingsSwitch))
            settingsSwitch.setOnClickListener {
                // By the time a click listener runs, the switch has already toggled, so isChecked
                // holds the new state. The original setting object is left unchanged.
                item.action?.invoke(item.setting.copy(state = settingsSwitch.isChecked))
            }
            itemView.setOnClickListener {
                // This guard covers only taps on the row; the switch's own listener has no
                // disabled check.
                if (item.setting.disabled)
                    return@setOnClickListener

                settingsSwitch.performClick()
            }
        }

    }

    override fun bindView(
        adapter: StickyHeaderViewAdapter?,
        holder: SettingsSwitcherHolder?,
        position: Int,
        item: SettingsSwitcher?
    ) {
        // A null holder skips binding, but a null item with a non-null holder throws.
        holder?.bind(item!!)
    }

    override fun provideViewHolder(view: View): SettingsSwitcherHolder {
        return SettingsSwitcherHolder(view)
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_switcher_item
    }
}

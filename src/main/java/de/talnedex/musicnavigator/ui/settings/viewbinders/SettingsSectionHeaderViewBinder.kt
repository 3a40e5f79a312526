/*
 * Shows SettingsSectionHeader items as section-title rows. bindView hands each item to a holder
 * that sets the section name, picks an icon from the section type, and passes the disabled flag to
 * applyAlpha. This holder has the same simple name as the holder in SettingsHeaderViewBinder, but
 * it is a separate nested class.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import de.talnedex.musicnavigator.presentation.model.SettingSectionViewType
import de.talnedex.musicnavigator.ui.R
import kotlinx.android.extensions.LayoutContainer
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsSectionHeaderViewBinder : ViewBinder<SettingsSectionHeader, SettingsSectionHeaderViewBinder.SettingsHeaderHolder>() {
    override fun bindView(adapter: StickyHeaderViewAdapter?, holder: SettingsHeaderHolder?, position: Int, data: SettingsSectionHeader?) {
        holder?.bind(data!!)
    }

    override fun provideViewHolder(view: View): SettingsHeaderHolder {
        return SettingsHeaderHolder(view)
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_section_header_item
    }

    class SettingsHeaderHolder(override val containerView: View) : BaseSettingsViewBinder(containerView), LayoutContainer {
        fun bind(item: SettingsSectionHeader) {
            containerView.findViewById<TextView>(R.id.settingHeaderTitle).text = item.settings.name
            containerView.findViewById<ImageView>(R.id.sectionIcon).setImageResource(getImageForSectionType(item.settings.type))
            // applyAlpha is inherited from BaseSettingsViewBinder. It gets the disabled flag
            // together with both the title view and the icon view.
            applyAlpha(
                item.settings.disabled,
                listOf(
                    containerView.findViewById(R.id.settingHeaderTitle),
                    containerView.findViewById(R.id.sectionIcon)
                )
            )
        }

        /**
         * Maps five section types onto three icons: DEVICE and AMPLIFIER share the device icon,
         * OTHER and APP share the gear icon, and SOURCE has its own icon. The when is an
         * expression with no else branch, so adding an enum constant will not compile until that
         * constant is mapped here.
         */
        private fun getImageForSectionType(type: SettingSectionViewType): Int {
            return when(type) {
                SettingSectionViewType.DEVICE,
                SettingSectionViewType.AMPLIFIER -> R.drawable.ic_device
                SettingSectionViewType.SOURCE -> R.drawable.ic_other_sources
                SettingSectionViewType.OTHER,
                SettingSectionViewType.APP -> R.drawable.ic_gear_settings
            }
        }
    }
}

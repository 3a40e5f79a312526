/*
 * Binds folder rows: it sets the title, dims the title, icon and value, shows an optional value
 * line and installs a tap handler. When the setting has a value, the row shows it at once and then
 * subscribes to the item's lookup, replacing the shown text with each pair's second element as it
 * arrives. The holder keeps that single subscription so it can be ended on the next bind.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View
import android.widget.TextView

import de.talnedex.musicnavigator.ui.R

import io.reactivex.disposables.Disposable

import kotlinx.android.extensions.LayoutContainer

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

import timber.log.Timber

class SettingsFolderViewBinder :
    ViewBinder<SettingsFolder, SettingsFolderViewBinder.SettingsFolderViewHolder>() {
    override fun bindView(
        adapter: StickyHeaderViewAdapter?,
        holder: SettingsFolderViewHolder?,
        position: Int,
        item: SettingsFolder?
    ) {
        holder?.let { it.bind(item ?: throw NullPointerException()) }
    }

    override fun provideViewHolder(view: View): SettingsFolderViewHolder =
        SettingsFolderViewHolder(view)

    class SettingsFolderViewHolder(view: View) : BaseSettingsViewBinder(view),
        LayoutContainer {

        override val containerView: View? get() = itemView

        // Subscription from the latest bind, held so the next bind can end it.
        private var disposable: Disposable? = null

        fun bind(item: SettingsFolder) {
            // Holders are reused for other rows, so ending the earlier subscription first stops a
            // late value for the old setting from overwriting this row's text.
            disposable?.dispose()

            itemView.findViewById<TextView>(R.id.settingFolderTitle).text = item.setting.name

            applyAlpha(
                item.setting.disabled, listOf(
                    itemView.findViewById(R.id.settingFolderTitle),
                    itemView.findViewById(R.id.settingsFolderIcon),
                    itemView.findViewById(R.id.settingFolderValue)
                )
            )


            // With no value, the value line is hidden and no lookup is made.
            item.setting.value?.let {
                itemView.findViewById<TextView>(R.id.settingFolderValue).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.settingFolderValue).text = it

                // Only the first and the last segment of the path are used for the lookup
                val path = item.setting.path.substringBefore("/") + "/" + item.setting.path.substringAfterLast(
                    "/"
                )
                // For example, audio/eq/bass is looked up as audio/bass, and a path with no slash
                // such as volume becomes volume/volume; errors and completion leave the text
                // unchanged.
                disposable =
                    item.getInputValues(path)
                .subscribe({ pair ->
                    Timber.d("bind: ${item.setting.path} value = $pair")
                    itemView.findViewById<TextView>(R.id.settingFolderValue).text =
                        pair.second

                }, {}, {})
                if (it == null)
                    itemView.findViewById<TextView>(R.id.settingFolderValue).visibility = View.GONE

            } ?: run {
                itemView.findViewById<TextView>(R.id.settingFolderValue).visibility = View.GONE
            }



            // As in the action row, itemView itself stays enabled, so this disabled check is what
            // blocks taps.
            itemView.setOnClickListener {
                if (item.setting.disabled) return@setOnClickListener
                item.action?.invoke(item.setting)
            }
        }

    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int =
        R.layout.setting_folder_item
}

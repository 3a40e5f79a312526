/*
 * Binds selectable setting rows. The holder sets the title, sends clicks to the item's action, and
 * subscribes to getInputValues to keep the title's enabled state in step with the selected value
 * under the parent path.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.view.View

import de.talnedex.musicnavigator.ui.R

import io.reactivex.disposables.Disposable

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.setting_select_item.view.*

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

import timber.log.Timber

class SettingsSelectViewBinder : ViewBinder<SettingsSelect, SettingsSelectViewBinder.SettingsSelectHolder>() {
    override fun bindView(adapter: StickyHeaderViewAdapter?, holder: SettingsSelectHolder?, position: Int, item: SettingsSelect?) {
        // A null holder is skipped, while a null item throws.
        holder?.bind(item ?: throw NullPointerException())
    }

    override fun provideViewHolder(view: View): SettingsSelectHolder = SettingsSelectHolder(view)

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int = R.layout.setting_select_item

    class SettingsSelectHolder(view: View):BaseSettingsViewBinder(view),
        LayoutContainer {
        override val containerView: View? = view
        /**
         * The subscription of the current bind is kept so that a recycled holder can cancel it
         * before it binds a new item.
         */
        private var disposable : Disposable? = null

        fun bind(item: SettingsSelect) {
            // Without this dispose, the stream from the previous item could still toggle this
            // reused row's title.
            disposable?.dispose()
            itemView.settingSelectTitle.text = item.setting.name
            itemView.settingSelectTitle.isEnabled = item.setting.current
            itemView.setOnClickListener { item.action?.invoke(item.setting) }
            // Everything before the last slash is the key, so "audio/eq/rock" queries "audio/eq";
            // a path without a slash is passed whole. Errors and completion are ignored by the
            // empty handlers.
            disposable = item.getInputValues(item.setting.path.substringBeforeLast("/")).subscribe({ pair ->
                Timber.d("bind: ${item.setting.path} value = $pair")
                itemView.settingSelectTitle.isEnabled = item.setting.name == pair.second
            },{},{})
        }
    }


}

/*
 * Shows SettingsInput items as tappable rows whose value stays current. Each bind first drops the
 * previous subscription, then draws the stored value, then subscribes to getInputValues for the
 * setting's path and redraws on every emission. The latest emitted value is also kept, so that a
 * tap hands the action a copy of the setting that carries this value. Password settings never show
 * their value, only a fixed row of dots.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.text.InputType
import android.view.View
import android.widget.TextView
import de.talnedex.musicnavigator.presentation.model.SettingInputView
import de.talnedex.musicnavigator.presentation.model.SettingInputViewType
import de.talnedex.musicnavigator.ui.R
import io.reactivex.disposables.Disposable
import kotlinx.android.extensions.LayoutContainer
import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

class SettingsInputViewBinder : ViewBinder<SettingsInput, SettingsInputViewBinder.SettingsInputHolder>() {
    override fun bindView(adapter: StickyHeaderViewAdapter?, holder: SettingsInputHolder?, position: Int, data: SettingsInput?) {
        holder?.bind(data!!)
    }

    override fun provideViewHolder(view: View): SettingsInputHolder {
        return SettingsInputHolder(view)
    }

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int {
        return R.layout.setting_input_item
    }

    class SettingsInputHolder(override val containerView: View) : BaseSettingsViewBinder(containerView), LayoutContainer {
        /**
         * Subscription to the current item's value stream. It is kept so that a recycled holder
         * can cancel it before it binds another item.
         */
        private var disposable: Disposable? = null
        private var latestSetting: SettingInputView? = null

        fun bind(item: SettingsInput) {
            // Disposing first stops updates for the previous item from overwriting this reused
            // view.
            disposable?.dispose()

            containerView.findViewById<TextView>(R.id.settingInputTitle).text = item.setting.name
            applyAlpha(
                item.setting.disabled,
                listOf(
                    containerView.findViewById(R.id.settingInputTitle),
                    containerView.findViewById(R.id.settingInputValue)
                )
            )
            // Clicks on disabled settings do nothing. Otherwise the copy carries the latest
            // received value, which may be newer than item.setting after live updates.
            latestSetting = item.setting
            itemView.setOnClickListener {
                if (!item.setting.disabled)
                    item.action?.invoke(latestSetting ?: item.setting)
            }

            setValueText(item.setting)

            // The path in each emitted pair is ignored. The error and completion handlers do
            // nothing, so the last value shown stays in place.
            disposable = item.getInputValues(item.setting.path).subscribe(
                { (_, value) ->
                    latestSetting = item.setting.copy(value = value)
                    setValueText(item.setting.copy(value = value))
                },
                {  },
                {  }
            )

        }

        internal fun setValueText(setting: SettingInputView) {
            when(setting.type) {
                SettingInputViewType.TEXT ->
                    containerView.findViewById<TextView>(R.id.settingInputValue).text = setting.value
                SettingInputViewType.PASSWORD -> {
                    // For PASSWORD the real value is never written. The field shows
                    // PASSWORD_TEXT_LENGHT dots instead, so a length of 5 gives "•••••" whatever
                    // the secret's length is.
                    containerView.findViewById<TextView>(R.id.settingInputValue).inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    containerView.findViewById<TextView>(R.id.settingInputValue).text = "•".repeat(
                        PASSWORD_TEXT_LENGHT
                    )
                }
            }
        }

        companion object {
            const val PASSWORD_TEXT_LENGHT = 5
        }
    }

}

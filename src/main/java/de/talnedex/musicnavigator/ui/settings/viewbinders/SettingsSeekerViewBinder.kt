/*
 * Binds a seek-bar setting row in a sticky-header list. The binder creates SettingsSeekerHolder
 * for the setting_seeker_item layout, and bindView passes each non-null item to the holder's bind.
 * bind maps the setting's float range onto the SeekBar's integer progress, offset by minValue, and
 * shows the value multiplied by step as text. It also wires listeners that report changes through
 * the item's action, onSeekerStart and onSeekerStop callbacks. Each touch goes first to a
 * double-tap detector that resets the setting to its default, and then to
 * SeekBarDirectChangeBlocker.
 */
package de.talnedex.musicnavigator.ui.settings.viewbinders

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

import androidx.core.view.GestureDetectorCompat

import de.talnedex.musicnavigator.presentation.model.SettingSeekerView
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.format
import de.talnedex.musicnavigator.ui.base.getColorWrapped
import de.talnedex.musicnavigator.ui.view.SeekBarDirectChangeBlocker

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.setting_seeker_item.view.*

import tellh.com.stickyheaderview_rv.adapter.StickyHeaderViewAdapter
import tellh.com.stickyheaderview_rv.adapter.ViewBinder

import timber.log.Timber

class SettingsSeekerViewBinder : ViewBinder<SettingsSeeker, SettingsSeekerViewBinder.SettingsSeekerHolder>() {
    override fun bindView(adapter: StickyHeaderViewAdapter?, holder: SettingsSeekerHolder?, position: Int, item: SettingsSeeker?) {
        // A null holder skips binding, but a null item throws, so the adapter must always supply
        // an item.
        holder?.bind(item ?: throw NullPointerException())
    }

    override fun provideViewHolder(view: View): SettingsSeekerHolder = SettingsSeekerHolder(view)

    override fun getItemLayoutId(adapter: StickyHeaderViewAdapter?): Int = R.layout.setting_seeker_item

    class SettingsSeekerHolder(view: View) : BaseSettingsViewBinder(view),
        LayoutContainer {
        /**
         * Resolved once per holder from the theme's activeColor attribute; it tints the progress
         * track and the thumb whenever the thumb is away from the mid value.
         */
        val activeColor: Int =
            TypedValue().apply { view.context.theme.resolveAttribute(R.attr.activeColor, this, true) }.data

        override val containerView: View? = view

        fun bind(item: SettingsSeeker) {
            Timber.v("bind: ${item.setting}")
            val setting = item.setting
            // Progress is an offset from minValue. For example, minValue -10, maxValue 10 and
            // value 4 give max 20 and progress 14; toInt truncates any fraction.
            itemView.settingsSeekbar.max = (setting.maxValue - setting.minValue).toInt()
            itemView.settingsSeekbar.progress = (setting.value - setting.minValue).toInt()

            itemView.settingSeekerTitle.text = setting.name
            // This text is set after the progress because a recycled bar still has the previous
            // bind's listener, which fires for that progress change and writes text from the old
            // setting.
            itemView.settingSeekerValue.text = (setting.value * setting.step).format(2)
            applyAlpha(setting.disabled, listOf(itemView.settingSeekerTitle, itemView.settingSeekerValue, itemView.settingsSeekbar))
            itemView.settingsSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Reverses the offset and applies step. Progress 14 with minValue -10 and step
                    // 0.5 gives (-10 + 14) * 0.5 = 2.
                    val mappedValue = (setting.minValue + progress) * setting.step
                    itemView.settingsSeekbar.thumb.setColorFilter(getThumbColor(progress != (setting.midValue - setting.minValue).toInt()), PorterDuff.Mode.SRC_IN)
                    itemView.settingSeekerValue.text = mappedValue.format(2)
                    // Programmatic changes, from bind or from the double-tap reset, update the
                    // text and thumb here but do not call action; the reset calls action itself.
                    if (!fromUser) return
                    item.action?.invoke(setting.copy(value = setting.minValue+progress.toFloat()))
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = item.onSeekerStart(item.setting)

                // The reported value is minValue plus the raw progress, without step, which is the
                // same unit as setting.value.
                override fun onStopTrackingTouch(seekBar: SeekBar) = item.onSeekerStop(setting.copy(value = setting.minValue+itemView.settingsSeekbar.progress))
            })
            val settingsSeekbar = itemView.settingsSeekbar
            with(settingsSeekbar) {
                progressTintList = ColorStateList.valueOf(activeColor)
                // A new thumb drawable is created on each bind, so the color filter never carries
                // over from a reused row.
                thumb = resources.getDrawable(R.drawable.seekbar_thumb, context?.theme)
                thumb.setColorFilter(getThumbColor(item.setting.value != item.setting.midValue), PorterDuff.Mode.SRC_IN)
            }
            // A double tap resets the seeker to the setting's default value
            val detector = GestureDetectorCompat(settingsSeekbar.context, object : GestureDetector.SimpleOnGestureListener()
            {}).apply {
                setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean = false
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        with(item.setting){
                            // The default is converted to a progress offset in the same way as
                            // value. If the bar is already there, the tap is consumed and no
                            // action is sent.
                            val defaultVal = (default - minValue).toInt()

                            if (defaultVal == settingsSeekbar.progress)
                                return true

                            settingsSeekbar.progress = defaultVal
                            item.action?.invoke(setting.copy(value = default))
                        }
                        return true
                    }

                    // Returning true for events inside a double tap makes the detector report them
                    // as handled, so the || below stops them from reaching the blocker.
                    override fun onDoubleTapEvent(e: MotionEvent?): Boolean = true
                })
            }
            val blocker = SeekBarDirectChangeBlocker()
            settingsSeekbar.setOnTouchListener { v, event ->
                detector.onTouchEvent(event) || blocker.onTouch(v, event)
            }
        }

        /**
         * An argument of true gives activeColor and false gives colorPrimary; the callers pass
         * false only when the bar is at midValue.
         */
        private fun getThumbColor(isDefault: Boolean) = isDefault.let { isChanged ->
            if (!isChanged)
                itemView.context.getColorWrapped(R.color.colorPrimary)
            else
                activeColor
        }
    }
}

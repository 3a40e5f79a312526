/*
 * Shows a popup with two speaker-group icons, A and B, placed just above an anchor view. The
 * popup's size is estimated in init from dimension resources, and show uses that size to position
 * it. Click listeners exist only after setSpeakerToggleAction has been called, so taps before that
 * do nothing. applySpeakersState switches each icon between a max and a mute drawable, and show
 * calls it before display so the icons match the state passed in.
 */
package de.talnedex.musicnavigator.ui.play

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import de.talnedex.musicnavigator.presentation.model.SpeakerGroup
import de.talnedex.musicnavigator.presentation.model.SpeakersState
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.getDrawableWrapped

import kotlinx.android.extensions.LayoutContainer

class SpeakersControlPopup(context: Context?): LayoutContainer, PopupWindow(context) {

  /**
   * The layout is inflated without a parent and becomes the popup's content view in init.
   */
  override val containerView: View = View.inflate(context, R.layout.speakers_popup, null)

  private lateinit var onSpeakerToggle: (SpeakerGroup) -> Unit
  private var offset = 0
  private var bottomOffset = 0
  private var popupHeight = 0
  private var popupWidth = 0

  init {
    isOutsideTouchable = true
    contentView = containerView
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    isFocusable = true
    // With a null context no background is set and all four sizes stay 0, so show places the
    // popup's top-left corner at the anchor's top-right point.
    context?.let { context ->
      setBackgroundDrawable(context.getDrawableWrapped(R.drawable.bg_speakers_popup))

      offset = context.resources.getDimensionPixelOffset(R.dimen.speaker_popup_padding)
      bottomOffset = context.resources.getDimensionPixelOffset(R.dimen.play_controls_bottom_margin)
      // Two stacked controls plus six paddings: with a 40 px control and 8 px padding the height
      // is 80 + 48 = 128, and the width below is 40 + 8 = 48.
      popupHeight = context.resources.getDimensionPixelOffset(R.dimen.play_small_control_size) * 2 + offset * 6
      popupWidth = context.resources.getDimensionPixelOffset(R.dimen.play_small_control_size) + offset
    }
  }

    fun setSpeakerToggleAction(action: (SpeakerGroup) -> Unit) {
        onSpeakerToggle = action
        setupListeners()
    }

    fun show(anchor: View, speakersState: SpeakersState) {
        applySpeakersState(speakersState)

        val anchorVisibleRect = Rect()
        anchor.getGlobalVisibleRect(anchorVisibleRect)

        // With TOP|LEFT gravity, x and y are offsets from the window's top-left corner. The
        // popup's right edge lines up with the anchor's right edge, and its bottom edge lines up
        // with the anchor's top.
        showAtLocation(anchor.parent as View, Gravity.TOP or Gravity.LEFT,
            anchorVisibleRect.right - popupWidth,
            anchorVisibleRect.top - popupHeight)
    }

    fun hide() {
        // Dismissing is skipped when the popup is not shown, so hide can be called at any time.
        if (isShowing) {
            dismiss()
        }
    }

    fun applySpeakersState(speakersState: SpeakersState) {
        containerView.findViewById<ImageView>(R.id.speakersA)
            .setImageResource(if (speakersState.spAon) R.drawable.ic_volume_max_a else R.drawable.ic_volume_mute_a)
        containerView.findViewById<ImageView>(R.id.speakersB)
            .setImageResource(if (speakersState.spBon) R.drawable.ic_volume_max_b else R.drawable.ic_volume_mute_b)
    }

    private fun setupListeners() {
        containerView.findViewById<ImageView>(R.id.speakersA).setOnClickListener {
            onSpeakerToggle(SpeakerGroup.SP_A)
        }
        containerView.findViewById<ImageView>(R.id.speakersB).setOnClickListener {
            onSpeakerToggle(SpeakerGroup.SP_B)
        }
    }
}

/*
 * Shows a dismissible dialog with a no-skip message and a sign-up link. When the view is created,
 * it gets the activity-scoped view model and fills both text views from HTML string resources. It
 * then wires the close icon to dismiss the dialog. Tapping the sign-up text asks the view model to
 * open a preset external link and then closes the dialog. Size and layout come from the
 * resource-id overrides at the end.
 */
package de.talnedex.musicnavigator.ui.play

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.model.ExternalLinkType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

class NoSkipFragment : BaseSimpleDialogFragment() {

    lateinit var mainActivityViewModel: MainActivityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the host activity, so the link request goes to the activity's shared model;
        // the !! throws if the fragment is not attached.
        mainActivityViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)

        requireView().findViewById<TextView>(R.id.message).text =
            getStringFromHtml(requireContext(), R.string.deezer_no_skip_message)

        // Without this movement method, links inside the HTML message would be styled but would
        // not respond to taps.
        requireView().findViewById<TextView>(R.id.message).movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.signup).text =
            getStringFromHtml(requireContext(), R.string.deezer_link_name)

        requireView().findViewById<TextView>(R.id.signup).setOnClickListener {
            mainActivityViewModel.openExternalLink(ExternalLink.preset(ExternalLinkType.DEEZER_OFFERS))
            // Dismisses right after the link request, so the dialog is not left open behind the
            // opened link.
            dismiss()
        }

        // Back presses and taps outside the dialog also close it.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun getStringFromHtml(context: Context, stringResId: Int): Spanned =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Html.fromHtml(context.getString(stringResId), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(context.getString(stringResId))
        }

    /**
     * Returns dimension resource ids, not pixel values.
     */
    override fun getFragmentHeightResId(): Int = R.dimen.no_skips_popup_height

    override fun getFragmentWidthResId(): Int = R.dimen.context_menu_dialog_width

    @LayoutRes
    override fun getLayoutId() = R.layout.no_skip_popup
}

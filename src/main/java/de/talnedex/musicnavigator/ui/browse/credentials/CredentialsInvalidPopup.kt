/*
 * A dialog that reports rejected credentials for a streaming service. It cannot be cancelled by
 * the back key or outside taps. `newInstance` stores the service name and error message in the
 * arguments Bundle, and the private getters read them back. Those values decide the message shown,
 * the signup label and the signup link. Each of the three buttons notifies an activity-scoped
 * AirableCredentialsViewModel and then dismisses the dialog. The view model is fetched in
 * `onCreateView`, so it is set before `onViewCreated` wires the click listeners that use it.
 */
package de.talnedex.musicnavigator.ui.browse.credentials

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.domain.model.AirableCredentialsException
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModel
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.model.ExternalLinkType
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

class CredentialsInvalidPopup : BaseSimpleDialogFragment() {

    companion object {
        private const val ARG_SERVICE = "service"
        private const val ARG_ERROR = "error"

        /**
         * Values go into fragment arguments rather than fields, so Android restores them when it
         * recreates the fragment.
         */
        fun newInstance(error: AirableCredentialsException): CredentialsInvalidPopup {
            val popup = CredentialsInvalidPopup()
            val args = Bundle().apply {
                putString(ARG_SERVICE, error.service)
                putString(ARG_ERROR, error.message)
            }
            popup.arguments = args
            return popup
        }
    }

    override fun getFragmentHeightResId(): Int = R.dimen.invalid_credentials_popup_height

    override fun getFragmentWidthResId(): Int = R.dimen.context_menu_dialog_width

    override fun getLayoutId(): Int = R.layout.credentials_invalid_popup

    lateinit var credentialsViewModel: AirableCredentialsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Scoping to the activity gives this dialog the same view model instance as other
        // fragments of that activity, which is how the close and open requests reach them.
        credentialsViewModel = ViewModelProviders.of(requireActivity()).get(AirableCredentialsViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = requireView().findViewById<TextView>(R.id.message)

        message.text = getErrorArg()

        // With both flags off, the dialog only closes through one of the three buttons, each of
        // which calls the view model before `dismiss()`.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        requireView().findViewById<ImageView>(R.id.cancel).setOnClickListener {
            credentialsViewModel.closeInvalidCredentialsPopup()
            dismiss()
        }

        // An unknown or empty service still gets a label here, because the `else` branch falls
        // back to the tidal link name.
        requireView().findViewById<TextView>(R.id.signup).text = getSignupText()
        requireView().findViewById<TextView>(R.id.signup).setOnClickListener {
            credentialsViewModel.closeInvalidCredentialsPopup()
            credentialsViewModel.openExternalLink(getSignupLink())
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.enterCredentials).setOnClickListener {
            credentialsViewModel.openCredentialsInputPopup()
            dismiss()
        }
    }

    private fun getServiceArg(): String {
        // A missing Bundle, a missing key or a null value all give an empty string, which matches
        // no named service in the `when` blocks below.
        return (arguments?.getString(ARG_SERVICE, "")) ?: ""
    }

    private fun getErrorArg(): String {
        // A null Bundle, a missing or null message and an empty message all fall back to the
        // string resource.
        return (arguments?.getString(ARG_ERROR, "")).orEmpty().ifEmpty { requireContext().getString(R.string.check_airable_credentials) }
    }

    private fun getSignupText(): String {
        val context = requireContext()
        return when (getServiceArg()) {
            "qobuz" -> context.getString(R.string.qobuz_link_name)
            "tidal" -> context.getString(R.string.tidal_link_name)
            "deezer" -> context.getString(R.string.deezer_link_name)
            else -> context.getString(R.string.tidal_link_name)
        }
    }

    private fun getSignupLink(): ExternalLink {
        // Unlike `getSignupText`, an unrecognised service here throws IllegalArgumentException,
        // and that happens inside the signup click listener.
        return when (getServiceArg()) {
            "qobuz" -> ExternalLink.preset(ExternalLinkType.QOBUZ_SIGNUP)
            "tidal" -> ExternalLink.preset(ExternalLinkType.TIDAL_SIGNUP)
            "deezer" -> ExternalLink.preset(ExternalLinkType.DEEZER_SIGNUP)
            else -> throw IllegalArgumentException("Can't find signup link for service ${getServiceArg()}")
        }
    }

    private fun Context.getStringFromHtml(stringResId: Int): Spanned {
        // The flagged `fromHtml` overload is used only above API 24; otherwise the single-argument
        // form is called.
        return if (Build.VERSION.SDK_INT > 24) {
            Html.fromHtml(getString(stringResId), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(stringResId))
        }
    }
}

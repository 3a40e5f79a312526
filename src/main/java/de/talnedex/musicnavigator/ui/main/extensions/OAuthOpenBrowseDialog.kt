/*
 * Shows a login code for a named service. When the user taps openBrowser, it copies the code to
 * the clipboard, asks the activity's MainActivityViewModel to open the code URL, and then closes.
 * newInstance stores service, code and code URL as fragment arguments, and getService and getCode
 * read them back when the view is built and when a button is clicked. The layout and size
 * resources are given to BaseSimpleDialogFragment through the three overrides.
 */
package de.talnedex.musicnavigator.ui.main.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

/**
 * Shows an OAuth code, copies it to the clipboard and opens the code URL.
 */
class OAuthOpenBrowseDialog : BaseSimpleDialogFragment() {

    /**
     * The layout must contain title, code, cancel and openBrowser views, which are looked up by id
     * below.
     */
    private val layoutId: Int = R.layout.oauth_popup

    override fun getLayoutId(): Int = layoutId

    private val fragmentWidthResId: Int = R.dimen.context_menu_dialog_width

    override fun getFragmentWidthResId(): Int = fragmentWidthResId

    private val fragmentHeightResId: Int = R.dimen.power_off_dialog_height

    override fun getFragmentHeightResId(): Int = fragmentHeightResId

    //-------------------- View model

    private lateinit var mainViewModel: MainActivityViewModel

    //-------------------- Life cycle


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keyed to the activity, so this returns the instance the showing fragment created with
        // its factory.
        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)

        // Text view
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.oauth_code_dialog_title, getService().capitalize())
        // Only the code, the first element of the pair, is displayed; the URL is used on click.
        requireView().findViewById<TextView>(R.id.code).text = getString(R.string.oauth_code_dialog_code, getCode().first)

        bindListeners()
    }

    private fun bindListeners() {
        // Cancel button: close dialog
        requireView().findViewById<ImageView>(R.id.cancel).setOnClickListener {
            dismiss() }

        requireView().findViewById<TextView>(R.id.openBrowser).setOnClickListener {
            // Inside this block, first is the code and second is the code URL.
            with(getCode()) {
                // Copy code to clipboard
                context?.let { context ->
                    val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The code is copied before the browser opens, so the user can paste it on the
                    // login page.
                    clipboard.setPrimaryClip(ClipData.newPlainText("code", first))
                }

                // Open code URL in external browser
                mainViewModel.openExternalLink(ExternalLink.url(second))
            }

            // Close dialog
            dismiss()
        }
    }

    /**
     * Returns (code, codeUrl); a missing argument becomes "", e.g. no ARG_CODE gives ("", url).
     */
    private fun getCode(): Pair<String, String> {
        return Pair(arguments?.getString(ARG_CODE, "") ?: "", arguments?.getString(ARG_CODE_URL, "") ?: "") }

    private fun getService(): String = arguments?.getString(ARG_SERVICE)!!

    //-------------------- Factory

    companion object {
        private const val ARG_SERVICE = "arg_service"
        private const val ARG_CODE = "arg_code"
        private const val ARG_CODE_URL = "arg_code_url"

        // Factory function
        fun newInstance(service: String, code: String, codeUrl: String) : OAuthOpenBrowseDialog {
            return OAuthOpenBrowseDialog().apply {
                // Values are kept in the arguments Bundle, which is restored with the fragment
                // when it is recreated.
                arguments = bundleOf(ARG_SERVICE to service, ARG_CODE to code, ARG_CODE_URL to codeUrl)
            }
        }
    }
}

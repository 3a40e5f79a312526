/*
 * Popup that explains Spotify Connect and offers next steps. Cancel dismisses. "Learn more"
 * dismisses and asks the activity-scoped MainActivityViewModel to open the preset Spotify Connect
 * link. The openApp label and its action depend on whether ExternalAppUtils reports Spotify as
 * installed: open the app if it is, or open its market page otherwise.
 */
package de.talnedex.musicnavigator.ui.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.ExternalLink
import de.talnedex.musicnavigator.presentation.model.ExternalLinkType
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.ui.ExternalAppUtils
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseDaggerDialogFragment

import javax.inject.Inject

class SpotifyConnectPopup : BaseDaggerDialogFragment() {
    override fun getFragmentHeightResId(): Int = R.dimen.spotify_connect_popup_height
    override fun getFragmentWidthResId(): Int = R.dimen.context_menu_dialog_width
    override fun getLayoutId(): Int = R.layout.spotify_connect_popup

    @Inject
    lateinit var externalAppUtils: ExternalAppUtils

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: MainActivityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel = ViewModelProviders.of(activity!!).get(MainActivityViewModel::class.java)

        requireView().findViewById<ImageView>(R.id.cancel).setOnClickListener { dismiss() }

        requireView().findViewById<TextView>(R.id.learnMore).setOnClickListener {
            // The link request goes through the activity-scoped view model, which outlives this
            // dialog, so dismissing first does not drop it.
            dismiss()
            mainViewModel.openExternalLink(ExternalLink.preset(ExternalLinkType.SPOTIFY_CONNECT))}

        // The install check runs once, when the view is created, so the label and action do not
        // change if Spotify is installed while the popup is open.
        if (externalAppUtils.isAppInstalled(context!!, MediaTypeView.SPOTIFY)) {
            requireView().findViewById<TextView>(R.id.openApp).text = getString(R.string.spotify_connect_open)
            requireView().findViewById<TextView>(R.id.openApp).setOnClickListener {
                dismiss()
                externalAppUtils.openApp(context!!, MediaTypeView.SPOTIFY)
            }
        }
        else {
            requireView().findViewById<TextView>(R.id.openApp).text = getString(R.string.spotify_connect_get)
            requireView().findViewById<TextView>(R.id.openApp).setOnClickListener {
                dismiss()
                externalAppUtils.openMarketForApp(context!!, MediaTypeView.SPOTIFY)
        }
    }
    }
}

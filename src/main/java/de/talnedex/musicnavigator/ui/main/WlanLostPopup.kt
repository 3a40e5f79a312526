/*
 * Dialog telling the user the WLAN connection was lost, sized from dimension resources, with a
 * button that opens the system Wi-Fi settings.
 */
package de.talnedex.musicnavigator.ui.main

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.BaseSimpleDialogFragment

class WlanLostPopup : BaseSimpleDialogFragment() {
    override fun getLayoutId(): Int = R.layout.wlan_lost_popup

    override fun getFragmentWidthResId(): Int = R.dimen.context_alert_width

    override fun getFragmentHeightResId(): Int = R.dimen.context_alert_height

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.messageText).text = getString(R.string.wlan_lost_msg)

        // Touches outside the dialog do not close it, so the user has to use its own controls.
        dialog?.setCanceledOnTouchOutside(false)

        requireView().findViewById<TextView>(R.id.openSettings).setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
}

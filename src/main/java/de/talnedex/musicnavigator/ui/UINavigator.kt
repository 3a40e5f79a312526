/*
 * Starts one of three screens from the given Activity and then finishes that Activity, so Back
 * does not return to it.
 */
package de.talnedex.musicnavigator.ui

import android.app.Activity
import android.content.Intent

import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity

class UINavigator {

    fun startMainActivity(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    fun startAddNewDeviceActivity(activity: Activity) {
        val startupIntent = Intent(activity, StartupActivity::class.java)
        // The boolean extra add_new_device is the only difference from a plain start of
        // StartupActivity.
        startupIntent.putExtra("add_new_device", true)
        activity.startActivity(startupIntent)
        activity.finish()
    }

    fun startWlanWizardActivity(activity: Activity) {
        activity.startActivity(Intent(activity, WlanWizardActivity::class.java))
        activity.finish()
    }

}

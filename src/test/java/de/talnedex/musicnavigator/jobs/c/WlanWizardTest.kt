/*
 * Drives WlanWizardActivity through its steps against the device's HTTP endpoint and checks what
 * the device stored. The test waits for the view model's network list, picks the wlan0 row in step
 * one, then switches the security type in step two and checks how the next button validates the
 * key before step three is reached. There a save first fails while the HTTP endpoint is closed,
 * which must enable next again. It then succeeds on a fresh endpoint over the same device, after
 * which the startup screen is on top. The saved network is read back from the device's networks.
 */
package de.talnedex.musicnavigator.jobs.c

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModel
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import de.talnedex.musicnavigator.ui.wlanwizard.WizardStep1
import de.talnedex.musicnavigator.ui.wlanwizard.WizardStep2
import de.talnedex.musicnavigator.ui.wlanwizard.WlanWizardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.device.DeviceHttp

/**
 * Job C7, the WLAN wizard. In this flavor nothing on the way from the launcher opens it (the access-point check is a stub
 * answering false), so the test starts WlanWizardActivity directly, as the startup screen would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class WlanWizardTest {

    @Test
    fun theWizardSendsTheChosenNetworkToTheDeviceAndReturnsToTheStartup(): Unit = AppHost().use { host ->
        val wizard = host.launch(WlanWizardActivity::class.java)
        val model = ViewModelProviders.of(wizard).get(WlanWizardViewModel::class.java)
        // Next is tapped only after the networks fetched from the device have arrived in the
        // model.
        host.await("the device's networks") { model.availableNetworks.value }
        val next = wizard.findViewById<ImageButton>(R.id.nextButton)
        host.click(next)

        // Each step is a fragment, and the resumed one is the step on screen, since earlier steps
        // may stay in the fragment manager.
        val step1 = host.await("the network list") { wizard.supportFragmentManager.fragments.filterIsInstance<WizardStep1>().firstOrNull { it.isResumed } }
        val list = step1.requireView().findViewById<RecyclerView>(R.id.networksList)
        // Only rows currently laid out as children are searched, and wlan0 is matched by its name
        // text.
        host.click(host.await("the wlan0 row") { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name).text.toString() == "wlan0" } })
        host.click(next)

        val step2 = host.await("the network form") { wizard.supportFragmentManager.fragments.filterIsInstance<WizardStep2>().firstOrNull { it.isResumed } }
        val key = step2.requireView().findViewById<View>(R.id.keyField).findViewById<EditText>(R.id.inputField)
        // The device lists none, wep, wpa, psk; the form opens on the network's own type, and the user picks psk.
        val security = step2.requireView().findViewById<View>(R.id.securityTypeField).findViewById<Spinner>(R.id.chooserField)
        assertEquals("wep", security.selectedItem)
        host.click(security)  // opens its list
        // Index 3 of none, wep, wpa, psk selects psk, and idling lets the form react to the new
        // type before the key is typed.
        security.setSelection(3)
        host.idle()
        key.setText("short")
        // takeUnless yields true only while next is disabled: a 5-character key is refused for
        // psk, while the 14-character key below is accepted.
        host.await("next refused for a 5-character WPA2 key") { true.takeUnless { next.isEnabled } }
        key.setText("loopback-key-1")
        host.idle()
        host.click(next)
        // Step 3 is the last one, and there next saves the network to the device.
        host.await("the last step") { model.currentStep.value?.takeIf { it == 3 } }

        // A save that fails gives the buttons back, and the user saves again.
        host.standIns.deviceHttp.close()
        // With the device's HTTP endpoint closed, this save fails.
        host.click(next)
        host.await("next given back after the failed save") { true.takeIf { next.isEnabled } }
        // A new DeviceHttp over the same device serves the retried save, and use closes it
        // afterwards.
        DeviceHttp(host.standIns.device).use {
            host.click(next)
            host.await("the startup screen") { host.top() as? StartupActivity }
        }
        // The ssid is never typed in the test, so it must come from the wlan0 entry the device
        // listed.
        val wlan = host.standIns.device.networks.first { it["name"].asString == "wlan0" }
        assertEquals("StandIn-WLAN", wlan["ssid"].asString)
        assertEquals("loopback-key-1", wlan["securityKey"].asString)
        assertEquals("psk", wlan["securityType"].asString)
    }
}

package de.talnedex.musicnavigator.jobs.a

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.talnedex.musicnavigator.jobs.i.openSettings
import de.talnedex.musicnavigator.jobs.i.tapSetting
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.main.WlanLostPopup
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import timber.log.Timber
import java.io.File

/** Jobs A13, A14: what the app does by itself about the phone: its WLAN, its log file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PhoneJobsTest {

    /** The phone's default network becomes mobile data (the WLAN is lost) or the WLAN again; the OS tells the callbacks. */
    private fun AppHost.onWlan(wifi: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(if (wifi) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { if (wifi) it.onCapabilitiesChanged(network, capabilities) else it.onLost(network) }
        idle(200)
    }

    private fun popups(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<WlanLostPopup>()

    private fun AppHost.awaitPopup(activity: FragmentActivity) = await("the WLAN-lost popup") {
        popups(activity).firstOrNull { it.isResumed }?.requireView()?.findViewById<TextView>(R.id.messageText)?.text
            ?.takeIf { it == activity.getString(R.string.wlan_lost_msg) }
    }

    /** A13 on the startup screens: the popup comes when the WLAN is lost and goes when it is back. */
    @Test
    fun a13_leavingTheWlanShowsThePopupOnTheStartupScreens() { AppHost().use { host ->
        host.launch(StartupActivity::class.java)
        host.awaitScreen<StartupActivity, SelectDeviceFragment>(30_000)
        val startup = host.top() as StartupActivity
        host.onWlan(false)
        host.awaitPopup(startup)
        host.onWlan(true)
        host.await("the popup gone") { popups(startup).isEmpty().takeIf { it } }
    } }

    /** A13 on the main screen; a loss reported twice still shows one popup. */
    @Test
    fun a13_leavingTheWlanShowsOnePopupOnTheMainScreen() { AppHost().use { host ->
        val main = host.startToMain()
        host.onWlan(false)
        host.onWlan(false)
        host.awaitPopup(main)
        assertEquals(1, popups(main).size)
        host.onWlan(true)
        host.await("the popup gone") { popups(main).isEmpty().takeIf { it } }
    } }

    /** A14: with logging on (its default) the app writes its log file; the switch off stops it, on again starts a new one. */
    @Test
    fun a14_theLoggingSettingWritesTheLogFile() { AppHost().use { host ->
        val logs = File(host.app.cacheDir, "app_logs")
        val current = File(logs, "AppLogFile.txt")
        val main = host.startToMain()
        assertTrue(current.readText().contains("APP START"))

        host.openSettings(main)
        host.tapSetting(main, main.getString(R.string.app_support_section))
        val logging = main.getString(R.string.log_section_title)
        host.tapSetting(main, logging)  // the Logs folder
        host.idle(200)
        host.tapSetting(main, logging)  // its switch
        val prefs = host.app.getSharedPreferences("de.talnedex.musicnavigator.preferences", Context.MODE_PRIVATE)
        host.await("logging off") { prefs.getBoolean("logging_enabled", true).takeIf { !it } }
        host.await("no log tree") { Timber.treeCount().takeIf { it == 0 } }
        val length = current.length()
        val device = host.standIns.device
        device.turnSetting(111, 45)  // the app logs the values the device pushes
        Thread.sleep(500); host.idle(500)
        assertEquals(length, current.length())

        host.tapSetting(main, logging)
        host.await("logging on") { prefs.getBoolean("logging_enabled", false).takeIf { it } }
        host.await("the last log kept") { File(logs, "AppLastLogFile.txt").takeIf { it.exists() && "APP START" in it.readText() } }
        device.turnSetting(111, 40)
        host.await("a new log file with the pushed values") { current.takeIf { it.exists() && "handleMenuData" in it.readText() } }
        assertFalse(current.readText().contains("APP START"))
        assertEquals(1, Timber.treeCount())
    } }
}

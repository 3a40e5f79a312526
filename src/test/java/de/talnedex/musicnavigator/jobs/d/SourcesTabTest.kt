package de.talnedex.musicnavigator.jobs.d

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragment
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs D1, D2, D4, D5: the sources tab of the main screen, reached from the launcher activity, against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SourcesTabTest {

    private fun RecyclerView.tile(name: String): View? = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.sourceName)?.text?.toString() == name }

    private fun AppHost.sources(): SourcesFragment = awaitScreen<MainActivity, SourcesFragment>(20_000)

    /** D1: the device's name, its power state and its sources. */
    @Test
    fun showsTheDeviceItsPowerAndItsSources(): Unit = AppHost().use { host ->
        host.startToMain()
        val view = host.sources().requireView()
        host.await("the device name") { view.findViewById<TextView>(R.id.deviceName).text?.toString()?.takeIf { it == "Living Room" } }
        host.await("the power switch") { view.findViewById<View>(R.id.powerSwitch).takeIf { it.visibility == View.VISIBLE } }
        val grid = view.findViewById<RecyclerView>(R.id.sourcesGrid)
        for (name in listOf("Internet Radio", "Network", "USB", "FM")) host.await("the $name tile") { grid.tile(name) }
    }

    /** D2: a tap on a source switches the device to it and opens its browse root. */
    @Test
    fun aSourceTapSwitchesTheDeviceAndOpensItsBrowseRoot(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        val grid = host.sources().requireView().findViewById<RecyclerView>(R.id.sourcesGrid)
        host.click(host.await("the FM tile") { grid.tile("FM") })
        host.await("the device on FM") { host.standIns.device.activeSource.takeIf { it == 0x0104 } }
        val model = ViewModelProviders.of(main).get(MainActivityViewModel::class.java)
        host.await<MainState>("the browse tab") { model.mainState.value?.takeIf { it == MainState.BROWSE } }
        host.await<Any>("a browse screen") { main.supportFragmentManager.fragments.firstOrNull { it is BrowsableFragment && it.isResumed } }
    }

    /** D4: the power switch, confirmed, puts the device in standby. */
    @Test
    fun thePowerSwitchTurnsTheDeviceOffAndOn(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        val view = host.sources().requireView()
        val power = host.await("the power switch") { view.findViewById<View>(R.id.powerSwitch).takeIf { it.visibility == View.VISIBLE } }
        host.click(power)
        val warning = host.await("the power-off warning") {
            host.sources().childFragmentManager.fragments.filterIsInstance<PowerOffWarningFragment>().firstOrNull { it.view != null }
        }
        host.click(warning.requireView().findViewById<ImageButton>(R.id.powerOffButton))
        host.await("the device in standby") { host.standIns.device.takeIf { !it.on && it.appStandby } }
        assertTrue(main.supportFragmentManager.fragments.any { it is SourcesFragment })
    }

    /** D5: the configured devices list names the device; "add new device" returns to the startup screens. */
    @Test
    fun theConfiguredDevicesListAddsANewDevice(): Unit = AppHost().use { host ->
        host.startToMain()
        val sources = host.sources()
        host.click(sources.requireView().findViewById(R.id.configuredDevicesButton))
        val dialog = host.await("the configured devices") {
            sources.childFragmentManager.fragments.filterIsInstance<ConfiguredDevicesDialog>().firstOrNull { it.view != null }
        }
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.contentList)
        host.await("the device row") { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.deviceName)?.text?.toString() == "Living Room" } }
        host.click(list.getChildAt(list.childCount - 1))  // the "add new device" row after the devices
        host.await<Any>("the startup screens") {
            (host.top() as? StartupActivity)?.supportFragmentManager?.fragments
                ?.firstOrNull { (it is WelcomeFragment || it is SelectDeviceFragment) && it.isResumed }
        }
        assertTrue((host.top() as StartupActivity).intent.hasExtra(StartupActivity.ARG_ADD_NEW_DEVICE))
    }
}

/*
 * Launches the startup screen under Robolectric, waits for the device-choice fragment and reads
 * the name that discovery places in its carousel. It checks whether the app's auto-connect job is
 * running both before and after the host leaves the app. The job's running state is read through
 * reflection on a private field of the application view model.
 */
package de.talnedex.musicnavigator.jobs.a

import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModel
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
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
import java.io.File

/** Jobs A: what the app does by itself from its start, driven by the stand-in device and the phone's network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackgroundJobsTest {

    /**
     * Reads the private autoConnect field by reflection and returns whether that interactor is
     * executing; renaming the field makes this throw NoSuchFieldException.
     */
    private fun AppHost.autoConnecting() = ApplicationViewModel::class.java.getDeclaredField("autoConnect")
        .apply { isAccessible = true }.let { (it.get(app.applicationViewModel) as AutoConnect).isExecuting() }

    /** A1 + A2: in the foreground the app searches the WLAN and lists the device; leaving the app ends its session. */
    @Test
    fun a1a2_foregroundDiscoversTheDeviceAndLeavingStopsTheApp(): Unit = AppHost().use { host ->
        host.launch(StartupActivity::class.java)
        // Gives the startup activity up to 20 000 ms to show the device-choice fragment.
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        val carousel = select.requireView().findViewById<ViewPager>(R.id.devicesCarousel)
        // The lambda yields null until a device page with a name exists in the carousel, and the
        // awaited value is that name.
        val name = host.await("the device found by discovery") { carousel.findViewById<TextView>(R.id.deviceName)?.text }
        assertEquals("Living Room", name.toString())
        // While the app is in the foreground, auto-connect must still be running after discovery.
        assertTrue(host.autoConnecting())

        host.leave()
        // Checked right after leave() with no further wait.
        assertFalse(host.autoConnecting())
    }
}

package de.talnedex.musicnavigator.jobs.c

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModel
import de.talnedex.musicnavigator.presentation.model.CategoryType
import de.talnedex.musicnavigator.jobs.tile
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
import de.talnedex.musicnavigator.ui.startup.SplashFragment
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import de.talnedex.musicnavigator.ui.startup.WelcomeFragment
import standin.upnp.MediaServer
import standin.upnp.SsdpDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** Jobs C1–C6: the startup screens from the launcher activity, against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartupScreensTest {

    /** C1: the splash routes to the device selection; a set-up, connected device goes straight to the main screen. */
    @Test
    fun splashRoutesToSelectionAndAKnownDeviceToTheMainScreen(): Unit = AppHost().use { host ->
        host.launch(StartupActivity::class.java)
        host.awaitScreen<StartupActivity, SplashFragment>()
        host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)

        host.click(host.awaitScreen<StartupActivity, SelectDeviceFragment>().requireView().findViewById(R.id.nextButton))
        host.click(host.awaitScreen<StartupActivity, SetupDeviceFragment>(20_000).requireView().findViewById(R.id.doneButton))
        host.awaitActivity<MainActivity>(20_000).finish()

        // the next start: the splash, then the main screen without any question
        val again = host.launch(StartupActivity::class.java)
        assertTrue(again.supportFragmentManager.fragments.any { it is SplashFragment })
        host.awaitScreen<MainActivity, SourcesFragment>(20_000)
    }

    /** C1 with no device on the network, C3: the welcome screen; its refresh button searches again and finds the device. */
    @Test
    fun noDeviceShowsTheWelcomeScreenAndRefreshFindsTheDevice(): Unit = AppHost().use { host ->
        val announced = host.standIns.ssdp.devices.toList()
        host.standIns.ssdp.devices.clear()
        host.launch(StartupActivity::class.java)
        val welcome = host.awaitScreen<StartupActivity, WelcomeFragment>(20_000)
        val refresh = welcome.requireView().findViewById<ImageButton>(R.id.welcomeRefreshButton)
        host.await("the refresh button", 10_000) { refresh.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(welcome.getString(R.string.welcome_cant_find_msg, welcome.getString(R.string.internal_app_name)),
            welcome.requireView().findViewById<TextView>(R.id.welcomeMessage).text.toString())

        host.standIns.ssdp.devices += announced
        host.click(refresh)
        assertEquals(View.GONE, refresh.visibility)
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        val carousel = select.requireView().findViewById<ViewPager>(R.id.devicesCarousel)
        assertEquals("Living Room", host.await("the device in the carousel") { carousel.findViewById<TextView>(R.id.deviceName)?.text }.toString())
    }

    /** C2: the location permission is only checked, never asked for: denied, the device is set up; granted, it is reconnected at the next start. */
    @Test
    fun theLocationPermissionIsOnlyCheckedNeverAsked(): Unit = AppHost().use { host ->
        val location = Manifest.permission.ACCESS_FINE_LOCATION
        shadowOf(host.app).denyPermissions(location)
        val first = host.launch(StartupActivity::class.java)
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        host.await("a device in the carousel") { select.requireView().findViewById<ViewPager>(R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        host.click(select.requireView().findViewById(R.id.nextButton))
        host.click(host.awaitScreen<StartupActivity, SetupDeviceFragment>(20_000).requireView().findViewById(R.id.doneButton))
        host.awaitActivity<MainActivity>(20_000)
        assertEquals(null, shadowOf(first).lastRequestedPermission)
        assertEquals(null, first.supportFragmentManager.findFragmentByTag("PERMISSION_EXPLANATION"))

        host.leave()  // the app stops and drops its link
        shadowOf(host.app).grantPermissions(location)
        val next = host.launch(StartupActivity::class.java)
        host.awaitScreen<MainActivity, SourcesFragment>(20_000)  // auto-connect reached the known device: no selection, no WLAN wizard
        assertEquals(null, shadowOf(next).lastRequestedPermission)
        assertTrue(host.standIns.mcu.connections > 0)
    }

    /**
     * C4: "next" connects to the device shown (microcontroller channel up) and opens its setup. Beside it a media server
     * without icons: after a new search the device is still listed.
     */
    @Test
    fun selectingTheDeviceConnectsAndOpensItsSetup(): Unit = AppHost().use { host ->
        MediaServer(49154, "uuid:0c7e2f4a-9b1d-4e65-8a3f-6d2b5c1e9f07", "Attic NAS", icons = false).use { nas ->
            val ssdp = host.standIns.ssdp
            ssdp.devices += SsdpDevice(nas.udn, "urn:schemas-upnp-org:device:MediaServer:1", nas.location)
            host.launch(StartupActivity::class.java)
            fun carousel() = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000).requireView()
                .let { view -> view.findViewById<ViewPager>(R.id.devicesCarousel).takeIf { it.adapter?.count ?: 0 > 0 }?.let { view } }
            val first = host.await("a device in the carousel") { carousel() }
            host.click(first.findViewById(R.id.refreshButton))  // a new search, which empties the list: every device is read again
            host.await("the search") { ssdp.searches.size.takeIf { it > 6 } }
            val select = host.await("the device in the carousel again") { carousel() }
            assertEquals("Living Room", select.findViewById<ViewPager>(R.id.devicesCarousel).findViewById<TextView>(R.id.deviceName)?.text.toString())
            host.click(select.findViewById(R.id.nextButton))
            host.awaitScreen<StartupActivity, SetupDeviceFragment>(20_000)
            assertTrue(host.standIns.mcu.connections > 0)
        }
    }

    /** C4, the device not answering: a toast says so and the selection stays. */
    @Test
    fun aDeviceThatCannotBeReachedGivesAConnectionError(): Unit = AppHost().use { host ->
        host.launch(StartupActivity::class.java)
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        host.await("a device in the carousel") { select.requireView().findViewById<ViewPager>(R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        host.standIns.mcu.close()
        host.click(select.requireView().findViewById(R.id.nextButton))
        val toast = host.await("the connection error") { ShadowToast.getTextOfLatestToast() }
        assertEquals(select.getString(R.string.connection_error_message), toast)
        assertTrue(host.top().supportFragments().any { it is SelectDeviceFragment })
    }

    private fun android.app.Activity.supportFragments() = (this as StartupActivity).supportFragmentManager.fragments

    /** C5: a tap moves a source out of the favourites; "done" saves the setup and opens the main screen with it. */
    @Test
    fun setupSavesTheSourcesAndOpensTheMainScreen(): Unit = AppHost().use { host ->
        host.launch(StartupActivity::class.java)
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        host.await("a device in the carousel") { select.requireView().findViewById<ViewPager>(R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        host.click(select.requireView().findViewById(R.id.nextButton))
        val setup = host.awaitScreen<StartupActivity, SetupDeviceFragment>(20_000)
        val grid = setup.requireView().findViewById<RecyclerView>(R.id.setupSourcesGrid)
        host.click(host.await("the FM tile") { grid.tile("FM") })
        host.click(setup.requireView().findViewById(R.id.doneButton))

        val sources = host.awaitScreen<MainActivity, SourcesFragment>(20_000)
        val model = ViewModelProviders.of(sources).get(SourcesFragmentViewModel::class.java)
        val map = host.await("the sources") { model.sourcesMap.value?.takeIf { it.values.sumOf { l -> l.size } > 0 } }
        val others = map.entries.first { it.key.type == CategoryType.OTHERS }.value.map { it.name }
        val favourites = map.entries.first { it.key.type == CategoryType.FAVORITE }.value.map { it.name }
        assertEquals(listOf("Internet Radio", "Network", "USB", "Tidal", "Podcasts", "Deezer", "Qobuz", "Spotify"), favourites)
        assertEquals(listOf("FM"), others)
    }

    /** C5, cancelled: "back" closes the link to the device and shows the device selection again. */
    @Test
    fun cancellingTheSetupDisconnectsAndReturnsToTheSelection(): Unit = AppHost().use { host ->
        host.launch(StartupActivity::class.java)
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        host.await("a device in the carousel") { select.requireView().findViewById<ViewPager>(R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        host.click(select.requireView().findViewById(R.id.nextButton))
        val setup = host.awaitScreen<StartupActivity, SetupDeviceFragment>(20_000)
        host.click(setup.requireView().findViewById(R.id.backButton))
        host.await("the device selection again") { host.top().supportFragments().firstOrNull { it is SelectDeviceFragment && it !== select && it.isResumed } }
        host.await<Int>("the link closed") { host.standIns.mcu.connections.takeIf { it == 0 } }
    }

    /** C6: a tap on the version label mails the zipped app logs (a chooser over ACTION_SEND with the archive). */
    @Test
    fun theVersionLabelSendsTheAppLogs(): Unit = AppHost().use { host ->
        val startup = host.launch(StartupActivity::class.java)
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        host.click(select.requireView().findViewById(R.id.versionLabel))
        val chooser = host.await("the mail chooser") { shadowOf(startup).peekNextStartedActivity() }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith(".zip"))
        shadowOf(startup).nextStartedActivity  // the chooser is the system's: not started here
    }
}

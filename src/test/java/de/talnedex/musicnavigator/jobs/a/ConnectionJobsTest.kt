package de.talnedex.musicnavigator.jobs.a

import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.jobs.awaitRows
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapTab
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModel
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs A3-A7: the link to the device kept, lost, made again and followed, driven by what the stand-in device does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ConnectionJobsTest {

    private fun AppHost.sourcesView(): View = awaitScreen<MainActivity, SourcesFragment>(20_000).requireView()

    /** Waits until the sources screen names the device [name] (or shows "no connection"). */
    private fun AppHost.awaitDeviceName(name: String, millis: Long = 15_000) = await("the device name $name", millis) {
        sourcesView().findViewById<TextView>(R.id.deviceName).text?.toString()?.takeIf { it == name }
    }

    private fun model(main: MainActivity) = ViewModelProviders.of(main).get(MainActivityViewModel::class.java)

    private fun AppHost.awaitLink(main: MainActivity, state: ConnectionStateView, millis: Long = 15_000) =
        await("the link $state", millis) { model(main).currentConnectionState?.takeIf { it == state } }

    /** Waits until the stand-in device has [n] links from the app open (it registers a link just after the app's connect). */
    private fun AppHost.awaitLinksOpen(n: Int) {
        await("$n links open") { standIns.mcu.connections.takeIf { it == n } }
    }

    /** The source tiles shown, by name. */
    private fun AppHost.tiles(): Map<String, View> = sourcesView().findViewById<RecyclerView>(R.id.sourcesGrid).let { grid ->
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .mapNotNull { tile -> tile.findViewById<TextView>(R.id.sourceName)?.text?.toString()?.let { it to tile } }.toMap()
    }

    /** The first column of [sql] over the app's saved devices and sources. */
    private fun AppHost.saved(sql: String): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("devices.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }

    /** A3: back from Home with a list open, the Sources tab shows the tiles; started again, the app connects to the last device by itself; a broken link is made again. */
    @Test
    fun a3_connectsToTheLastDeviceByItselfAndReconnectsABrokenLink(): Unit = AppHost().use { host ->
        val first = host.startToMain()
        host.openSource(first, "FM")
        host.awaitRows(first)
        host.home()  // with a list open
        host.comeBack()
        host.tapTab(first, R.id.actionSources)
        host.await("the source tiles") { host.tiles().takeIf { it.isNotEmpty() && it.values.first().isShown } }
        host.leave()
        host.awaitLinksOpen(0)
        host.launch(StartupActivity::class.java)
        val main = host.awaitActivity<MainActivity>(20_000)  // no device chosen: the last one is connected
        host.awaitDeviceName("Living Room")
        host.awaitLinksOpen(1)

        host.standIns.mcu.breakLinks()
        host.awaitLink(main, ConnectionStateView.BROKEN)
        host.awaitDeviceName(main.getString(R.string.no_connection))
        host.awaitLink(main, ConnectionStateView.CONNECTED)
        host.awaitDeviceName("Living Room")
        host.awaitLinksOpen(1)
    }

    /** A4: the full state is asked for on connecting, a keep-alive follows silence; a device that stops answering is lost. */
    @Test
    fun a4_asksForTheFullStateKeepsTheLinkAliveAndNoticesASilentDevice(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        val received = host.standIns.device.log
        assertTrue(received.first { " RX " in it }.endsWith(" RX cmd=0x3F data="))  // display all info
        host.awaitDeviceName("Living Room")
        host.await("a keep-alive", 15_000) { received.lastOrNull { it.matches(Regex(".* RX cmd=0x3F data=\\w{4}F5")) } }

        host.standIns.mcu.answering = false
        val silent = System.currentTimeMillis()
        host.awaitLink(main, ConnectionStateView.BROKEN, 45_000)
        assertTrue(System.currentTimeMillis() - silent > 20_000)  // only after the unanswered keep-alives
        host.awaitDeviceName(main.getString(R.string.no_connection))
    }

    /** A4, no answer to the connect: after the unanswered reconnects the app disconnects and offers the device choice. */
    @Test
    fun a4_aDeviceThatNeverAnswersTheReconnectLeadsBackToTheDeviceChoice(): Unit = AppHost().use { host ->
        host.startToMain()
        host.standIns.mcu.answering = false
        host.standIns.mcu.breakLinks()
        host.await("the device choice", 60_000) {
            (host.top() as? StartupActivity)?.takeIf { it.intent.hasExtra(StartupActivity.ARG_ADD_NEW_DEVICE) }
        }
        host.awaitLinksOpen(0)
    }

    /** A5: the device renamed in its own setup: the app shows and saves the new name and keeps the link. */
    @Test
    fun a5_followsTheDevicesNewName(): Unit = AppHost().use { host ->
        host.startToMain()
        host.awaitDeviceName("Living Room")
        host.standIns.renameDevice("Kitchen")
        host.awaitDeviceName("Kitchen", 20_000)
        host.await("the saved name") { host.saved("SELECT friendlyName FROM devices").takeIf { it == listOf("Kitchen") } }
        host.awaitLinksOpen(1)
    }

    /** A6: the device switched off at its power button: the app drops the link and shows it; switched on, it reconnects. */
    @Test
    fun a6_dropsTheLinkToASwitchedOffDeviceAndReconnectsWhenItIsBack(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "FM")
        host.await("the browse screen") { model(main).mainState.value?.takeIf { it == MainState.BROWSE } }

        host.standIns.pressPower()
        host.awaitLink(main, ConnectionStateView.DISCONNECTED)
        host.await("the sources screen") { model(main).mainState.value?.takeIf { it == MainState.SOURCES } }
        host.awaitDeviceName(main.getString(R.string.no_connection))
        host.awaitLinksOpen(0)

        host.standIns.pressPower()
        host.awaitLink(main, ConnectionStateView.CONNECTED, 20_000)
        host.awaitDeviceName("Living Room")
        host.awaitLinksOpen(1)
    }

    /** A6, switched off by an app (app standby, here another phone's): the link is kept, the standby shown. */
    @Test
    fun a6_keepsTheLinkToADeviceAnAppPutInStandby(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.standIns.device.onCommand(0x81, ByteArray(0))
        host.await("the standby shown") {
            ViewModelProviders.of(host.awaitScreen<MainActivity, SourcesFragment>()).get(SourcesFragmentDevicesViewModel::class.java)
                .deviceStatus.value?.takeIf { it.appStandby && !it.on }
        }
        Thread.sleep(300)  // a power-off would close the link right after the status
        host.idle()
        assertEquals(ConnectionStateView.CONNECTED, model(main).currentConnectionState)
        host.awaitLinksOpen(1)
    }

    /** A7: the device changes its active source, renames and removes sources: the tiles follow, the list is saved. */
    @Test
    fun a7_theSourceTilesFollowTheDevice(): Unit = AppHost().use { host ->
        host.startToMain()
        host.await("Network active") { host.tiles()["Network"]?.takeIf { it.isSelected } }
        host.standIns.device.selectAtDevice(0x0103)
        host.await("USB active") { host.tiles()["USB"]?.takeIf { it.isSelected } }
        assertFalse(host.tiles().getValue("Network").isSelected)

        host.standIns.device.changeSources { first { it.address == 0x0104 }.name = "FM Tuner"; removeIf { it.address == 0x0106 } }
        host.await("the changed tiles", 30_000) { host.tiles().keys.takeIf { "FM Tuner" in it && "FM" !in it && "Podcasts" !in it } }
        host.await("the changed list saved") {
            host.saved("SELECT name FROM sources WHERE disabled = 0").takeIf { "FM Tuner" in it && "Podcasts" !in it }
        }
        assertEquals(0x0103, host.standIns.device.activeSource)  // the app followed the device, it sent no switch back
    }
}

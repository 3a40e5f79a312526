package de.talnedex.musicnavigator.jobs.d

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentViewModel
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment
import de.talnedex.musicnavigator.ui.main.SpotifyConnectPopup
import de.talnedex.musicnavigator.ui.main.sources.PowerSwitch
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
import de.talnedex.musicnavigator.presentation.model.MainState
import de.talnedex.musicnavigator.jobs.tile
import de.talnedex.musicnavigator.jobs.h.texts
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.fragmentNavigation.BrowsableFragment
import de.talnedex.musicnavigator.ui.main.sources.PowerOffWarningFragment
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
import de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog.ConfiguredDevicesDialog
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs D1–D6: the sources tab of the main screen, reached from the launcher activity, against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SourcesTabTest {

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

    /** D4: the power switch, confirmed, puts the device in standby; a second tap switches it on again. */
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

        // in standby a tap switches the device back on, without a question
        host.await("the switch showing off") { (power as PowerSwitch).takeIf { it.canSwitchPower() && R.attr.power_on !in it.drawableState } }
        host.click(power)
        host.await("the device on") { host.standIns.device.takeIf { it.on && !it.appStandby } }
        host.await("the switch showing on") { power.takeIf { R.attr.power_on in it.drawableState } }
        assertTrue(host.sources().childFragmentManager.fragments.none { it is PowerOffWarningFragment && it.isResumed })
    }

    /**
     * D5: the configured devices list names the devices; picking the other one links it and shows its sources; "add new
     * device" closes its link and lists the devices that answer.
     */
    @Test
    fun theConfiguredDevicesListSwitchesAndAddsADevice(): Unit = AppHost().use { host ->
        host.startToMain()
        SQLiteDatabase.openDatabase(host.app.getDatabasePath("devices.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("INSERT INTO devices VALUES ('kitchen-1', '127.0.0.1', 'Kitchen', 'M', 'D', '1', 'X', NULL, NULL, 1, 0)")
        }  // a device set up before, on the same address as the stand-in
        fun pick(name: String) {  // taps the row showing [name] in the configured devices list
            val sources = host.sources()
            host.click(sources.requireView().findViewById(R.id.configuredDevicesButton))
            val dialog = host.await("the configured devices") {
                sources.childFragmentManager.fragments.filterIsInstance<ConfiguredDevicesDialog>().firstOrNull { it.view != null }
            }
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.contentList)
            host.click(host.await("the row $name") { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) } })
        }
        pick("Kitchen")
        host.await("the other device's sources") {
            host.sources().requireView().takeIf { it.isShown && it.findViewById<TextView>(R.id.deviceName).text.toString() == "Kitchen" }
                ?.findViewById<RecyclerView>(R.id.sourcesGrid)?.tile("Network")
        }
        pick(host.app.getString(R.string.add_new_device))
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(30_000)  // it lists the device that answers
        host.await("the device to add") { select.requireView().findViewById<ViewPager>(R.id.devicesCarousel)
            .findViewById<TextView>(R.id.deviceName)?.text?.toString()?.takeIf { it == "Living Room" } }
        assertTrue((host.top() as StartupActivity).intent.hasExtra(StartupActivity.ARG_ADD_NEW_DEVICE))
        host.await<Int>("the link to the old device closed") { host.standIns.mcu.connections.takeIf { it == 0 } }
    }

    /** Long-presses [tile] of [grid], drags it in steps a little past [to] (where [to] was when the drag began) and drops it. */
    private fun AppHost.drag(grid: RecyclerView, tile: View, to: View) {
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let { grid.dispatchTouchEvent(it); it.recycle() }
        val x = tile.left + tile.width / 2f; val y = tile.top + tile.height / 2f
        val dx = to.left - tile.left - 20f * Integer.signum(tile.left - to.left); val dy = to.top - tile.top - 20f * Integer.signum(tile.top - to.top)
        touch(MotionEvent.ACTION_DOWN, x, y)
        idle(1000)  // the long press picks the tile up
        for (i in 1..12) { touch(MotionEvent.ACTION_MOVE, x + dx * i / 12, y + dy * i / 12); idle(50) }
        touch(MotionEvent.ACTION_UP, x + dx, y + dy)
        idle(1000)  // the tile settles and is dropped
    }

    private fun RecyclerView.header(n: Int): View = (0 until childCount).map { getChildAt(it) }.filter { getChildViewHolder(it).itemViewType == 1 }[n]

    /** The sources saved for the device: name and favourite flag in their order, as the app's database holds them. */
    private fun AppHost.savedSources(): List<String> =
        SQLiteDatabase.openDatabase(app.getDatabasePath("devices.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT name, favorite FROM sources ORDER BY `order`", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) + (if (c.getInt(1) == 1) "*" else "") else null }.toList()
            }
        }

    /** D3: a tap on a category collapses or expands it; a source dragged over the category line becomes a favourite at its place, saved; one dropped where it was changes nothing. */
    @Test
    @Config(qualifiers = "w360dp-h900dp-xhdpi")  // a tall phone: all sources on one page
    fun sourcesCollapseAndADraggedSourceBecomesAFavourite(): Unit = AppHost().use { host ->
        host.launch(StartupActivity::class.java)  // the setup takes FM out of the favourites
        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        host.await("a device in the carousel") { select.requireView().findViewById<ViewPager>(R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        host.click(select.requireView().findViewById(R.id.nextButton))
        val setup = host.awaitScreen<StartupActivity, SetupDeviceFragment>(20_000)
        host.click(host.await("the FM tile") { setup.requireView().findViewById<RecyclerView>(R.id.setupSourcesGrid).tile("FM") })
        host.click(setup.requireView().findViewById(R.id.doneButton))
        val sources = host.sources()
        val grid = sources.requireView().findViewById<RecyclerView>(R.id.sourcesGrid)
        host.await("the Internet Radio tile") { grid.tile("Internet Radio") }
        assertEquals(null, grid.tile("FM"))  // the other sources start collapsed

        host.click(grid.header(0))
        host.await("the favourites collapsed") { grid.takeIf { it.tile("Internet Radio") == null } }
        host.click(grid.header(0))
        host.click(host.await("the others header") { grid.takeIf { it.tile("Internet Radio") != null }?.header(1) })
        val fm = host.await("the FM tile") { grid.tile("FM") }
        host.drag(grid, fm, fm)  // let go where it was picked up: nothing to move, nothing saved
        assertEquals("FM", host.savedSources().last())

        host.drag(grid, fm, grid.tile("Internet Radio")!!)
        val model = ViewModelProviders.of(sources).get(SourcesFragmentViewModel::class.java)
        host.await("FM first among the favourites") { model.sourcesMap.value?.entries?.first()?.value?.firstOrNull()?.takeIf { it.name == "FM" } }
        assertEquals(listOf("FM*", "Internet Radio*", "Network*", "USB*"), host.await("the saved order") { host.savedSources().takeIf { it.firstOrNull() == "FM*" } }.take(4))
    }

    /** D6: the Spotify tile opens the Spotify Connect popup: its button gets the app from the store, or opens it once installed. */
    @Test
    fun theSpotifyTileOffersTheAppFromTheStoreOrOpensIt(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        fun popupButton(): TextView {
            host.openSource(main, "Spotify")
            val popup = host.await("the Spotify Connect popup") {
                host.sources().childFragmentManager.fragments.filterIsInstance<SpotifyConnectPopup>().firstOrNull { it.isResumed && it.view != null }
            }
            return popup.requireView().findViewById(R.id.openApp)
        }
        val get = popupButton()
        assertEquals(main.getString(R.string.spotify_connect_get), get.text.toString())
        assertNotEquals(get.text, (get.parent as View).findViewById<TextView>(R.id.learnMore).text)  // the store button and the link
        host.click(get)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=$SPOTIFY", store.dataString)

        val app = ComponentName(SPOTIFY, "$SPOTIFY.MainActivity")
        shadowOf(host.app.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = SPOTIFY })
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val open = popupButton()
        assertEquals(main.getString(R.string.spotify_connect_open), open.text.toString())
        host.click(open)
        assertEquals(app, shadowOf(main).nextStartedActivity.component)
        assertEquals(0x0102, host.standIns.device.activeSource)  // the device itself is not switched
    }

    private companion object {
        const val SPOTIFY = "com.spotify.music"
    }
}

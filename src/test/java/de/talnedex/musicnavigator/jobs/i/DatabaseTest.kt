/*
 * Checks the database rows of the settings by reading the app's SQLite files directly. count opens
 * a file read-only and counts the rows of one table, so each check sees what the app committed,
 * not what a screen shows. Each test reaches the main screen and fills or plants data. It then
 * goes to the database level through openDatabase, taps a delete row and polls the counts with
 * await. Deleting everything, or deleting the current device, must start StartupActivity with
 * ARG_ADD_NEW_DEVICE, and awaitAddDevice checks for that.
 */
package de.talnedex.musicnavigator.jobs.i

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import de.talnedex.musicnavigator.jobs.addToNewPlaylist
import de.talnedex.musicnavigator.jobs.toAllTracks
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I6: the database rows of the settings empty the app's stores; forgetting the device starts the add-device screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DatabaseTest {

    /** The number of rows of [table] in the app's database [db]. */
    private fun AppHost.count(db: String, table: String): Long =
        SQLiteDatabase.openDatabase(app.getDatabasePath(db).path, null, SQLiteDatabase.OPEN_READONLY)
            .use { DatabaseUtils.queryNumEntries(it, table) }

    /**
     * Taps the settings tab first, then the database section row. tapSetting waits for each row to
     * be bound before it taps.
     */
    private fun AppHost.openDatabase(main: MainActivity) {
        openSettings(main)
        tapSetting(main, main.getString(R.string.databse_section_titile))
    }

    /** Waits for the add-device screens: the startup activity started with the add-new-device extra. */
    private fun AppHost.awaitAddDevice() =
        assertTrue(awaitActivity<StartupActivity>().intent.hasExtra(StartupActivity.ARG_ADD_NEW_DEVICE))

    @Test
    fun mediaPlaylistsAndSettingsAreDeleted() { AppHost().use { host ->
        val main = host.startToMain()
        // Browsing the tracks fills media.db, and the playlist added next goes into playlist.db.
        host.toAllTracks(main)
        host.addToNewPlaylist(main, "Neon", "Road Trip")
        // Waits until the playlist row is committed, so the zero count later shows a delete and
        // not a write that never happened.
        host.await("the playlist stored") { host.count("playlist.db", "playlist").takeIf { it == 1L } }
        // The media cache must hold rows before the delete, so the empty count later proves that
        // rows were removed.
        assertTrue(host.count("media.db", "rows") > 0)
        val prefs = host.app.getSharedPreferences("de.talnedex.musicnavigator.preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so logging_enabled is in the file before the settings
        // delete runs. Its absence later shows that the preferences were cleared.
        prefs.edit().putBoolean("logging_enabled", false).commit()

        repeat(3) { main.onBackPressed(); host.idle(200) }  // leave the lists: an open list fetches its rows again after a delete
        host.openDatabase(main)
        host.tapSetting(main, main.getString(R.string.delete_media_db))
        // Both tables of media.db have to end up empty.
        host.await("the media cache empty") { (host.count("media.db", "rows") + host.count("media.db", "lists")).takeIf { it == 0L } }
        host.tapSetting(main, main.getString(R.string.delete_playlist_db))
        host.await("no playlists") { host.count("playlist.db", "playlist").takeIf { it == 0L } }
        host.tapSetting(main, main.getString(R.string.delete_settings_db))
        // Uses contains rather than getBoolean, because a reset to the default value would not
        // show in a read.
        host.await("the logging setting reset") { (!prefs.contains("logging_enabled")).takeIf { it } }
        // The settings delete keeps the one known device, so the app stays connected.
        assertTrue(host.count("devices.db", "devices") == 1L)
    } }

    @Test
    fun deletingAllForgetsTheDevice() { AppHost().use { host ->
        val main = host.startToMain()
        host.openDatabase(main)
        // The delete-all row removes the devices too, which sends the app to the add-device
        // screens.
        host.tapSetting(main, main.getString(R.string.delete_all_db))
        host.awaitAddDevice()
        // The devices table and the sources table must both end up empty.
        assertTrue(host.count("devices.db", "devices") + host.count("devices.db", "sources") == 0L)
    } }

    @Test
    fun forgettingTheDeviceInTheKnownDevices() { AppHost().use { host ->
        val main = host.startToMain()
        // a device used before, not the current one
        SQLiteDatabase.openDatabase(host.app.getDatabasePath("devices.db").path, null, SQLiteDatabase.OPEN_READWRITE).use {
            // Plants a second row with eleven columns in table order. The name Kitchen is what the
            // known-devices list shows and what the next tap looks for.
            it.execSQL("INSERT INTO devices VALUES ('kitchen-1', '127.0.0.9', 'Kitchen', 'M', 'D', '1', 'X', NULL, NULL, 1, 0)")
        }
        host.openDatabase(main)
        host.tapSetting(main, main.getString(R.string.devices_database))
        // forgetting another device than the current one leaves the app connected
        host.tapSetting(main, "Kitchen")
        // Two rows before, one after: only the planted row is removed.
        host.await("the other device forgotten") { host.count("devices.db", "devices").takeIf { it == 1L } }
        // The real sleep lets background work finish, and idle then runs what that work posted to
        // the main looper. By this point a wrongly started add-device screen would be on top.
        Thread.sleep(300)
        host.idle(300)
        // The same main instance still on top shows the app was neither sent to startup nor
        // recreated.
        assertTrue(host.top() === main)

        // Living Room is the current device; forgetting it empties the table and leads to the
        // add-device screens.
        host.tapSetting(main, "Living Room")
        host.awaitAddDevice()
        assertTrue(host.count("devices.db", "devices") == 0L)
    } }
}

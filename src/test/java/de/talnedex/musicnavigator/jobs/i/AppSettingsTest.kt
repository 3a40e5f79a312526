package de.talnedex.musicnavigator.jobs.i

import android.content.Context
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I2, I3: the browser's grid switch and the fast-connect switch are stored in the app's preferences; A3 with fast connect off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppSettingsTest {

    private fun AppHost.prefs() = app.getSharedPreferences("de.talnedex.musicnavigator.preferences", Context.MODE_PRIVATE)

    @Test
    fun theGridSwitchChangesTheBrowseMode() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSettings(main)
        host.tapSetting(main, main.getString(R.string.browser_view_section))
        val before = host.prefs().getString("browse_mode", "")
        host.tapSetting(main, main.getString(R.string.browser_grid))
        host.await("another browse mode stored") { host.prefs().getString("browse_mode", "").takeIf { it != before } }
    } }

    @Test
    fun theFastConnectSwitchTurnsItOff() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSettings(main)
        host.tapSetting(main, main.getString(R.string.fast_connect_section))
        host.idle(200)
        host.tapSetting(main, main.getString(R.string.fast_connect_section))
        host.await("fast connect off") { host.prefs().getBoolean("fast_connect", true).takeIf { !it } }

        host.leave()  // A3 without fast connect: back in the app, the last device is linked once discovery finds it
        host.await("the link closed") { host.standIns.mcu.connections.takeIf { it == 0 } }
        Thread.sleep(2500)  // back once the app's 2 s wait for its UPnP service's end is over: the link comes before the splash ends
        host.launch(StartupActivity::class.java)
        host.awaitActivity<MainActivity>(30_000)
        host.await("the device linked again") { host.standIns.mcu.connections.takeIf { it == 1 } }
    } }
}

package de.talnedex.musicnavigator.jobs.i

import android.content.Context
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I2, I3: the browser's grid switch and the fast-connect switch are stored in the app's preferences. */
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
    } }
}

/*
 * Picks the light theme in the settings and checks the stored app_theme preference. It also checks
 * that the main screen goes away to be redrawn. The preference only has to contain "light" in any
 * case. The redraw counts once main is finishing or no longer on top, so either a finish or a new
 * activity above it passes.
 */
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

/** I1: choosing the light theme in the settings stores it and redraws the main screen in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ThemeTest {

    @Test
    fun theLightThemeIsStoredAndApplied() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSettings(main)
        host.tapSetting(main, main.getString(R.string.app_theme_setting))
        host.tapSetting(main, main.getString(R.string.app_theme_light))
        val prefs = host.app.getSharedPreferences("de.talnedex.musicnavigator.preferences", Context.MODE_PRIVATE)
        host.await("the light theme stored") { prefs.getString("app_theme", "")?.takeIf { it.contains("light", ignoreCase = true) } }
        // takeIf turns false into null, so the elvis reaches the top-activity check only while
        // main is not finishing.
        host.await("the main screen recreated") { main.isFinishing.takeIf { it } ?: (host.top() !== main).takeIf { it } }
    } }
}

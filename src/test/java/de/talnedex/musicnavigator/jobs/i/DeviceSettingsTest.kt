/*
 * Sets the device's streaming quality and language through select lists in the settings. It checks
 * device.streamingQuality and device.language on host.standIns.device. Each choice is polled with
 * await, since the write reaches the device only after the tap. awaitOnlyHighlighted then reads
 * the titles of all shown select lists and makes sure the chosen row is the only one enabled.
 * onBackPressed returns from the quality list to the settings level before the language list is
 * opened.
 */
package de.talnedex.musicnavigator.jobs.i

import android.widget.TextView
import de.talnedex.musicnavigator.jobs.allViews
import de.talnedex.musicnavigator.jobs.h.allFragments
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.settings.SettingsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I8: the device's streaming quality and language set in the settings reach the device; the list highlights the choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceSettingsTest {

    @Test
    fun streamingQualityAndLanguageReachTheDevice() { AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        host.openSettings(main)
        host.tapSetting(main, main.getString(R.string.streaming_quality_section))
        host.tapSetting(main, main.getString(R.string.streaming_quality_lowest))
        // The test expects lowest as 0 and medium as 1 on the device. Choosing lowest first makes
        // the medium step a real change.
        host.await("the lowest quality on the device") { device.streamingQuality.takeIf { it == 0 } }
        host.tapSetting(main, main.getString(R.string.streaming_quality_medium))
        host.await("the medium quality on the device") { device.streamingQuality.takeIf { it == 1 } }
        host.awaitOnlyHighlighted(main, main.getString(R.string.streaming_quality_medium))
        // Leaves the quality list so the language section row is shown for the next tap.
        main.onBackPressed()
        host.tapSetting(main, main.getString(R.string.device_language_section))
        host.tapSetting(main, main.getString(R.string.device_language_german))
        // The test expects German as 1 and Spanish as 4 in device.language.
        host.await("German on the device") { device.language.takeIf { it == 1 } }
        host.tapSetting(main, main.getString(R.string.device_language_spanish))
        host.await("Spanish on the device") { device.language.takeIf { it == 4 } }
        host.awaitOnlyHighlighted(main, main.getString(R.string.device_language_spanish))
    } }

    /** Waits until [title] is the one highlighted row of the select lists shown. */
    private fun AppHost.awaitOnlyHighlighted(main: MainActivity, title: String) = await("only '$title' highlighted") {
        // Only resumed, unhidden SettingsFragments count, so lists left on the back stack add no
        // titles. An enabled settingSelectTitle marks the highlighted row. takeIf returns null,
        // which keeps await polling, until the enabled titles are exactly [title].
        allFragments(main.supportFragmentManager).filterIsInstance<SettingsFragment>().filter { it.isResumed && !it.isHidden }
            .flatMap { allViews(it.requireView()) }.filter { it.id == R.id.settingSelectTitle && it.isEnabled }
            .map { (it as TextView).text.toString() }.takeIf { it == listOf(title) }
    }
}

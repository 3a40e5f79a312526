package de.talnedex.musicnavigator.jobs.i

import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I8: the device's streaming quality and language set in the settings reach the device. */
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
        host.await("the lowest quality on the device") { device.streamingQuality.takeIf { it != 2 } }
        main.onBackPressed()
        host.tapSetting(main, main.getString(R.string.device_language_section))
        host.tapSetting(main, main.getString(R.string.device_language_french))
        host.await("French on the device") { device.language.takeIf { it != 0 } }
    } }
}

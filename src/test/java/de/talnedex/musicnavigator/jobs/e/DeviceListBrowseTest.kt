package de.talnedex.musicnavigator.jobs.e

import android.view.View
import de.talnedex.musicnavigator.jobs.awaitRows
import de.talnedex.musicnavigator.jobs.h.carouselPage
import de.talnedex.musicnavigator.jobs.h.openPlayScreen
import de.talnedex.musicnavigator.jobs.h.texts
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** E3: the user picks FM, sees the device's station list and taps a station; the device tunes to it, and the play screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceListBrowseTest {

    @Test
    fun browsesTheFmStationsAndTunesToOne(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "FM")

        assertEquals(listOf("Radio One", "Classic FM", "Jazz Radio", "News 24", "City Pop"), host.awaitRows(main, "FM"))
        host.tapRow(main, "Jazz Radio")

        val device = host.standIns.device
        host.await("the device tuned to Jazz Radio") { device.playing?.takeIf { it.title == "Jazz Radio" } }
        val mini = main.findViewById<View>(R.id.miniPlayView)
        host.await("the station's text and frequency in the mini player") { texts(mini).takeIf { it == listOf("Now on Jazz Radio", "101.30 MHZ") } }
        // the play screen's carousel stands on the third station, the one playing
        host.carouselPage(host.openPlayScreen(main, "Now on Jazz Radio"), 2, "Now on Jazz Radio")
        assertEquals(0x0104 to 2, device.activeSource to device.station)
        assertTrue(device.log.any { it.contains("RX cmd=0x3F data=010491040002") })  // select station 2 of FM, the third
    }
}

package de.talnedex.musicnavigator.jobs.e

import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.awaitRows
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** E1: the user picks Internet Radio, opens a genre and taps a station; the device plays the station's stream. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class InternetRadioBrowseTest {

    @Test
    fun browsesTheCatalogueAndPlaysAStation(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "Internet Radio")

        val root = host.awaitRows(main, "Internet Radio")
        assertTrue(root.toString(), root.containsAll(listOf("All stations", "Jazz")))
        host.tapRow(main, "Jazz")
        val jazz = host.awaitRow(main, "Socket Swing")
        assertEquals(listOf("Localhost Jazz", "Socket Swing"), jazz.take(2))

        host.tapRow(main, "Socket Swing")
        val device = host.standIns.device
        host.await("the device playing the station") { device.current?.takeIf { it.title == "Socket Swing" } }
        assertEquals(0x0101, device.activeSource)
        assertTrue(host.standIns.catalogue.requests.any { it.startsWith("airable/radio/r10") })
    }
}

/*
 * Plays a track from a Tidal album and then a station from an Internet Radio genre, and checks
 * what the device receives each time. The test reads state that host.standIns exposes: the
 * device's current and next track and its active source, and the catalogue's log of requests.
 */
package de.talnedex.musicnavigator.jobs.e

import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.awaitRows
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.jobs.tapTab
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

/**
 * E1: the user plays a Tidal album track: the device, switched from Network, plays it and gets the album's next track too. Then
 * the user picks Internet Radio, opens a genre and taps a station; the device plays the station's stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class InternetRadioBrowseTest {

    @Test
    fun browsesTheCatalogueAndPlaysATrackAndAStation(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        host.openSource(main, "Tidal")
        host.tapRow(main, "Albums")
        host.tapRow(main, "Open Ports")
        host.tapRow(main, "Port 50001")
        host.await("the device playing Port 50001") { device.current?.takeIf { it.title == "Port 50001" } }
        // Besides the tapped track, the device must also hold the album's following track as its
        // next one.
        host.await("the next track on the device") { device.next?.takeIf { it.title == "Seven Seven Seven Seven" } }
        // After the Tidal track the active source is 0x0105, and after the station it is 0x0101,
        // so the two plays must leave the device on different sources.
        assertEquals(0x0105, device.activeSource)

        // Goes back to the sources tab before picking a second source.
        host.tapTab(main, R.id.actionSources)
        host.openSource(main, "Internet Radio")

        val root = host.awaitRows(main, "Internet Radio")
        // The genre list must offer both All stations and the Jazz genre.
        assertTrue(root.toString(), root.containsAll(listOf("All stations", "Jazz")))
        host.tapRow(main, "Jazz")
        val jazz = host.awaitRow(main, "Socket Swing")
        assertEquals(listOf("Localhost Jazz", "Socket Swing"), jazz.take(2))

        host.tapRow(main, "Socket Swing")
        host.await("the device playing the station") { device.current?.takeIf { it.title == "Socket Swing" } }
        assertEquals(0x0101, device.activeSource)
        // The catalogue must have been asked for the station r10, the id that CatalogueActionsTest
        // removes together with Socket Swing.
        assertTrue(host.standIns.catalogue.requests.any { it.startsWith("airable/radio/r10") })
    }
}

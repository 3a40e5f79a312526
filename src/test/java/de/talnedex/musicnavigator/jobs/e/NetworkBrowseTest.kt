/*
 * Opens the discovered media server through the Network source, walks into All Tracks and plays a
 * track, then checks the track the device receives.
 */
package de.talnedex.musicnavigator.jobs.e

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

/** E2: the user picks Network, opens the discovered media server and a folder, taps a track; the device plays it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkBrowseTest {

    @Test
    fun browsesTheMediaServerAndPlaysATrack(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "Network")

        // The server list is read with no name passed, and must include the discovered server.
        val servers = host.awaitRows(main)
        assertTrue(servers.toString(), "StandIn Music Library" in servers)
        host.tapRow(main, "StandIn Music Library")
        assertTrue(host.awaitRows(main, "StandIn Music Library").containsAll(listOf("Albums", "All Tracks")))
        host.tapRow(main, "All Tracks")
        val tracks = host.awaitRows(main, "All Tracks")
        assertEquals(listOf("Morning Light", "Open Road"), tracks.take(2))

        host.tapRow(main, "Open Road")
        val device = host.standIns.device
        val track = host.await("the device playing the track") { device.current?.takeIf { it.title == "Open Road" } }
        // The device gets the track as a URL on the local media server's /media/ path, and the URL
        // is the assertion's message if it fails.
        assertTrue(track.url, track.url.startsWith("http://127.0.0.1:49153/media/"))
        assertEquals("The Standins", track.artist)
    }
}

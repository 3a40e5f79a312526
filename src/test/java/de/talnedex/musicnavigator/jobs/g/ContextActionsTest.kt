package de.talnedex.musicnavigator.jobs.g

import de.talnedex.musicnavigator.jobs.*
import de.talnedex.musicnavigator.jobs.f.queueRow
import de.talnedex.musicnavigator.jobs.h.openPlayScreen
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
import standin.upnp.MediaServer
import standin.upnp.SsdpDevice

/**
 * G3: a second media server comes up; the user rescans from the Network list's menu and finds it and the first one.
 * G6: the user adds a track of the play screen's queue to a new playlist from its context menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContextActionsTest {

    @Test
    fun rescanFindsANewMediaServer() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "Network")
        host.awaitRow(main, "StandIn Music Library")
        // The second server exists only inside this block, and its udn and location feed the SSDP
        // announcement below.
        MediaServer(49154, "uuid:2d0c6a55-8f1e-4b7a-a3c2-5e9d1f0b7c64", "Kitchen NAS").use { nas ->
            val ssdp = host.standIns.ssdp
            ssdp.devices += SsdpDevice(nas.udn, "urn:schemas-upnp-org:device:MediaServer:1", nas.location)
            // This is the search count before the rescan, which the later assertion needs to prove
            // the menu action sent a fresh search.
            val searched = ssdp.searches.size
            host.click(host.front(main)!!.requireView().findViewById(R.id.browseToolbarContextButton))
            host.tapAction(main, "Rescan media servers")
            host.awaitRow(main, "Kitchen NAS")
            host.awaitRow(main, "StandIn Music Library")  // every server that answers, not only the new one
            assertTrue(ssdp.searches.toString(), ssdp.searches.size > searched)
            host.tapRow(main, "Kitchen NAS")
            host.awaitRow(main, "All Tracks")
        }
    } }

    @Test
    fun addsAQueueTrackToANewPlaylist() { AppHost().use { host ->
        val main = host.startToMain()
        host.playQueueTrack(main, "Open Road")
        val play = host.openPlayScreen(main, "Open Road")
        // This is the menu button on the Paper Planes row of the play screen's queue, not on the
        // playing Open Road.
        host.click(host.queueRow(play, "Paper Planes").findViewById(R.id.contextMenuButton))
        host.tapAction(main, "Add to playlist")
        host.tapAction(main, "Create new playlist")
        host.enterText(main, "Queue Picks")
        // The expected text is the formatted added_to_playlist string, so it matches only when the
        // name Queue Picks went through.
        host.awaitDialogText(main, main.getString(R.string.added_to_playlist, "Queue Picks"))

        main.onBackPressed()
        host.tapTab(main, R.id.actionPlaylists)
        host.tapRow(main, "Queue Picks")
        // Exactly one title is expected, so the new playlist holds just the queue track.
        assertEquals(listOf("Paper Planes"), host.awaitRow(main, "Paper Planes"))
    } }
}

package de.talnedex.musicnavigator.jobs.g

import android.view.View
import de.talnedex.musicnavigator.jobs.*
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * G2 + F2 + F3: the user adds a media-server track to a new playlist, creates another with the Playlists tab's "+", plays
 * the first from the Playlists tab, removes its track, renames and deletes the playlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaylistsTest {

    @Test
    fun addsToANewPlaylistAndPlaysIt(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.toAllTracks(main)
        host.addToNewPlaylist(main, "Neon", "Road Trip")

        host.tapTab(main, R.id.actionPlaylists)
        host.awaitRow(main, "Road Trip")
        // The Playlists tab's + is the view with id browseBackButton, and it is awaited until
        // shown before the click.
        host.click(host.await("the + button") { host.front(main)!!.requireView().findViewById<View>(R.id.browseBackButton).takeIf { it.isShown } })
        host.enterText(main, "Evening")
        host.awaitRow(main, "Evening")
        host.tapRow(main, "Road Trip")
        // A single-element list means Road Trip holds only Neon and nothing from Evening.
        assertEquals(listOf("Neon"), host.awaitRow(main, "Neon"))
        host.tapRow(main, "Neon")
        val device = host.standIns.device
        val played = host.await("the device playing the playlist track") { device.current?.takeIf { it.title == "Neon" } }
        assertEquals("Loopback Trio", played.artist)
    }

    @Test
    fun renamesAndDeletesAPlaylist(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.toAllTracks(main)
        host.addToNewPlaylist(main, "Neon", "Road Trip")
        host.tapTab(main, R.id.actionPlaylists)
        host.tapRow(main, "Road Trip")
        host.tapRowMenu(main, "Neon")
        host.tapAction(main, main.getString(R.string.playlist_track_delete))
        // The confirmation dialog reuses the action's string with a question mark added.
        host.awaitDialogText(main, main.getString(R.string.playlist_track_delete) + "?")
        host.tapOk(main)
        // The wait ends once the front fragment's view has no rows left.
        host.await("the track removed") { host.front(main)?.view?.let { rowsIn(it) }?.takeIf { it.isEmpty() } }
        main.onBackPressed()

        host.tapRowMenu(main, "Road Trip")
        host.tapAction(main, "Rename playlist")
        host.enterText(main, "Night Trip")
        host.awaitRow(main, "Night Trip")

        host.tapRowMenu(main, "Night Trip")
        host.tapAction(main, "Delete playlist")
        host.tapOk(main)
        // Waits until Night Trip has left the list, then checks that the old name did not come
        // back with it. This shows the rename changed the one playlist and the delete removed it.
        val left = host.await("the playlist gone") { host.front(main)?.view?.let { rowsIn(it) }?.takeIf { "Night Trip" !in it } }
        assertFalse(left.toString(), "Road Trip" in left)
    }
}

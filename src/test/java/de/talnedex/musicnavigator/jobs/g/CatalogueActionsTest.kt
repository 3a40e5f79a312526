/*
 * Runs the actions that the catalogue attaches to its rows: adding and removing favourites on
 * radio stations, adding a Tidal track to a playlist, and jumping from a track to its artist. Each
 * action goes through a row's context menu and usually ends in a dialog whose text is checked. The
 * catalogue held by host.standIns records favourites, playlists and requests, and the tests assert
 * on those after the UI steps.
 */
package de.talnedex.musicnavigator.jobs.g

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.jobs.*
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * G4: the actions the catalogue defines for its rows. A message: the user adds two radios to the catalogue's favourites.
 * A delete: the user removes one of them in the favourites list, which reloads. A form: the user adds an album track to one of
 * the playlists the catalogue offers. A redirect: from the track to its artist. The album's menu shows its release date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogueActionsTest {

    /**
     * Opens the row's menu, taps the action, waits for the dialog with the expected message and
     * dismisses it with OK; the dialog is closed so the next action starts from the list.
     */
    private fun AppHost.rowAction(main: MainActivity, row: String, action: String, message: String) {
        tapRowMenu(main, row)
        tapAction(main, action)
        awaitDialogText(main, message)
        tapOk(main)
    }

    @Test
    fun addsRadiosToTheCatalogueFavouritesAndRemovesOne() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "Internet Radio")
        host.tapRow(main, "Jazz")
        host.awaitRow(main, "Socket Swing")
        host.rowAction(main, "Socket Swing", "Add to favourites", "Socket Swing was added to your favourites")
        host.rowAction(main, "Localhost Jazz", "Add to favourites", "Localhost Jazz was added to your favourites")
        val catalogue = host.standIns.catalogue
        // The two stations are kept by their ids, r02 and r10.
        assertEquals(setOf("r02", "r10"), catalogue.favourites)

        host.click(host.front(main)!!.requireView().findViewById<View>(R.id.browseBackButton))
        host.awaitRow(main, "All stations")
        // Scrolls to the list's last item, so the Favourites row, lower in the list, has a view
        // for tapRow to find.
        host.front(main)!!.requireView().findViewById<RecyclerView>(R.id.contentRecycler).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        host.tapRow(main, "Favourites")
        host.awaitRow(main, "Socket Swing")
        host.rowAction(main, "Socket Swing", "Remove from favourites", "Socket Swing was removed from your favourites")
        // Removing Socket Swing drops r10 and leaves r02, so r10 is Socket Swing's id.
        assertEquals(setOf("r02"), catalogue.favourites)
        // The front fragment's view may be null while the list reloads, so the block gives null
        // until the reloaded rows are exactly Localhost Jazz.
        host.await("the favourites reloaded") { host.front(main)?.view?.let { rowsIn(it) }?.takeIf { it == listOf("Localhost Jazz") } }
    } }

    @Test
    fun addsATrackToAServicePlaylistAndGoesToItsArtist() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "Tidal")
        host.tapRow(main, "Albums")
        host.tapRowMenu(main, "Open Ports")
        // The album's context menu shows its release date line.
        host.awaitDialogText(main, "Release date: 14/06/2021\n")
        // The close button is searched in every dialog view, and the first one found is tapped.
        host.click(host.await("the menu's close button") { dialogViews(main).firstNotNullOfOrNull { it.findViewById<View>(R.id.contextCloseButton) } })
        host.tapRow(main, "Open Ports")
        host.awaitRow(main, "Port 50001")
        val tracks = host.front(main)!!.requireView().findViewById<RecyclerView>(R.id.contentRecycler)
        // Waits until the recycler and its first row have a size, so the row menu is opened on a
        // laid-out row.
        host.await("the album's tracks on screen") { tracks.takeIf { it.width > 0 && it.height > 0 && it.getChildAt(0).width > 0 } }
        host.tapRowMenu(main, "Port 50001")
        host.tapAction(main, "Add to Tidal playlist")
        // Evening is one of the playlists the catalogue offers in the form.
        host.tapAction(main, "Evening")
        host.awaitDialogText(main, "Added to Evening")
        // The Evening playlist must now hold only the track id a1t1.
        assertEquals(listOf("a1t1"), host.standIns.catalogue.playlists["Evening"])
        host.tapOk(main)

        host.tapRowMenu(main, "Port 50001")
        host.tapAction(main, "Go to artist")
        // The artist page opens with the artist's album as its only row.
        assertEquals(listOf("Open Ports"), host.awaitRows(main, "The Listeners"))
        // The jump must have requested the artist's page from the catalogue, and the request log
        // is the message if it fails.
        assertTrue(host.standIns.catalogue.requests.toString(), host.standIns.catalogue.requests.any { it.startsWith("tidal/artist/the-listeners") })
    } }
}

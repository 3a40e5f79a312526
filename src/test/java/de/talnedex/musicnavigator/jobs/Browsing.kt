package de.talnedex.musicnavigator.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.sources.SourcesAdapter

/** What a user sees and taps on the main screen: source tiles, the browse level in front, its rows. */

/** Taps the tile of source [name] once it is shown enabled (connected, available). */
fun AppHost.openSource(main: MainActivity, name: String) {
    val grid = { main.findViewById<RecyclerView>(R.id.sourcesGrid) }
    val tile = try { await("the enabled source tile $name") {
        grid()?.tile(name)?.takeIf { it.findViewById<View>(R.id.sourceIcon).alpha == 1f }
    } } catch (e: AssertionError) {  // what the grid shows then, for a failure seen only in some runs
        throw AssertionError("${e.message}: connected=${(grid()?.adapter as? SourcesAdapter)?.connected}, laid out=${grid()?.isLayoutRequested?.not()}, " +
                "tiles=${grid()?.children()?.map { it.findViewById<TextView>(R.id.sourceName)?.text to it.findViewById<View>(R.id.sourceIcon)?.alpha }}")
    }
    click(tile)
}

/** Opens the media server's "All Tracks" list. */
fun AppHost.toAllTracks(main: MainActivity) {
    openSource(main, "Network")
    tapRow(main, "StandIn Music Library")
    tapRow(main, "All Tracks")
}

/** The user plays [title] of the media server's "All Tracks": the app's own queue, streamed track by track to the device. */
fun AppHost.playQueueTrack(main: MainActivity, title: String) {
    toAllTracks(main)
    tapRow(main, title)
    await("the device playing $title") { standIns.device.current?.takeIf { it.title == title } }
}

/** Adds [track] of the list in front to a new playlist called [name]; the confirmation names it. */
fun AppHost.addToNewPlaylist(main: MainActivity, track: String, name: String) {
    tapRowMenu(main, track)
    tapAction(main, "Add to playlist")
    tapAction(main, "Create new playlist")
    enterText(main, name)
    awaitDialogText(main, main.getString(R.string.added_to_playlist, name))
}

/** The tile of source [name] among the tiles shown. */
fun RecyclerView.tile(name: String): View? = children().firstOrNull { it.findViewById<TextView>(R.id.sourceName)?.text?.toString() == name }

/** The list fragment in front (browse, favourites, playlists): shown, with its rows, not covered by its overlay. */
fun AppHost.front(main: MainActivity): Fragment? =
    main.supportFragmentManager.fragments.lastOrNull {
        it !is DialogFragment && it.isResumed && !it.isHidden && it.view?.findViewById<View>(R.id.contentRecycler) != null &&
                it.view!!.findViewById<View>(R.id.browseOverlay)?.visibility != View.VISIBLE
    }

/** Waits until the level in front shows a row named [name]; returns the row names. */
fun AppHost.awaitRow(main: MainActivity, name: String, millis: Long = 15_000): List<String> =
    await("a row $name", millis) { front(main)?.view?.let { rowsIn(it) }?.takeIf { name in it } }

/** Every view below [root]. */
fun allViews(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()

/** The views of the dialogs shown (context menus, messages, inputs). */
fun dialogViews(main: MainActivity): List<View> =
    main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.isResumed }.mapNotNull { it.dialog?.window?.decorView ?: it.view }

/** Waits for a dialog showing [text] (an action, a message); returns that text view. */
fun AppHost.awaitDialogText(main: MainActivity, text: String, millis: Long = 15_000): TextView =
    await("a dialog showing \"$text\"", millis) {
        dialogViews(main).flatMap { allViews(it) }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text?.toString() == text }
    }

/** Taps the context-menu action named [name]. */
fun AppHost.tapAction(main: MainActivity, name: String) {
    var row: View = awaitDialogText(main, name)
    while (row.parent !is RecyclerView) row = row.parent as View
    click(row)
}

/** Types [text] into the input dialog shown and taps OK. */
fun AppHost.enterText(main: MainActivity, text: String) {
    val input = await("an input dialog") { dialogViews(main).firstNotNullOfOrNull { it.findViewById<EditText>(R.id.messageInput) } }
    input.setText(text)
    click(allViews(input.rootView).first { it.id == R.id.okButton })
}

/** Taps OK of the dialog shown. */
fun AppHost.tapOk(main: MainActivity) =
    click(await("a dialog with OK") { dialogViews(main).firstNotNullOfOrNull { it.findViewById<View>(R.id.okButton)?.takeIf { v -> v.isShown } } })

/** Taps the bottom tab [id]. */
fun AppHost.tapTab(main: MainActivity, id: Int) =
    click(await("the enabled tab") { main.findViewById<View>(id)?.takeIf { it.isShown && it.isEnabled } })

/** Waits until the browse level in front has the title [title] and shows rows; returns their names. */
fun AppHost.awaitRows(main: MainActivity, title: String? = null, millis: Long = 15_000): List<String> =
    await("rows of the browse level ${title ?: ""}", millis) {
        front(main)?.view?.takeIf { title == null || it.findViewById<TextView>(R.id.browseTitle)?.text?.toString() == title }
            ?.let { rowsIn(it) }?.takeIf { it.isNotEmpty() }
    }

fun rowsIn(root: View): List<String> =
    root.findViewById<RecyclerView>(R.id.contentRecycler).children().mapNotNull { nameOf(it) }

private fun nameOf(row: View): String? =
    (row.findViewById<TextView>(R.id.itemNameList) ?: row.findViewById<TextView>(R.id.itemNameGrid)
        ?: row.findViewById<TextView?>(R.id.itemName) ?: row.findViewById<TextView?>(R.id.trackName))?.text?.toString()

/** Taps the row named [name] of the browse level in front. */
fun AppHost.tapRow(main: MainActivity, name: String) {
    val row = await("row $name") {
        front(main)?.view?.findViewById<RecyclerView>(R.id.contentRecycler)?.children()?.firstOrNull { nameOf(it) == name }
    }
    click(row)
}

/** Taps the context button of the row named [name] of the browse level in front. */
fun AppHost.tapRowMenu(main: MainActivity, name: String) {
    val row = await("row $name") {
        front(main)?.view?.findViewById<RecyclerView>(R.id.contentRecycler)?.children()?.firstOrNull { nameOf(it) == name }
    }
    click(row.findViewById(R.id.contextMenuButton))
}

fun RecyclerView.children(): List<View> = (0 until childCount).map { getChildAt(it) }

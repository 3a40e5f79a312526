/*
 * Drives the app through a Robolectric host to check two list behaviours on the media server's All
 * Tracks list: filtering by a term, and a horizontal swipe that switches the list to fullscreen.
 * Each test starts the app, opens All Tracks and waits for a known row before acting, because the
 * filter and the swipe both need the loaded list. The filter test then checks that the device's
 * queue follows the filtered rows. The swipe test reads the fullscreen state both from shared
 * preferences and from the view model's fragment stack, and waits until the two agree.
 */
package de.talnedex.musicnavigator.jobs.e

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.front
import de.talnedex.musicnavigator.jobs.tapAction
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.jobs.rowsIn
import de.talnedex.musicnavigator.jobs.toAllTracks
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModel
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

/** E5: the user filters a media-server list by a term and plays a filtered row; the device's queue is the filtered one. A term
 * that matches none shows no rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FilterAndViewTest {

    @Test
    fun filtersAListAndPlaysAFilteredRow(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.toAllTracks(main)
        host.awaitRow(main, "Open Road")

        // The list's context button opens the menu that holds the Filter action.
        host.click(host.front(main)!!.requireView().findViewById(R.id.browseToolbarContextButton))
        host.tapAction(main, "Filter")
        // Kept as the root view of the front list, so the same view is read after every change of
        // the filter term.
        val list = host.front(main)!!.requireView()
        // The filter input is taken only once it is shown, because it is found in the layout
        // before the filter bar opens.
        val input = host.await("the filter bar") { list.findViewById<EditText>(R.id.filterInput)?.takeIf { it.isShown } }
        host.click(list.findViewById(R.id.filterToggle))  // the mistake the list checks for: filtering with no term
        // After the toggle with an empty term, the first two rows must still be those of the
        // unfiltered list.
        host.idle(700)
        assertEquals(listOf("Morning Light", "Open Road"), rowsIn(list).take(2))
        input.setText("ne")
        // Only Paper Planes and Neon are expected for "ne", and Neon matches it only if case is
        // ignored; rows such as Open Road, which hold "en" but not "ne", drop out.
        host.await("the filtered rows") { rowsIn(list).takeIf { it == listOf("Paper Planes", "Neon") } }

        host.tapRow(main, "Paper Planes")
        val device = host.standIns.device
        host.await("the device playing the filtered row") { device.current?.takeIf { it.title == "Paper Planes" } }
        // Neon is the second filtered row, so the device's next track comes from the filtered
        // queue and not from the whole list.
        assertEquals("Neon", host.await("a next track sent") { device.next }.title)  // the filtered queue's
        input.setText("zzq")
        // Reuses the same input, so the list must go from two rows to none without leaving the
        // filter.
        host.await("no rows for a term that matches none") { rowsIn(list).takeIf { it.isEmpty() } }

        host.click(list.findViewById(R.id.filterCancelButton))
        // Cancel must bring back the whole list, checked by its first two rows and by having more
        // than two rows.
        val whole = host.await("the whole list again") { rowsIn(list).takeIf { it.take(2) == listOf("Morning Light", "Open Road") } }
        assertTrue(whole.toString(), whole.size > 2)
    }

    /** E6 (swipe; the pinch to grid is registered for no view): on a tablet in landscape a swipe opens the list fullscreen, over the whole width. */
    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    fun swipesAListToFullscreenAndBack(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.toAllTracks(main)
        host.awaitRow(main, "Open Road")
        val prefs = host.app.getSharedPreferences("de.talnedex.musicnavigator.preferences", Context.MODE_PRIVATE)
        val stack = ViewModelProviders.of(main).get(MainActivityViewModel::class.java).currentStack
        // Returns the saved full_screen flag only when it equals the fullscreen flag of the last
        // fragment on the stack, and null otherwise, so an await keeps waiting until preferences
        // and stack agree; the stack's value must not be null.
        fun fullscreen() = prefs.getBoolean("full_screen", false).takeIf { it == stack.value!!.fragments.last().fullscreen }

        // The swipe sits inside the block, so every retry of the await swipes again until the flag
        // reads true.
        host.await("the list fullscreen, saved") {
            host.swipe(host.front(main)!!.requireView().findViewById(R.id.contentRecycler), -1)
            fullscreen()?.takeIf { it }
        }
        val list = host.front(main)!!.requireView()
        // In fullscreen the list's width must equal its parent's width.
        host.await("the list over the whole width") { list.takeIf { it.width == (it.parent as View).width } }
        host.await("the list back beside the others, saved") {
            host.swipe(host.front(main)!!.requireView().findViewById(R.id.contentRecycler), 1)
            fullscreen()?.takeIf { !it }
        }
        // After swiping back the front list must still be All Tracks.
        assertEquals("All Tracks", host.front(main)!!.requireView().findViewById<TextView>(R.id.browseTitle).text.toString())
    }

    /** A quick horizontal swipe of a finger across [view], to the left (-1) or right (1). */
    private fun AppHost.swipe(view: View, direction: Int) {
        // All events share one down time, and each event's time is that down time plus 10 ms per
        // step.
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        // The start point sits a quarter of the width against the swipe's direction. For direction
        // -1 on a 400 px view, x starts at 300 and moves 40 px per step to 100 at step 5; for 1 it
        // runs from 100 to 300.
        val from = view.width / 2f - direction * view.width / 4f
        fun send(action: Int, step: Int) = MotionEvent.obtain(t, t + step * 10, action, from + direction * step * view.width / 10f, y, 0)
            .also { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 0)
        (1..5).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 5)
        // Lets the swipe's result settle before the caller checks it.
        idle(200)
    }
}


package de.talnedex.musicnavigator.jobs.h

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.jobs.children
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.playQueueTrack
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.play.NoSkipFragment
import de.talnedex.musicnavigator.ui.play.PlayFragment
import de.talnedex.musicnavigator.ui.play.PreloadErrorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * H4: the play queue of a media-server track: shown, a tap plays another track, a swipe removes one. (A drag cannot reorder it in
 * this flavor: its local-queue play info never offers reordering, so the long-press drag stays off.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class QueueTest {

    private val names = listOf("Morning Light", "Open Road", "Paper Planes", "Long Way Home", "Neon", "Midnight Exit", "Last Train")

    private fun name(row: View) = row.findViewById<TextView>(R.id.itemNameList).text.toString()

    /** Waits until the queue's rows shown (scrolled to its end) are the last of [expected] and its label counts them all. */
    private fun AppHost.awaitQueue(queue: RecyclerView, expected: List<String>) = try {
        await("the queue $expected") {
            val shown = queue.children().map { name(it) }
            val label = texts((queue.rootView).findViewById(R.id.queuePositionLabel)).single()
            shown.takeIf { it.size > 3 && it == expected.takeLast(it.size) && label.endsWith("/${expected.size}") }
        }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; shown ${queue.children().map { name(it) }}", e)
    }

    private fun AppHost.row(queue: RecyclerView, name: String) = await("the queue row $name") { queue.children().firstOrNull { name(it) == name } }

    /** A finger on [queue] at [x], [y], moved by [dx], [dy] in steps, lifted. */
    private fun AppHost.drag(queue: RecyclerView, x: Float, y: Float, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, px: Float, py: Float) = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, px, py, 0).also {
            queue.dispatchTouchEvent(it); it.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x, y)
        (1..8).forEach { send(MotionEvent.ACTION_MOVE, x + dx * it / 8, y + dy * it / 8); idle() }
        send(MotionEvent.ACTION_UP, x + dx, y + dy)
        idle(500)
    }

    private fun AppHost.openQueue(main: MainActivity): RecyclerView {
        val play = await("the play screen") {
            (main.supportFragmentManager.findFragmentByTag(MainActivity.PLAY_FRAGMENT_TAG) as? PlayFragment)
                ?.takeIf { !it.isHidden && it.isResumed }?.view
        }
        click(await("the queue button") { play.findViewById<View>(R.id.showQueueButton).takeIf { it.isShown } })
        idle(500)
        return play.findViewById<RecyclerView>(R.id.queueRecycler).also { it.scrollBy(0, 10_000); idle() }  // to its end
    }

    @Test
    fun theQueueShowsTheTracksATapPlaysOneASwipeRemovesOneButNotThePlayingOne() { AppHost().use { host ->
        val main = host.startToMain()
        host.playQueueTrack(main, "Open Road")
        val device = host.standIns.device
        val queue = host.openQueue(main)
        host.awaitQueue(queue, names)

        host.click(host.row(queue, "Neon").findViewById(R.id.queueItemContent))
        host.await("the device playing Neon") { device.current?.takeIf { it.title == "Neon" } }
        host.await("Midnight Exit next on the device") { device.next?.takeIf { it.title == "Midnight Exit" } }

        // the playing track's row does not slide open
        val neon = host.row(queue, "Neon")
        host.drag(queue, 20f, neon.top + neon.height / 2f, neon.width / 2f, 0f)
        assertEquals(0, neon.findViewById<View>(R.id.queueItemContent).left)

        val next = host.await("Midnight Exit slid open") {  // a swipe while the list still moves to the playing row misses
            host.row(queue, "Midnight Exit").takeIf { it.findViewById<View>(R.id.queueItemContent).left > 0 }
                ?: host.row(queue, "Midnight Exit").let { host.drag(queue, 20f, it.top + it.height / 2f, it.width / 2f, 0f); null }
        }
        host.await("the queue not busy") { queue.rootView.findViewById<View>(R.id.busyViewQueue).takeIf { !it.isShown } }  // a busy queue ignores taps
        host.click(next.findViewById(R.id.queueItemDelete))
        host.awaitQueue(queue, names - "Midnight Exit")
        host.await("Last Train next on the device") { device.next?.takeIf { it.title == "Last Train" } }
        assertEquals("Neon", device.current?.title)
    } }

    /** H8: a Deezer flow that has nothing to play: the queue cannot load, a popup says so, its OK closes the play screen. */
    @Test
    fun anEmptyFlowShowsTheLoadErrorPopupWhoseOkClosesThePlayScreen() { AppHost().use { host ->
        val device = host.standIns.device
        device.users["deezer"] = "standin"; device.passwords["deezer"] = "flow-pass"
        val main = host.startToMain()
        host.openSource(main, "Deezer")
        host.tapRow(main, "Flow")
        val play = main.supportFragmentManager.findFragmentByTag(MainActivity.PLAY_FRAGMENT_TAG) as PlayFragment
        val popup = host.await("the load error popup") {
            play.childFragmentManager.fragments.filterIsInstance<PreloadErrorFragment>().firstOrNull { it.isResumed }
        }
        assertEquals(listOf("This list is empty"), texts(popup.requireView().findViewById(R.id.messageText)))
        host.click(popup.requireView().findViewById(R.id.okButton))
        host.await("the play screen closed") { play.takeIf { it.isHidden } }
        assertTrue(device.log.none { "SET_TRACK_INFO" in it })
    } }

    /**
     * H8: a Deezer flow with one skip left: next plays its next track; with none left next shows the no-skips popup, the device
     * gets no new track; its link opens the offers page.
     */
    @Test
    fun nextInAFlowPlaysItsNextTrackThenWithoutSkipsShowsTheNoSkipsPopupWhoseLinkOpensTheOffers() { AppHost().use { host ->
        val device = host.standIns.device
        device.users["deezer"] = "standin"; device.passwords["deezer"] = "flow-pass"
        host.standIns.catalogue.apply { fillFlow(); flowSkips = 1 }
        val main = host.startToMain()
        host.openSource(main, "Deezer")
        host.tapRow(main, "Flow")
        host.await("the device playing First Light") { device.current?.takeIf { it.title == "First Light" } }
        val play = main.supportFragmentManager.findFragmentByTag(MainActivity.PLAY_FRAGMENT_TAG) as PlayFragment
        host.await("the app showing the flow playing") {
            play.requireView().findViewById<ImageView>(R.id.playButton).takeIf { shadowOf(it.drawable).createdFromResId == R.drawable.ic_pause }
        }
        host.openPlayScreen(main, "First Light")
        val next = { host.await("the next button") { play.requireView().findViewById<View>(R.id.nextTrackButton).takeIf { it.isEnabled } } }
        host.click(next())
        host.await("the device playing Daybreak") { device.current?.takeIf { it.title == "Daybreak" } }
        host.click(next())
        val popup = host.await("the no-skips popup") {
            play.childFragmentManager.fragments.filterIsInstance<NoSkipFragment>().firstOrNull { it.isResumed }
        }
        assertEquals("Daybreak", device.current?.title)
        host.click(popup.requireView().findViewById(R.id.signup))
        val intent = host.await("the browser started") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(main.getString(R.string.deezer_offers_link), intent.dataString)
        host.await("the popup closed") { play.childFragmentManager.fragments.none { it is NoSkipFragment }.takeIf { it } }
    } }
}

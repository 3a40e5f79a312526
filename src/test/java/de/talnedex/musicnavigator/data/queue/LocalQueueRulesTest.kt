/*
 * Tests the rules LocalQueueSource applies when tracks are moved or removed, and when repeat or
 * shuffle is toggled. queue(n) stores the size, then n rows named t0 to t(n-1), and waits until
 * the save completes. names() returns the names of the rows read back with getQueueRows, so each
 * test can check the order.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MediaRepeatEntity
import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalQueueRulesTest {

    private fun queue(size: Int) = LocalQueueSource().apply {
        saveQueueSize(size, 0)
        saveQueue((0 until size).map { BrowseRowEntity("upnp:s/$it", it, BrowseRowEntityType.TRACK, "t$it") }).blockingAwait()
    }

    private fun LocalQueueSource.names() = getQueueRows(0, 99, 0).blockingGet().map { it.name }

    @Test
    fun movingATrackKeepsTheCurrentTrackPlaying() {
        val queue = queue(6)
        // Moving t5 to position 1 pushes t1 to t4 on by one place. The playing t3 goes from 3 to
        // 4, which newZero reports.
        assertEquals(4, queue.moveTrack(5, 1, 3).blockingGet().newZero)
        assertEquals(listOf("t0", "t5", "t1", "t2", "t3", "t4"), queue.names())
    }

    @Test
    fun removingTheCurrentTrackPlaysTheNextOneFromItsStart() {
        val queue = queue(4)
        // Positions 0 and 1 are removed while 1 plays. t2 moves to position 0 and, with
        // playFromZero set, plays from its start.
        val change = queue.removeTracks(listOf(0, 1), 1).blockingGet()
        assertEquals(0, change.newZero)
        assertTrue(change.playFromZero)
        assertEquals(listOf("t2", "t3"), queue.names())
    }

    @Test
    fun removingTheLastCurrentTrackStopsUnlessTheQueueRepeats() {
        // Removing the playing last track stops playback. After two toggles repeat is REPEAT_ALL,
        // and the same removal instead wraps to position 0.
        assertEquals(NextTrackChange.STOP_PLAYBACK, queue(3).removeTracks(listOf(2), 2).blockingGet().newZero)
        val repeating = queue(3).apply { toggleRepeat(0).blockingGet(); toggleRepeat(0).blockingGet() }
        assertEquals(0, repeating.removeTracks(listOf(2), 2).blockingGet().newZero)
    }

    @Test
    fun repeatCyclesOffSingleAllOff() {
        val queue = queue(3)
        // Three toggles from a new queue give SINGLE, then ALL, then NORMAL_PLAY again.
        val states = (1..3).map { queue.toggleRepeat(0).blockingGet(); queue.getQueueRepeatState().blockingFirst() }
        assertEquals(listOf(MediaRepeatEntity.REPEAT_SINGLE, MediaRepeatEntity.REPEAT_ALL, MediaRepeatEntity.NORMAL_PLAY), states)
    }

    @Test
    fun aDisabledTrackStaysDisabledWhenShuffleIsTurnedOnAndOff() {
        // Track 1 is disabled. Shuffle is then turned on and back off, and the next enabled row
        // asked for from position 1 must be t2.
        val queue = queue(3).apply { disableTrack(1).blockingAwait() }
        queue.toggleShuffle(0).blockingGet()
        queue.toggleShuffle(0).blockingGet()
        assertEquals("t2", queue.getNextEnabledRow(1, false).blockingGet().name)
    }
}

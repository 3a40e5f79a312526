/*
 * Program playback on top of the local-queue source: it keeps the parent's play info and track
 * time, but marks the queue as a program that can't be reordered, turns seeking off, fixes the
 * controls to next and play, and reports no queue duration.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.Flowable

class CarusoProgramPlaybackSource(
    source: PlaySource,
    player: LocalPlayer,
    tunnel: MicrocontrollerTunnel,
    sourceRepository: SourceRepository
) : CarusoLocalQueuePlaybackSource(source, player, tunnel, sourceRepository) {

    override fun getPlayInfo(): Flowable<PlayInfo> {
        // Every parent PlayInfo is copied with the program flags set.
        return super.getPlayInfo().map {
            it.copy(
                programQueue = true, reorderSupported = false)
        }
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        // Emits a single fixed list, so it ignores the parent's control logic.
        return Flowable.just(PROGRAM_CONTROLS)
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        return super.getTrackTime().map { it.copy(seekSupported = false) }
    }

    override fun getQueueDuration(): Flowable<Long> {
        // -1 stands for no known duration; emitted once.
        return Flowable.just(-1L)
    }

    companion object {
        val PROGRAM_CONTROLS = listOf(
            PlayControl.NEXT, PlayControl.PLAY
        )
    }
}

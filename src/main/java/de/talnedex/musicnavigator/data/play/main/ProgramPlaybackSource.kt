/*
 * Reuses the local queue playback source but narrows it for a program queue. It advertises only
 * next and play, turns seeking off on every time update from the base class, reports no queue
 * duration, and marks its info as a program queue without reordering. The player and tunnel go
 * straight to the base class, which supplies everything not overridden here.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Flowable

class ProgramPlaybackSource(
        source: PlaySource,
        private val player: LocalPlayer,
        tunnel: MicrocontrollerTunnel
) :
        LocalQueuePlaybackSource(source, player, tunnel) {

    companion object {
        /**
         * A single list shared by every instance; its order is the order in which controls are
         * reported.
         */
        val PROGRAM_CONTROLS = listOf(PlayControl.NEXT, PlayControl.PLAY)
    }

    override fun getPlayInfo(): Flowable<PlayInfo> {
        return Flowable.just(
                PlayInfo(
                        source.name,
                        source.mediaType,
                        true,
                        false,
                        programQueue = true,
                        reorderSupported = false
                )
        )
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> =
        Flowable.just(PROGRAM_CONTROLS)

    /**
     * Keeps each time value from the base class but forces seekSupported to false, so no emission
     * ever allows seeking.
     */
    override fun getTrackTime(): Flowable<TrackTime> =
            super.getTrackTime().map {
                it.copy(seekSupported = false)
            }

    override fun getQueueDuration(): Flowable<Long> =
        Flowable.just(-1)

}

/*
 * Adapts a PlayDataHolder, built from the microcontroller tunnel and the play source, to the
 * PlaybackSource contract. Most of its streams and commands pass straight through. Only metadata
 * is debounced, available controls are limited to a fixed list, and play info is a constant value
 * built from the source.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

class UsbPlaybackSource(tunnel: MicrocontrollerTunnel, source: PlaySource) : PlaybackSource(source) {

    private val playDataHolder = PlayDataHolder(tunnel, source)

    override fun getMetadata(): Flowable<PlayMetadata> {
        // Debounce drops any metadata value followed by another within 300 ms. A burst of updates
        // arriving 100 ms apart therefore yields only the last one, emitted 300 ms after it
        // arrives.
        return playDataHolder.metadata.debounce(300, TimeUnit.MILLISECONDS)
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        return playDataHolder.currentTime
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return playDataHolder.getControlsForMediaStatus(CONTROLS)
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // LATEST keeps only the newest queue state when the subscriber lags, and each state is
        // reduced to its current track index.
        return playDataHolder.currentTrackSubject.toFlowable(BackpressureStrategy.LATEST).map { it -> it.currentTrack };

    }

    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

    override fun getPlayInfo(): Flowable<PlayInfo> {
        return Flowable.just(PlayInfo(
            source.name, source.mediaType, false, false
        ))
    }

    companion object {

        /**
         * These are the only controls handed to getControlsForMediaStatus for this source.
         */
        private val CONTROLS = listOf(
            PlayControl.PREV,
            PlayControl.NEXT,
            PlayControl.PLAY
        )
    }


}

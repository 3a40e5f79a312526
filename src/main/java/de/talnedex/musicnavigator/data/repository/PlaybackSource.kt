/*
 * Base for playback sources bound to a PlaySource: subclasses must stream metadata, play info,
 * state, track time, controls and queue index as Flowables, and run control actions and seeks as
 * Completables.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.Completable
import io.reactivex.Flowable

abstract class PlaybackSource(val source: PlaySource) {

    abstract fun getMetadata(): Flowable<PlayMetadata>
    abstract fun getPlayInfo(): Flowable<PlayInfo>
    abstract fun getTrackTime(): Flowable<TrackTime>
    abstract fun getPlayState(): Flowable<PlayState>
    abstract fun getAvailableControls(): Flowable<List<PlayControl>>
    abstract fun getCurrentPlayQueueIndex(): Flowable<Int>
    abstract fun invokeControlAction(control: PlayControl): Completable
    abstract fun seekToTime(time: Int) : Completable

    /**
     * Defaults are not local, a queue duration of -1 and not stopped, each emitted once by
     * Flowable.just before it completes; subclasses override these as needed.
     */
    open fun isLocal() = false
    open fun getQueueDuration(): Flowable<Long> = Flowable.just(-1L)
    open fun getStoppedState(): Flowable<Boolean> = Flowable.just(false)
}

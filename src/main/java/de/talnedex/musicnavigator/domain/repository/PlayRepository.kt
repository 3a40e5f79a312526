/*
 * Declares the state and controls of what the current device plays. Each piece of state is its own
 * Flowable: play info, play state, metadata, available controls, track time, queue index, queue
 * duration and stopped state. Commands return Completables.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.StationSelection
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * State and controls of what the current device plays.
 */
interface PlayRepository {
    /**
     * Exposed as a Flowable property, with setPlayerControlsActive declared beside it.
     */
    val isPlayerControlsActive: Flowable<Boolean>
    fun setPlayerControlsActive(value: Boolean): Completable
    /**
     * The only stream here whose items are nullable.
     */
    fun getPlayInfo(): Flowable<PlayInfo?>
    fun getPlayState(): Flowable<PlayState>
    fun getMetadata(): Flowable<PlayMetadata>
    fun getAvailableControls(): Flowable<List<PlayControl>>
    fun getTrackTime(): Flowable<TrackTime>
    fun getCurrentPlayQueueIndex(): Flowable<Int>
    fun getQueueDuration(): Flowable<Long>
    fun getStoppedState(): Flowable<Boolean>
    /**
     * Runs one of the PlayControl values that getAvailableControls emits.
     */
    fun invokeControlAction(control: PlayControl): Completable
    fun seekToTime(time: Int): Completable
    fun getStationSelect(): Flowable<StationSelection>
}

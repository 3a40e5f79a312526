package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Each instance stays bound to one PlaySource, since source is a constructor val.
 */
abstract class PlaybackSource(val source: PlaySource) {

    abstract val metadata: Flowable<PlayMetadata>
    abstract val playInfo: Flowable<PlayInfo>
    abstract val trackTime: Flowable<TrackTime>
    abstract val playState: Flowable<PlayState>
    abstract val availableControls: Flowable<List<PlayControl>>
    abstract val currentPlayQueueIndex: Flowable<Int>
    abstract fun invokeControlAction(control: PlayControl): Completable
    abstract fun seekToTime(time: Int) : Completable

    open val isLocal = false
    /**
     * These defaults emit one fixed value and complete: -1 for queueDuration and false for
     * stoppedState. Sources with live values override them.
     */
    open val queueDuration: Flowable<Long> get() = Flowable.just(-1L)
    open val stoppedState: Flowable<Boolean> get() = Flowable.just(false)
}

/*
 * Supplies a fixed, inert playback state for a source that has no live data. Every query returns
 * one constant value built from the source's name and media type, except track time, which never
 * emits. Both commands fail at once. No state is kept beyond the source given to the base class,
 * so calls may come in any order.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime

import io.reactivex.Completable
import io.reactivex.Flowable

class DefaultPlaybackSource(source: PlaySource) : PlaybackSource(source) {
    override fun getPlayInfo(): Flowable<PlayInfo> {
        // The fourth flag is true here, the slot that the Roon source fills with whether its
        // status is ERROR.
        return Flowable.just(
                PlayInfo(
                        source.name,
                        source.mediaType, false, true
                )
        )
    }

    override fun getPlayState(): Flowable<PlayState> {
        return Flowable.just(
                PlayState(
                        false,
                        PlaybackStatus.NONE,
                        MediaRepeat.NORMAL_PLAY
                )
        )
    }

    /**
     * The name goes in the first field and the other two are blank, the same field that the Roon
     * source fills in for empty metadata.
     */
    override fun getMetadata(): Flowable<PlayMetadata> {
        return Flowable.just(PlayMetadata(source.name, "", ""))
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return Flowable.just(listOf())
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        // never() emits nothing and never completes, so subscribers wait with no value rather than
        // getting a zero time.
        return Flowable.never()
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // A constant -1 stands in for a queue position.
        return Flowable.just(-1)
    }

    override fun invokeControlAction(control: PlayControl): Completable {
        // The error comes on subscription, not at call time; callers must handle it, since no
        // control is ever offered.
        return Completable.error(
            IllegalStateException("Default playback source doesn't support controls")
        )
    }

    override fun seekToTime(time: Int): Completable {
        return Completable.error(
            IllegalStateException("Default playback source doesn't support seek")
        )
    }
}

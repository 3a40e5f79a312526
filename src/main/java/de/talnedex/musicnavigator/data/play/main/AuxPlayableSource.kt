/*
 * Presents the AUX input as a play source that can be watched but not controlled. Play state comes
 * from a PlayDataHolder. Metadata shows the source name plus any artist name the holder reports.
 * Controls, seeking, queue index and track time are either fixed values or refused.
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

class AuxPlayableSource(tunnel: MicrocontrollerTunnel, source: PlaySource) :
    PlaybackSource(source) {

    private val playDataHolder = PlayDataHolder(tunnel, source)

    override fun getPlayInfo(): Flowable<PlayInfo> {
        return Flowable.just(
            PlayInfo(
                title = source.name,
                mediaType = source.mediaType,
                playQueueSupported = false,
                isStream = true,
                customIcon = source.customIcon
            )
        )
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        // The name-only item is emitted on subscription, so a title shows before the holder
        // reports an artist. Each later artist update yields the name with that artist in detail2.
        return Flowable.merge(
            Flowable.just(
                PlayMetadata(
                    detail1 = source.name,
                    detail2 = "",
                    detail3 = ""
                )
            ),
            playDataHolder.trackArtistSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                    PlayMetadata(
                        detail1 = source.name,
                        detail2 = it.name,
                        detail3 = ""
                    )
                }
        )
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return Flowable.just(listOf())
    }

    /**
     * never() neither emits nor completes, so a consumer waiting for a track time from this source
     * receives none.
     */
    override fun getTrackTime(): Flowable<TrackTime> {
        return Flowable.never()
    }

    /**
     * -1 is emitted once and the stream completes; PlayInfo already marks the play queue as
     * unsupported.
     */
    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        return Flowable.just(-1)
    }

    /**
     * Both commands fail on subscription with IllegalStateException instead of completing, so
     * callers must handle the error. This matches the empty control list above.
     */
    override fun invokeControlAction(control: PlayControl): Completable {
        return Completable.error(IllegalStateException("AUX doesn't support controls"))
    }

    override fun seekToTime(time: Int): Completable {
        return Completable.error(IllegalStateException("AUX doesn't support seek"))
    }

}

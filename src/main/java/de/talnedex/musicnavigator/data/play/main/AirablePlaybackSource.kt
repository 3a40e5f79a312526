/*
 * Exposes one Airable play source to the player, with behaviour split on whether its media type is
 * INTERNET_RADIO. Play state, metadata, track time, queue index and commands all come from a
 * private PlayDataHolder built on the same tunnel and source. The media type decides which control
 * set is offered and whether track time and queue index are replaced by fixed -1 values. For
 * radio, the control list is recomputed on every play state, so FAVORITE appears and disappears as
 * playback starts and stops.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class AirablePlaybackSource(tunnel: MicrocontrollerTunnel, source: PlaySource) :
    PlaybackSource(source) {

    private val playDataHolder = PlayDataHolder(tunnel, source)

    override fun getPlayInfo(): Flowable<PlayInfo> {
        // The source never changes for an instance, so the branch is picked once per subscription
        // and the result is always a single-item Flowable.
        return Flowable.just(source)
            .flatMap {
                if (it.mediaType != MediaType.INTERNET_RADIO) {
                    // In this branch the media type is not INTERNET_RADIO, so isStream evaluates
                    // to false; both branches share the title and disable the play queue.
                    Flowable.just(
                        PlayInfo(
                            title = source.name,
                            mediaType = source.mediaType,
                            playQueueSupported = false,
                            isStream = source.mediaType == MediaType.INTERNET_RADIO
                        )
                    )
                } else {
                    Flowable.just(
                        PlayInfo(
                            title = source.name,
                            mediaType = source.mediaType,
                            playQueueSupported = false,
                            isStream = true
                        )
                    )
                }
            }
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        return playDataHolder.metadata
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return Flowable.just(source.mediaType)
            .flatMap { mediaType ->
                if (mediaType != MediaType.INTERNET_RADIO) {
                    // For non-radio media the holder's stream, derived from CONTROLS, is passed on
                    // unchanged.
                    playDataHolder.getControlsForMediaStatus(CONTROLS)
                } else {
                    // switchMap drops the previous play-state subscription whenever the holder
                    // emits a new control list, so the check always runs against the latest list.
                    // The list is copied first, so the holder's own list is not changed. Example:
                    // list [STOP] with status PLAY gives [STOP, FAVORITE]; any other status gives
                    // [STOP].
                    playDataHolder.getControlsForMediaStatus(INTERNET_RADIO_CONTROLS)
                        .switchMap {
                            // Radio offers the favorite control only while playing
                            getPlayState().map { playState ->
                                val list = it.toMutableList()
                                println("AirablePlaybackSource: $playState, $it")
                                if (playState.status == PlaybackStatus.PLAY) {
                                    list.add(PlayControl.FAVORITE)
                                }
                                list
                            }
                        }
                }
            }.doOnNext { println("AirablePlaybackSource $it") }
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        return playDataHolder.currentTime
            .map {
                // Radio still emits once per holder time update, but each value is the fixed
                // TrackTime(-1, -1, false) instead of the holder's time.
                if (source.mediaType == MediaType.INTERNET_RADIO) {
                    TrackTime(-1, -1, false)
                } else {
                    it
                }
            }
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        return Flowable.just(source.mediaType).flatMap { mediaType ->
            if (mediaType != MediaType.INTERNET_RADIO) {
                // LATEST keeps only the newest track when the consumer lags, so intermediate
                // indices can be skipped.
                playDataHolder.currentTrackSubject.toFlowable(BackpressureStrategy.LATEST)
                    .map { it.currentTrack }
            } else {
                // Radio emits -1 once and the stream then completes.
                Flowable.just(-1)
            }
        }
    }

    /**
     * Commands and seeking go straight to the holder for every media type, radio included.
     */
    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

    companion object {
        private val CONTROLS = listOf(
            PlayControl.PREV,
            PlayControl.NEXT,
            PlayControl.PLAY
        )

        /**
         * Radio starts with STOP only; FAVORITE is appended at runtime in getAvailableControls.
         */
        private val INTERNET_RADIO_CONTROLS = listOf(
            PlayControl.STOP
        )
    }
}

/*
 * Presents a Bluetooth source to the player, with nearly every stream delegated to a
 * PlayDataHolder built on the same tunnel and source. Metadata opens with a name-only item before
 * the holder's updates. The control list follows each media status the holder reports: it is empty
 * on ERROR, and REPEAT and SHUFFLE are added only when the status does not forbid them.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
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

class BluetoothPlaybackSource(tunnel: MicrocontrollerTunnel, source: PlaySource) :
    PlaybackSource(source) {

    private val playDataHolder = PlayDataHolder(tunnel, source)

    override fun getPlayInfo(): Flowable<PlayInfo> {
        return Flowable.just(
            PlayInfo(
                title = source.name,
                mediaType = source.mediaType,
                playQueueSupported = false,
                isStream = true
            )
        )
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        // The name-only item is emitted on subscription, so detail1 is filled before the holder
        // sends any metadata.
        return Flowable.merge(
            Flowable.just(
                PlayMetadata(
                    detail1 = source.name,
                    detail2 = "",
                    detail3 = ""
                )
            ),
            playDataHolder.metadata
        )
    }

    /**
     * A fresh list is built for each media status, and LATEST keeps only the newest status if the
     * consumer lags. Example: noRepeat true with noShuffle false gives [PREV, NEXT, PLAY,
     * SHUFFLE].
     */
    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return playDataHolder.mediaStatusSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map { mediaStatus ->
                if (mediaStatus.status == PlaybackStatusEntity.ERROR) {
                    emptyList()
                } else {
                    // The copy keeps the companion CONTROLS list unchanged from one status to the
                    // next.
                    CONTROLS.toMutableList().also {
                        if (!mediaStatus.noRepeat) {
                            it.add(PlayControl.REPEAT)
                        }
                        if (!mediaStatus.noShuffle) {
                            it.add(PlayControl.SHUFFLE)
                        }
                    }
                }
            }
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        return playDataHolder.trackTime
    }

    /**
     * Unlike the radio case, the queue index always follows the holder's current track; LATEST
     * drops intermediate values under backpressure.
     */
    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        return playDataHolder.currentTrackSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it.currentTrack }
    }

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
    }

}

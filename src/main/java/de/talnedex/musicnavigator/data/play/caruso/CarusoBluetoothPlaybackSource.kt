/*
 * Adapts a play source on the Caruso device into reactive playback streams, reading play state,
 * metadata, track time and queue index from one PlayDataHolder built on the tunnel and source.
 * Control and seek requests go to the same holder, so reads and commands share its state. Metadata
 * passes through the inherited cover-art step, and the control list depends only on whether the
 * media status is ERROR.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

class CarusoBluetoothPlaybackSource(
    tunnel: CarusoMicrocontrollerTunnel,
    source: PlaySource,
    deviceRepository: DeviceRepository
) : CarusoPlaybackSource(tunnel, source, deviceRepository) {

    private companion object {
        /**
         * Offered whenever the media status is not ERROR; unlike the external-app source, it has
         * no SHUFFLE or REPEAT.
         */
        val CONTROLS = listOf(PlayControl.PREV, PlayControl.NEXT, PlayControl.PLAY)
    }

    private val playDataHolder = PlayDataHolder(tunnel, source)

    override fun getPlayInfo(): Flowable<PlayInfo> {
        // Emits once and never updates. Both flags are fixed false, while the external-app source
        // derives the fourth flag from the media status.
        return Flowable.just(
            PlayInfo(source.name, source.mediaType, false, false)
        )
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        return applyDeviceCoverArt(getTextMetadata())
    }

    // Emits the source name as a placeholder until the device reports metadata
    private fun getTextMetadata(): Flowable<PlayMetadata> {
        // Flowable.just emits synchronously on subscribe, so the placeholder comes first. Later
        // holder items pass through unchanged, and the placeholder is not sent again.
        return Flowable.merge(
            Flowable.just(
                PlayMetadata(source.name, "", "")
            ),
            playDataHolder.metadata
        )
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        // LATEST keeps only the newest status if the subscriber falls behind. For example, status
        // ERROR maps to an empty list, and any other status maps to PREV, NEXT and PLAY.
        return playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { if (it.status == PlaybackStatusEntity.ERROR) emptyList() else CONTROLS }
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        return playDataHolder.currentTime
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // Only the currentTrack field of each track update is exposed as the queue index.
        return playDataHolder.currentTrackSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { it.currentTrack }
    }

    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

}

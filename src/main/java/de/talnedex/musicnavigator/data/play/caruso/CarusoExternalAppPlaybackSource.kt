/*
 * Adapts an external-app play source on the Caruso device into reactive playback streams backed by
 * one PlayDataHolder. Play info follows the media status, and metadata falls back to the source
 * name when it is empty. The control list and track time pass through inherited device steps
 * before reaching subscribers. Control and seek requests are forwarded to the same holder, so
 * reads and commands share its state.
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

class CarusoExternalAppPlaybackSource(
    tunnel: CarusoMicrocontrollerTunnel,
    source: PlaySource,
    deviceRepository: DeviceRepository
) : CarusoPlaybackSource(tunnel, source, deviceRepository) {

    private companion object {
        /**
         * This is the full set, including SHUFFLE and REPEAT. It is passed through
         * applyDeviceAvailableControls rather than exposed directly.
         */
        val CONTROLS = listOf(
            PlayControl.PREV, PlayControl.NEXT, PlayControl.PLAY, PlayControl.SHUFFLE, PlayControl.REPEAT
        )
    }

    private val playDataHolder = PlayDataHolder(tunnel, source)

    override fun getPlayInfo(): Flowable<PlayInfo> {
        // Re-emits PlayInfo on every status update, keeping only the newest if the subscriber
        // lags. The fourth flag is true only for ERROR, so an ERROR status gives true and any
        // other status gives false.
        return playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { it.status }
            .map { PlayInfo(
                source.name, source.mediaType, false, it == PlaybackStatusEntity.ERROR
            ) }
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        return applyDeviceCoverArt(getTextMetadata())
    }

    // Falls back to the source name when the device reports no metadata
    private fun getTextMetadata(): Flowable<PlayMetadata> {
        // copy replaces only the first field with the source name and keeps the other fields as
        // the device reported them.
        return playDataHolder.metadata
            .map { if (it.isEmpty()) it.copy(source.name) else it }
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return applyDeviceAvailableControls(Flowable.just(CONTROLS))
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        // Holder times go through applyDeviceTimeControls before reaching subscribers.
        return applyDeviceTimeControls(playDataHolder.currentTime)
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // The index is fixed at -1, as in the default source, and the holder's track updates are
        // not used here.
        return Flowable.just(-1)
    }

    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

}

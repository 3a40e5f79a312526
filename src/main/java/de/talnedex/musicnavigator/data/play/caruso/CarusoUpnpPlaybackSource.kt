/*
 * Exposes a Caruso UPnP play source through the CarusoPlaybackSource interface by relaying streams
 * from a PlayDataHolder built on the device tunnel. Play state, text metadata, track time and
 * queue index come from the holder, and metadata also passes through the inherited
 * applyDeviceCoverArt. Play info and the control list are fixed values emitted once. Control and
 * seek requests are forwarded unchanged to the same holder, so reads and commands share one holder
 * per source instance.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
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

class CarusoUpnpPlaybackSource(
        tunnel: CarusoMicrocontrollerTunnel,
        source: PlaySource,
        deviceRepository: DeviceRepository
) : CarusoPlaybackSource(tunnel, source, deviceRepository) {

    /**
     * One holder per source instance; every stream and command below goes through it.
     */
    private val playDataHolder = PlayDataHolder(tunnel as MicrocontrollerTunnel, source)


    /**
     * Emits a single PlayInfo from the source's name and media type, with both boolean flags fixed
     * to false.
     */
    override fun getPlayInfo(): Flowable<PlayInfo>
        = Flowable.just(
                PlayInfo(this.source.name, this.source.mediaType, false, false)
        )

    override fun getPlayState(): Flowable<PlayState>
        = playDataHolder.playState

    override fun getMetadata(): Flowable<PlayMetadata>
        = applyDeviceCoverArt(this.getTextMetadata())

    private fun getTextMetadata(): Flowable<PlayMetadata> {
        return playDataHolder.metadata
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>>
        = Flowable.just(CONTROLS)

    /**
     * Marks every emitted time as seekable whatever the holder reports, which matches seekToTime
     * always being forwarded.
     */
    override fun getTrackTime(): Flowable<TrackTime>
        = playDataHolder.currentTime.map {
            return@map it.copy(seekSupported = true)
        }

    /**
     * The subject is turned into a Flowable with LATEST backpressure, so a slow subscriber only
     * sees the newest track index.
     */
    override fun getCurrentPlayQueueIndex(): Flowable<Int>
        = playDataHolder
                .currentTrackSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                    it.currentTrack
                }

    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

    private companion object {
        /**
         * Fixed control set; SHUFFLE and REPEAT are always offered here.
         */
        val CONTROLS = listOf(
                PlayControl.PREV,
                PlayControl.NEXT,
                PlayControl.PLAY,
                PlayControl.SHUFFLE,
                PlayControl.REPEAT
        )
    }

}

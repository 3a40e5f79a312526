/*
 * Exposes a Caruso USB play source through the CarusoPlaybackSource interface, reading play state,
 * metadata and time from a PlayDataHolder built on the device tunnel. The holder's media status
 * stream drives both the play info and the control list: an ERROR status sets the info's last flag
 * and empties the controls, and otherwise repeat and shuffle are added unless the status forbids
 * them. Empty metadata is filled with the source name, then passed through applyDeviceCoverArt.
 * Control and seek calls go to the same holder.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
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

class CarusoUsbPlaybackSource(
        tunnel: CarusoMicrocontrollerTunnel,
        source: PlaySource,
        deviceRepository: DeviceRepository
) : CarusoPlaybackSource(tunnel, source, deviceRepository) {

    private val playDataHolder = PlayDataHolder(tunnel as MicrocontrollerTunnel, source)


    /**
     * Re-emits on every media status update; LATEST keeps only the newest status when the
     * subscriber falls behind.
     */
    override fun getPlayInfo(): Flowable<PlayInfo>
        {
            return playDataHolder
                    .mediaStatusSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .map {
                        it.status
                    }
                    .map {
                        // Only the last flag varies: it is true exactly when the status is ERROR.
                        PlayInfo(this.source.name, this.source.mediaType, false, it == PlaybackStatusEntity.ERROR)
                    }
        }

    override fun getPlayState(): Flowable<PlayState>
        = playDataHolder.playState

    override fun getMetadata(): Flowable<PlayMetadata>
        = applyDeviceCoverArt(getTextMetadata())

    private fun getTextMetadata(): Flowable<PlayMetadata> {
        return playDataHolder
                .metadata
                .map {
                    // When the holder reports empty metadata, the source name is shown as detail1
                    // so the display is not blank.
                    if (it.isEmpty()) {
                        it.copy(detail1 = source.name)
                    } else {
                        it
                    }
                }
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>>
        {
            return playDataHolder
                    .mediaStatusSubject
                    .toFlowable(BackpressureStrategy.LATEST)
                    .map { mediaStatus ->
                        if (mediaStatus.status == PlaybackStatusEntity.ERROR) {
                            listOf()
                        } else {
                            // Copies the shared list before adding, so CONTROLS itself is never
                            // changed; for example noRepeat false and noShuffle true yields PREV,
                            // NEXT, PLAY, REPEAT.
                            CONTROLS.toMutableList().apply {
                                if (!mediaStatus.noRepeat) {
                                    this.add(PlayControl.REPEAT)
                                }
                                if (!mediaStatus.noShuffle) {
                                    this.add(PlayControl.SHUFFLE)
                                }
                            }
                        }
                    }
        }

    /**
     * Every emitted time is marked seekable, matching seekToTime being forwarded.
     */
    override fun getTrackTime(): Flowable<TrackTime>
        = playDataHolder.currentTime.map {
            return@map it.copy(seekSupported = true)
        }

    /**
     * Emits -1 once; this source never reports a queue position.
     */
    override fun getCurrentPlayQueueIndex(): Flowable<Int>
        = Flowable.just(-1)

    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

    private companion object {
        val CONTROLS = listOf(
                PlayControl.PREV,
                PlayControl.NEXT,
                PlayControl.PLAY
        )
    }

}

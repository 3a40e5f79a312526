/*
 * Exposes one play source as reactive streams of play info, state, metadata, available controls,
 * track time and queue index, mostly read from a PlayDataHolder tied to the tunnel and source.
 * Internet radio is handled apart from other media: its metadata carries the RDS text, its
 * controls are STOP plus FAVORITE while playing, its track time is fixed and its queue index is
 * -1. getMetadata feeds each metadata value into metadataSubject. The init block watches that
 * subject to clear the RDS text, so the clearing only happens while getMetadata is subscribed.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.model.tunnel.RdsTextEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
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
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

class CarusoAirablePlaybackSource(tunnel: CarusoMicrocontrollerTunnel, source: PlaySource, deviceRepository: DeviceRepository) :
    CarusoPlaybackSource(tunnel, source, deviceRepository) {
    /**
     * Supplies the state, metadata, time, current track and RDS text streams, and carries out
     * every control action and seek.
     */
    private val playDataHolder = PlayDataHolder(tunnel, source)
    /**
     * Keeps the latest metadata that getMetadata has emitted. It is written only as a side effect
     * of that stream and read by the RDS reset in init.
     */
    private val metadataSubject: BehaviorSubject<PlayMetadata> = BehaviorSubject.create()

    init {
        if (source.mediaType == MediaType.INTERNET_RADIO) {
            //RDS Text zurücksetzen, wenn sich Device ändert oder Metadaten sich ändern
            deviceRepository.getCurrentDevice().filter { it.connectionState == ConnectionState.CONNECTED }.switchMap {
                // switchMap restarts the watch for each connected device. skip(1) drops the first
                // cover-art metadata after a restart, which may be the value the subject replays,
                // so only later changes clear the RDS text.
                metadataSubject.filter { metadata -> metadata.updateCoverArt }.skip(1)
            }.subscribe {
                println("clear RDS")
                // An empty byte array becomes an empty string in getTextMetadata, which blanks
                // detail3.
                playDataHolder.rdsTextSubject.onNext(RdsTextEntity(source.id, byteArrayOf()))
            }
        }
    }

    override fun getPlayInfo(): Flowable<PlayInfo> =
        Flowable.just(source).flatMap { s ->
            if (s.mediaType != MediaType.INTERNET_RADIO) {
                // In this branch the mediaType comparison is always false, so the fourth flag is
                // false.
                Flowable.just(
                    PlayInfo(
                        source.name,
                        source.mediaType,
                        false,
                        source.mediaType == MediaType.INTERNET_RADIO
                    )
                )
            } else {
                // Radio passes true for the fourth flag and an explicit false as the fifth
                // argument.
                Flowable.just(
                    PlayInfo(
                        source.name, source.mediaType,
                        false, true, false
                    )
                )
            }
        }

    override fun getPlayState(): Flowable<PlayState> = playDataHolder.playState

    override fun getMetadata(): Flowable<PlayMetadata> {
        // Each emitted value is pushed into metadataSubject, which drives the RDS reset in init.
        return applyDeviceCoverArt(getTextMetadata()).doOnNext {
            metadataSubject.onNext(it)
        }
    }

    private fun getTextMetadata(): Flowable<PlayMetadata> {
        // For radio, combineLatest emits nothing until both metadata and an RDS text exist.
        // detail2 then holds details 2 and 3 joined, and detail3 holds the RDS text.
        return if (source.mediaType == MediaType.INTERNET_RADIO) {
            //die Metadaten um RDS Text ergänzen
            Flowable.combineLatest(
                playDataHolder.metadata,
                playDataHolder.rdsTextSubject.toFlowable(BackpressureStrategy.LATEST).map { String(it.text) },
                BiFunction<PlayMetadata, String, PlayMetadata> { metadata, rdsText ->
                    metadata.copy(
                        detail2 = formDetails2(metadata.detail2, metadata.detail3),
                        detail3 = rdsText
                    )
                })
        } else {
            playDataHolder.metadata
        }
    }

    /**
     * Details 2 und 3 zusammenführen, leere Teile auslassen
     */
    private fun formDetails2(part1: String?, part2: String?): String {
        // Example: ("Artist", "") gives "Artist", ("A", "B") gives "A • B", and two nulls give "".
        return listOfNotNull(part1, part2).filter { it.isNotEmpty() }.joinToString(" • ")
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> = applyDeviceAvailableControls(getControls())

    private fun getControls(): Flowable<List<PlayControl>> =
        Flowable.just(source.mediaType).flatMap {
            //Radio Wiedergabe hat nur Stop
            if (it != MediaType.INTERNET_RADIO) {
                Flowable.just(CONTROLS)
            } else {
                // The list is rebuilt on every play state: STOP alone, with FAVORITE added while
                // the status is PLAY.
                Flowable.just(INTERNET_RADIO_CONTROLS).switchMap { controls ->
                    getPlayState().map {
                        // Works on a copy so the shared companion list is never changed.
                        controls.toMutableList().apply {
                            println("AirablePlaybackSource: $it, $controls")
                            if (it.status == PlaybackStatus.PLAY) {
                                add(PlayControl.FAVORITE)
                            }
                        }
                    }
                }
            }
        }.doOnNext {
            println("AirablePlaybackSource ${it}")
        }

    override fun getTrackTime(): Flowable<TrackTime> = playDataHolder.currentTime.map {
        if (source.mediaType == MediaType.INTERNET_RADIO) {
            // Radio replaces every holder time with fixed -1 values and seeking disabled, but
            // still emits only when currentTime does.
            TrackTime(-1, -1, false)
        } else {
            // Other media keep the holder's times and always allow seeking.
            it.copy(seekSupported = true)
        }
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> =
        Flowable.just(source.mediaType).flatMap {
            if (it != MediaType.INTERNET_RADIO) {
                playDataHolder.currentTrackSubject.toFlowable(BackpressureStrategy.LATEST)
                    .map { it.currentTrack }
            } else {
                // Radio has no queue, so -1 is emitted once.
                Flowable.just(-1)
            }
        }


    override fun invokeControlAction(control: PlayControl): Completable =
        playDataHolder.invokeControlAction(control)

    override fun seekToTime(time: Int): Completable = playDataHolder.seekToTime(time)

    private companion object {
        // Controls for every media type except internet radio.
        val CONTROLS = listOf(
            PlayControl.PREV, PlayControl.NEXT, PlayControl.PLAY, PlayControl.SHUFFLE, PlayControl.REPEAT
        )

        val INTERNET_RADIO_CONTROLS = listOf(PlayControl.STOP)
    }
}

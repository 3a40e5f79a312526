/*
 * Presents a local playback queue, driven through LocalPlayer, as a PlaybackSource, merging queue
 * state from the player with device state that PlayDataHolder receives over the microcontroller
 * tunnel. The constructor starts three subscriptions that are never disposed: one copies the
 * device's repeat mode into the player and resets the queue size when the device plays content of
 * its own, one clears the queue's busy flag once the device plays, and one marks the queue
 * inactive on a playlist stop event. The getters join player and holder streams with
 * combineLatest, so each one emits only after all of its inputs have emitted at least once. A row
 * with a null contentFormat is treated as radio, and USB_MEDIA sources take their metadata and
 * duration from the device side.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5

import java.util.concurrent.TimeUnit

open class LocalQueuePlaybackSource(source: PlaySource, private val player: LocalPlayer, tunnel: MicrocontrollerTunnel):
    PlaybackSource(source) {

    /**
     * Worked out once from the constructor's source; getTrackTime uses it to blank the time
     * display for internet radio.
     */
    private val sourceMediatype: MediaTypeEntity = PlaySourceMapper.mapToEntity(source).mediaType

    /**
     * Protected so that subclasses can use the same holder, and with it the same tunnel-backed
     * device state.
     */
    protected val playDataHolder: PlayDataHolder = PlayDataHolder(tunnel, source)

    /**
     * Written on every media status and read by the stop-event filter; while it is still null, no
     * stop event passes.
     */
    private var lastMediaType: MediaTypeEntity? = null
    /**
     * Last non-empty device metadata seen in getMetadataForTracks; later device emissions equal to
     * it are dropped after the debounce.
     */
    var lastDeviceMetadata: PlayMetadata = PlayMetadata("", "", "")
    init {
        // Status flow: record the media type, push the repeat mode to the player for APP_CONTROL,
        // then keep only PLAY from any other media type. switchMap drops a repeat write that is
        // still pending when a newer status arrives.
        playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { lastMediaStatus ->
                println("LocalQueuePlaybackSource: queue playback lastMediaStatus = $lastMediaStatus")
                lastMediaType = lastMediaStatus.mediaType
            }
            .switchMap { mediaState ->
                println("LocalQueuePlaybackSource: queue playback: shuffle_repeat = ${mediaState.repeat}")
                if ( mediaState.mediaType == MediaTypeEntity.APP_CONTROL) {
                    // Maps by enum constant name, so the entity's repeat names must exist in
                    // MediaRepeat; any other name makes valueOf throw, which ends this
                    // subscription.
                    player.setQueueRepeatState(MediaRepeat.valueOf(mediaState.repeat.name))
                        .andThen(Flowable.just(mediaState))
                } else {
                    Flowable.just(mediaState)
                }
            }
            .filter { mediaState ->
                mediaState.status == PlaybackStatusEntity.PLAY && mediaState.mediaType != MediaTypeEntity.APP_CONTROL
            }
            .flatMapCompletable {
                // take(1) looks only at the current active flag, and the filter goes on only when
                // the queue is inactive, meaning the device is playing without the queue; the
                // queue size is then saved as 0, 0 for the current queue type.
                player.getQueueActive()
                    .take(1)
                    .filter { !it }
                    .doOnNext {
                        println("queue playback: $sourceMediatype - playback from device")
                    }
                    .flatMapCompletable {
                        player.getQueueType()
                            .take(1)
                            .flatMapCompletable { queueType ->
                                player.saveQueueSize(0, 0, queueType)
                            }
                    }
            }
            .subscribe()

        // Each PLAY report from the device sets the busy flag back to false, which re-enables the
        // device-driven metadata in getMetadataForTracks and the stopped state.
        playDataHolder.playState.filter { playState ->
            playState.status == PlaybackStatus.PLAY
        }.flatMapCompletable {
            player.setQueueBusyState(false)
        }.subscribe()

        // Only taken into account while the last media status was APP_CONTROL.
        tunnel.playlistStopEvent
            .filter { lastMediaType == MediaTypeEntity.APP_CONTROL }
            .flatMapCompletable {
                println("queue playback: source = ${source.mediaType} stopEvent, mediaState = ${playDataHolder.mediaStatusSubject.value}")
                // Stop-Event nur übernehmen, wenn das Gerät weder spielt noch pausiert
                if (
                    playDataHolder.mediaStatusSubject.value?.status !in listOf(PlaybackStatusEntity.PLAY, PlaybackStatusEntity.PAUSE)
                ) {
                    println("queue playback: source = ${source.mediaType} stopEvent accepted")
                    // A status that is still null counts as neither PLAY nor PAUSE, so the stop is
                    // accepted then too.
                    player.setQueueActive(false)
                } else {
                    Completable.complete()
                }

            }.subscribe()
    }

    /**
     * Emits a default PlayInfo at once, then one per current row; only rows without a
     * contentFormat set the second flag to true.
     */
    override fun getPlayInfo(): Flowable<PlayInfo> {
        return Flowable.merge(
            Flowable.just(PlayInfo(source.name, source.mediaType, true, false, false, false, true)),
            player.getCurrentRow().map { row ->
                row.contentFormat == null
            }
                .map {
                    if ( it ) {
                        PlayInfo(source.name, source.mediaType, true, true, false, false, true)
                    } else {
                        PlayInfo(source.name, source.mediaType, true, false, false, false, true)
                    }

                }
        )
    }

    /**
     * Device play state overlaid with the player's busy and repeat values; emits nothing until all
     * three sources have emitted.
     */
    override fun getPlayState(): Flowable<PlayState> {
        return Flowable.combineLatest(
            player.getQueueBusyState(),
            player.getQueueRepeatState(),
            playDataHolder.playState.doOnNext {
                println("LocalQueuePlaybackSource: getPlayState: dataHolder.playState = $it")
            },
            Function3 {b: Boolean, er: MediaRepeat, p: PlayState ->
                p.copy(busy = b, repeat = er)
            }
        )
    }

    /**
     * Picks one metadata stream per row, and switchMap drops the previous choice when the row
     * changes: radio rows use stream info, USB rows with a format use device tags, and all others
     * use the track logic.
     */
    override fun getMetadata(): Flowable<PlayMetadata> {
        return player.getCurrentRow().switchMap { row ->
            if (row.contentFormat == null) {
                getMetadataForRadio()
            } else {
                if (source.mediaType == MediaType.USB_MEDIA) {
                    getMetadataFromDevice()
                } else {
                    getMetadataForTracks()
                }
            }
        }.doOnNext { println("GetTrackMetadata: $it") }
    }

    /**
     * Falls back to the row name in the second field while the queue is busy or while the device
     * sends empty name, artist and album. getPlayState is subscribed here again, so the player's
     * busy and repeat streams gain another subscriber.
     */
    private fun getMetadataFromDevice(): Flowable<PlayMetadata> {
        return Flowable.combineLatest(
            player.getCurrentRow(),
            getPlayState(),
            playDataHolder.trackNameSubject.toFlowable(BackpressureStrategy.LATEST).map { it.name },
            playDataHolder.trackArtistSubject.toFlowable(BackpressureStrategy.LATEST).map { it.name },
            playDataHolder.albumNameSubject.toFlowable(BackpressureStrategy.LATEST).map { it.name },
            Function5 { r: BrowseRow, state: PlayState, name: String, artist: String, album: String ->
                if (state.busy) {
                    PlayMetadata("", r.name, "")
                } else if (name.isEmpty() && artist.isEmpty() && album.isEmpty()) {
                    PlayMetadata("", r.name, "")
                } else {
                    PlayMetadata(name, artist, album)
                }
            }
        )
    }

    /**
     * Puts the device track name first, the row name second and the player's stream info fourth;
     * while busy, only the row name is shown.
     */
    private fun getMetadataForRadio(): Flowable<PlayMetadata> {
        return Flowable.combineLatest(
            playDataHolder.trackNameSubject.toFlowable(BackpressureStrategy.LATEST).map { it.name },
            player.getCurrentRow(),
            getPlayState(),
            player.getCurrentStreamInfo(),
            Function4 { n: String, r: BrowseRow, state: PlayState, streamInfo: String ->
                if (state.busy) {
                    PlayMetadata("", r.name, "")
                } else {
                    PlayMetadata(n, r.name, "", streamInfo)
                }
            }
        )
    }

    /**
     * A row index of -1 yields empty metadata. Device metadata is used only when the queue is not
     * busy, after a 1000 ms debounce and only if it differs from lastDeviceMetadata. playState
     * takes no part in the result, but it holds back output until it has emitted.
     */
    private fun getMetadataForTracks(): Flowable<PlayMetadata> {
        return Flowable.combineLatest(
            player.getCurrentRow().map { r ->
                if (r.index!=-1) {
                    PlayMetadata(r.name, r.detail1 ?: "", r.detail2 ?: "", streamQuality = r.streamQuality)
                } else PlayMetadata("", "", "")
            },
            // solange die Queue beschäftigt ist, werden die Metadaten der Zeile genutzt
            player.getQueueBusyState().switchMap { busy ->
                if (busy) {
                    Flowable.just(PlayMetadata("", "", ""))
                } else {
                    getDeviceMetadata()
                    .debounce(1000, TimeUnit.MILLISECONDS)
                        .filter { pm ->
                            pm != lastDeviceMetadata
                        }

                }

            },
            playDataHolder.playState,
            Function3 { r: PlayMetadata, device: PlayMetadata, playState: PlayState ->
                println("GetTrackMetadata: $playState, row=[${r.detail1}], device=[${device.detail1}]")
                // Non-empty device metadata wins and keeps the row's streamQuality; while busy,
                // the device branch emits empty metadata, so the row is shown.
                if (!device.isEmpty()) lastDeviceMetadata = device
                if (!device.isEmpty()) device.copy(streamQuality = r.streamQuality) else r
            }

        )
    }

    private fun getDeviceMetadata(): Flowable<PlayMetadata> = playDataHolder.metadata


    /**
     * Priority order: an inactive queue shows only PLAY, then radio, then ready, then the default.
     * NEXT is removed on the last row unless repeat is on. For example, with queueSize 5,
     * row.index 4 and repeat off, ACTIVE_CONTROLS becomes PREV, PLAY, REPEAT.
     */
    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return Flowable.combineLatest(
            player.getCurrentRow(),
            player.getQueueActive(),
            player.getQueueReady(),
            player.getQueueSize(),
            player.getQueueRepeatState(),
            Function5 {
                    row: BrowseRow, isActive: Boolean, isReady: Boolean, queueSize: Int, repeatState: MediaRepeat ->
                val controls = when {
                    !isActive -> {
                        STOPPED_CONTROLS
                    }
                    row.contentFormat == null -> {
                        ACTIVE_RADIO_CONTROLS
                    }
                    isReady -> {
                        ACTIVE_READY_CONTROLS
                    }
                    else -> {
                        ACTIVE_CONTROLS
                    }
                }.toMutableList()
                if (
                    row.index == queueSize -1 &&
                    !repeatState.isRepeat() &&
                    controls.contains(PlayControl.NEXT)
                ) controls.remove(PlayControl.NEXT)

                controls.toList()
            }

        )


    }

    /**
     * On FULL_STOP or ERROR the position resets to 0 and seeking is turned off. Internet radio
     * always reports TrackTime(-1, -1, false), which passes the final filter, while any time with
     * a total of 0 is never emitted.
     */
    override fun getTrackTime(): Flowable<TrackTime> {

        return Flowable.combineLatest(
            playDataHolder.currentTime,
            playDataHolder.playState,
            BiFunction {t: TrackTime, s: PlayState ->
                if (
                    s.status == PlaybackStatus.FULL_STOP ||
                    s.status == PlaybackStatus.ERROR
                ) {
                    t.copy(current = 0, seekSupported = false)
                } else t
            })
            .map { timeState ->
                if (sourceMediatype == MediaTypeEntity.INTERNET_RADIO ) TrackTime(-1, -1, false)
                else timeState
            }
            .filter { it.total != 0 }
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // Adds one to the player's track number, so track 0 is reported as 1.
        return player.getCurrentTrack().map { it + 1 }

    }

    override fun getQueueDuration(): Flowable<Long> {
        // bei Radio und USB die Dauer der Basisklasse, sonst die Dauer der Queue
        return player.getCurrentRow().map { r ->
            r.contentFormat == null || source.mediaType == MediaType.USB_MEDIA
        }
            .switchMap {
                // Chosen again for every row emission; switchMap drops the duration stream used
                // before.
                if (it) super.getQueueDuration() else player.getQueueDuration()
            }
    }

    override fun invokeControlAction(control: PlayControl): Completable {
        // FAVORITE goes to the device through the holder; every other control goes to the local
        // player.
        return if (control == PlayControl.FAVORITE) {
            playDataHolder.invokeControlAction(control)
        } else {
            player.invokeControlAction(control)
        }
    }

    override fun seekToTime(time: Int): Completable {
        // Seeking always goes to the device, whatever the row type.
        return playDataHolder.seekToTime(time)
    }

    /**
     * A busy queue always reports not stopped; for example, stopped=true with busy=true gives
     * false.
     */
    override fun getStoppedState(): Flowable<Boolean> {
        return Flowable.combineLatest(
            player.getQueueStoppedState(),
            player.getQueueBusyState(),
            BiFunction { stopped: Boolean, busy: Boolean ->
                if ( busy ) false else stopped
            }
        )
    }

    override fun isLocal(): Boolean = true

    companion object {
        val DISABLED_STATES = listOf(
            PlaybackStatus.NONE,
            PlaybackStatus.ERROR,
            PlaybackStatus.UNDEFINED
        )

        /**
         * Used for an active queue whose row has a format but is not ready; it has no SHUFFLE.
         */
        val ACTIVE_CONTROLS = listOf(
                PlayControl.PREV,
                PlayControl.NEXT,
                PlayControl.PLAY,
                PlayControl.REPEAT
            )

        /**
         * Radio rows offer only STOP and FAVORITE, so the NEXT removal in getAvailableControls
         * never changes them.
         */
        val ACTIVE_RADIO_CONTROLS = listOf(
            PlayControl.STOP,
            PlayControl.FAVORITE
        )

        /**
         * Same as ACTIVE_CONTROLS plus SHUFFLE, used once the queue reports ready.
         */
        val ACTIVE_READY_CONTROLS = listOf(
            PlayControl.PREV,
            PlayControl.NEXT,
            PlayControl.PLAY,
            PlayControl.REPEAT,
            PlayControl.SHUFFLE
        )

        val STOPPED_CONTROLS = listOf(
            PlayControl.PLAY
        )
    }

}

/*
 * Publishes playback info, play state, metadata, track time, available controls and current queue
 * position for a CD source on the device, all as RxJava streams. Most live state is read from a
 * PlayDataHolder built on the same tunnel and source, while queue contents and duration come from
 * DeviceQueueBrowseSource. Title and artist pushed by the device win over the queue row at the
 * current position, which is reported 1-based and converted back when rows are indexed. Control
 * and seek requests are forwarded to the holder.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.data.model.tunnel.TimeInfoEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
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
import io.reactivex.functions.Function3

/**
 * Client model for the Caruso CD transport.
 */
class CarusoCdPlaybackSource constructor(private val tunnel: CarusoMicrocontrollerTunnel,
                                         source: PlaySource,
                                         deviceRepository: DeviceRepository,
                                         private val deviceQueueBrowseSource: DeviceQueueBrowseSource) :
    CarusoPlaybackSource(tunnel, source, deviceRepository) {

    private companion object {
        /**
         * Fixed control set shared by every emission of getAvailableControls; it is never modified
         * in place.
         */
        val CONTROLS = listOf(PlayControl.PREV, PlayControl.NEXT,
                              PlayControl.PLAY, PlayControl.EJECT,
                              PlayControl.REPEAT)
    }

    /**
     * Shared state holder whose subjects feed getPlayState, getTrackTime, getCurrentPlayQueueIndex
     * and the metadata streams.
     */
    private val playDataHolder = PlayDataHolder(tunnel, source)

    /**
     * combineLatest emits only after both the queue list and the play state have emitted once; the
     * play state value is ignored and only triggers re-emission, so every state change republishes
     * the info with playQueueSupported recomputed, e.g. a queue of size 0 gives false.
     */
    override fun getPlayInfo(): Flowable<PlayInfo> {
        return Flowable.combineLatest(Flowable.just(PlayInfo(source.name,
                                                             source.mediaType,
                                                             true,
                                                             false)),
            deviceQueueBrowseSource.getQueueList(),
            getPlayState(),
            Function3<PlayInfo, BrowseListEntity, PlayState, PlayInfo> { playInfo, queueList, playState ->
                playInfo.copy(playQueueSupported = (queueList.size > 0),
                              metadataFromQueue = true)
            })
    }

    override fun getPlayState(): Flowable<PlayState> {
        return playDataHolder.playState
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        return applyDeviceCoverArt(getTextMetadata())
    }

    /**
     * Whenever the device metadata reports isEmpty(), the queue-derived metadata is used instead;
     * both inputs start with an empty entry, so this emits immediately.
     */
    private fun getTextMetadata(): Flowable<PlayMetadata> {
        return Flowable.combineLatest(getDeviceMetadata(), getCurrentTrackMetadata(), BiFunction { device, queue ->
            if (device.isEmpty()) queue else device
        })
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return getPlayState()
            .map {
                // If we are stopped, remove PLAY from the list.
                if (it.status != PlaybackStatus.STOP) {
                    // Any status other than STOP keeps all five controls.
                    CONTROLS
                } else {
                    // A copy is edited so the shared CONTROLS list stays intact; the stopped
                    // result is PREV, NEXT, EJECT, REPEAT.
                    val m = CONTROLS.toMutableList()
                    m.remove(PlayControl.PLAY)

                    m.toList()
                }
            }
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        // Two merged branches: a STOP or NONE status emits TrackTime(-1, -1, no seek), and any
        // other state turns each current-time update into a seekable TrackTime.
        return Flowable.merge(playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST) // recognize stopping
            .filter { (it.status == PlaybackStatusEntity.STOP) || (it.status == PlaybackStatusEntity.NONE) }
            .flatMap {
                println("queue time: FULL_STOP")
                Flowable.just(TrackTime(current = -1,
                                        total = -1,
                                        seekSupported = false))
            },
            playDataHolder.currentTrackTimeSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { playDataHolder.mediaStatusSubject.value != null }
                .filter {
                    (playDataHolder.mediaStatusSubject.value?.status
                        ?: null) != PlaybackStatusEntity.NONE && (playDataHolder.mediaStatusSubject.value?.status ?: null) != PlaybackStatusEntity.STOP
                }
                .flatMap {
                    // The second branch is skipped until some status has arrived and while it is
                    // STOP or NONE, so the two branches do not both emit for the same state.
                    println("queue time: current = ${it}, total = ${playDataHolder.totalTrackTimeSubject.value}, status = ${playDataHolder.mediaStatusSubject.value}")
                    // An invalid timeInfo yields current -1 and total -1; otherwise the total is
                    // the latest total-time value, or 0 if none has arrived, e.g. time 42 with
                    // total 180 gives TrackTime(42, 180, true).
                    Flowable.just(TrackTime(current = if (it.timeInfo == TimeInfoEntity.INVALID_VALUE) -1 else it.time,
                                            total = if (it.timeInfo != TimeInfoEntity.INVALID_VALUE) (playDataHolder.totalTrackTimeSubject.value?.time
                                                ?: 0) else -1,
                                            seekSupported = true))
                }
                .doOnError {
                    // After logging, the time branch is replaced by a single TrackTime read from
                    // the subjects at the moment of failure (defer delays the read), then
                    // completes; the stop branch keeps running.
                    println("queue time: error ${it}")
                    it.printStackTrace()
                }
                .onErrorResumeNext(
                    Flowable.defer { Flowable.just(TrackTime(current = playDataHolder.currentTrackTimeSubject.value?.time
                        ?: 0,
                                            total = playDataHolder.totalTrackTimeSubject.value?.time
                                                ?: 0,
                                            seekSupported = true)) }
                ))

    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        // Maps the tunnel's selected station for this source to a 1-based index, e.g. station 0
        // gives 1; NONE, ERROR and FULL_STOP give -1, and with no status received yet the index is
        // still reported.
        return tunnel.stationSelectForSource(source.id)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { selectedStation ->
                playDataHolder.mediaStatusSubject.value?.let {
                    when (it.status) {
                        PlaybackStatusEntity.NONE -> -1
                        PlaybackStatusEntity.ERROR -> -1
                        PlaybackStatusEntity.FULL_STOP -> -1
                        else -> selectedStation.station + 1
                    }
                } ?: selectedStation.station + 1
            }
    }

    override fun getQueueDuration(): Flowable<Long> {
        return deviceQueueBrowseSource.getDeviceQueueDuration()
    }

    override fun invokeControlAction(control: PlayControl): Completable {
        // Delegates to the holder, which owns the command path to the device.
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

    private fun getDeviceMetadata(): Flowable<PlayMetadata> {
        // The empty entry lets combineLatest in getTextMetadata start at once; each name or artist
        // update is paired with the latest value of the other subject, or "" if it has none.
        return Flowable.merge(Flowable.just(PlayMetadata("",
                                                         "",
                                                         "")),
            playDataHolder.trackNameSubject.toFlowable(BackpressureStrategy.LATEST).map {
                PlayMetadata(it.name,
                             playDataHolder.trackArtistSubject.value?.name ?: "",
                             "")
            },
            playDataHolder.trackArtistSubject.toFlowable(BackpressureStrategy.LATEST).map {
                PlayMetadata(playDataHolder.trackNameSubject.value?.name ?: "",
                             it.name,
                             "")
            })
    }

    private fun getCurrentTrackMetadata(): Flowable<PlayMetadata> {
        // Also starts with an empty entry; index -1 is dropped, the full queue row list is
        // fetched, and row track - 1 is picked, so index 3 reads row 2. Empty row lists emit
        // nothing.
        return Flowable.merge(Flowable.just(PlayMetadata("",
                                                         "",
                                                         "")),
            Flowable.combineLatest(deviceQueueBrowseSource.getQueueList(),
                getCurrentPlayQueueIndex().distinctUntilChanged(),
                BiFunction<BrowseListEntity, Int, Pair<BrowseListEntity, Int>> { queueList, currentTrack -> Pair(queueList, currentTrack) })
                .filter { it.second != -1 }
                .flatMap { (queueList, track) ->
                    deviceQueueBrowseSource.getRows(queueList, 0, queueList.size)
                        .filter { it.isNotEmpty() }
                        .map { it[track - 1] }
                        .toFlowable()
                }
                .map {
                    // The row's detail1 becomes the artist and detail2 the third field, with nulls
                    // turned into "".
                    PlayMetadata(it.name,
                                 it.detail1 ?: "",
                                 it.detail2 ?: "")
                })
    }
}

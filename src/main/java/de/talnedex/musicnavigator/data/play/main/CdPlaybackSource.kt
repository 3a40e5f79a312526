/*
 * Builds the CD playback view from a microcontroller tunnel and the device queue, exposing play
 * info, state, metadata, track time, queue index and controls as RxJava streams. A PlayDataHolder
 * owns the tunnel-side subjects for status, track, time and names, and nearly every stream here
 * reads from them, often mixing one subject's emissions with another's latest value. Metadata and
 * the queue index are tied together: the queue index picks a row from the device queue, and that
 * row fills in metadata when the device sends no track text.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.data.model.tunnel.TimeInfoEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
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

class CdPlaybackSource(
    tunnel: MicrocontrollerTunnel,
    source: PlaySource,
    private val deviceQueueBrowseSource: DeviceQueueBrowseSource
): PlaybackSource(source) {

    /**
     * Owns the subjects read throughout this class and receives the control and seek calls.
     */
    private val playDataHolder = PlayDataHolder(tunnel, source)

    /**
     * Emits nothing until the queue list and play state have each emitted once. Queue support is
     * true for any non-empty queue, and metadata comes from the queue in every state except
     * FULL_STOP.
     */
    override fun getPlayInfo(): Flowable<PlayInfo>
        = Flowable.combineLatest(Flowable.just(PlayInfo(source.name, source.mediaType, true, false)),
            deviceQueueBrowseSource.getQueueList(), this.getPlayState(),
            { info, queue, state ->
                info.copy(playQueueSupported = queue.size > 0,
                    metadataFromQueue = !SHOW_SOURCE_STATES.contains(state.status))
            })
    override fun getPlayState(): Flowable<PlayState>
        = playDataHolder.playState

    /**
     * Both inputs start with an empty PlayMetadata, so this emits at once. The device-reported
     * text wins unless it reports empty, in which case the queue row is shown.
     */
    override fun getMetadata(): Flowable<PlayMetadata>
        = Flowable.combineLatest(deviceMetadata, currentTrackMetadata, { device, queue ->
            if (device.isEmpty()) queue else device
        })

    override fun invokeControlAction(control: PlayControl): Completable {
        return playDataHolder.invokeControlAction(control)
    }

    override fun seekToTime(time: Int): Completable {
        return playDataHolder.seekToTime(time)
    }

    /**
     * Hands the fixed CONTROLS list to the holder, which derives the controls offered for the
     * current media status.
     */
    override fun getAvailableControls(): Flowable<List<PlayControl>>
        = playDataHolder.getControlsForMediaStatus(CONTROLS)

    /**
     * Merges two branches: one reacts to status changes into FULL_STOP or NONE, the other to every
     * current-time update while a status other than NONE is known.
     */
    override fun getTrackTime(): Flowable<TrackTime>
        = Flowable.merge(
            (playDataHolder.mediaStatusSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .filter { it.status == PlaybackStatusEntity.FULL_STOP || it.status == PlaybackStatusEntity.NONE }
                .flatMap {
                    println("queue time: status = ${it.status}, current = ${playDataHolder.currentTrackTimeSubject.value}")
                    // No media: both times are -1 as a "no time" marker.
                    if (it.status == PlaybackStatusEntity.NONE) {
                        Flowable.just(TrackTime(-1, -1, false))
                    }
                    else {
                        // Stopped with an invalid current time also reports no time.
                        if (playDataHolder.currentTrackTimeSubject.value?.timeInfo == TimeInfoEntity.INVALID_VALUE) {
                            Flowable.just(TrackTime(-1, -1, false))
                        }
                        else {
                            println("queue time: FULL_STOP")
                            // Stopped with a valid time: waits for the first real total media time
                            // and reports position zero, e.g. a total of 3000 gives TrackTime(0,
                            // 3000, false).
                            playDataHolder.totalMediaTimeSubject.toFlowable(BackpressureStrategy.LATEST)
                                .filter { it.time != -1 }
                                .take(1)
                                .map { TrackTime(0, it.time, false) }
                        }
                    }
                }
                  ),
            (playDataHolder.currentTrackTimeSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { playDataHolder.mediaStatusSubject.value != null }
                .filter { playDataHolder.mediaStatusSubject.value?.status != PlaybackStatusEntity.NONE }
                .flatMap {
                    println("queue time: current = $it, total = ${playDataHolder.totalTrackTimeSubject.value}, status = ${playDataHolder.mediaStatusSubject.value}")
                    // An invalid time info turns both values into -1; otherwise the total is the
                    // latest track total, or 0 if none has arrived yet.
                    val current =
                        if (it.timeInfo == TimeInfoEntity.INVALID_VALUE) -1 else it.time
                    val total =
                        if (it.timeInfo == TimeInfoEntity.INVALID_VALUE) -1 else playDataHolder.totalTrackTimeSubject.value?.time
                            ?: 0
                    // The filters above make the status non-null here; any exception in this
                    // branch is swapped by onErrorResumeNext for one snapshot of the latest
                    // values, after which this branch ends.
                    Flowable.just(TrackTime(
                        current,
                        total,
                        (playDataHolder.mediaStatusSubject.value?.gotoTime)!!
                    ))
                }
                .doOnError {
                    println("queue time: error $it")
                    it.printStackTrace()
                }
                .onErrorResumeNext(
                    Flowable.defer { Flowable.just(
                        TrackTime(
                            playDataHolder.currentTrackTimeSubject.value?.time ?: 0,
                            playDataHolder.totalTrackTimeSubject.value?.time ?: 0,
                            playDataHolder.mediaStatusSubject.value?.gotoTime ?: false
                        )
                    ) }
                )
                )
        )

    /**
     * Emits -1 whenever no queue entry is playing. Track changes are masked by the latest status,
     * and state changes re-emit the index when PLAY resumes.
     */
    override fun getCurrentPlayQueueIndex(): Flowable<Int>
        = Flowable.merge(
            (playDataHolder.currentTrackSubject.toFlowable(BackpressureStrategy.LATEST)
                .map {
                    val status = playDataHolder.mediaStatusSubject.value
                    // Before any status has arrived, the raw track number passes through.
                    if (status == null) {
                        it.currentTrack
                    }
                    else {
                        if (status.status != PlaybackStatusEntity.NONE
                            && status.status != PlaybackStatusEntity.ERROR
                            && status.status != PlaybackStatusEntity.FULL_STOP
                        ) {
                            it.currentTrack
                        }
                        else {
                            -1
                        }
                    }
                }),
            (playDataHolder.playState
                .filter { it.status == PlaybackStatus.NONE
                        || it.status == PlaybackStatus.ERROR
                        || it.status == PlaybackStatus.FULL_STOP
                        || it.status == PlaybackStatus.PLAY
                }
                .map {
                    // Of the filtered states only PLAY restores the last known track; NONE, ERROR
                    // and FULL_STOP all clear it.
                    if (it.status == PlaybackStatus.PLAY) {
                        playDataHolder.currentTrackSubject.value?.currentTrack ?: -1
                    } else {
                        -1
                    }
                })
        )

    override fun getQueueDuration(): Flowable<Long>
        = deviceQueueBrowseSource.getDeviceQueueDuration()

    /**
     * Starts empty, then each name or artist update is paired with the other's latest value; the
     * third field is always empty.
     */
    private val deviceMetadata: Flowable<PlayMetadata>
        get() = Flowable.merge((Flowable.just(PlayMetadata("", "", ""))),
        (playDataHolder.trackNameSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                PlayMetadata(it.name, playDataHolder.trackArtistSubject.value?.name ?: "", "")
            }), (playDataHolder.trackArtistSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .map {
                    PlayMetadata(playDataHolder.trackNameSubject.value?.name ?: "", it.name, "")
                })
        )

    /**
     * The queue index is 1-based, so index 3 in a 5-row queue reads row 2. Indexes of -1, 0 or
     * past the end are dropped, and all rows are fetched before one is picked.
     */
    private val currentTrackMetadata: Flowable<PlayMetadata>
        get() = Flowable.merge(Flowable.just(PlayMetadata("", "", "")),
            (Flowable.combineLatest(deviceQueueBrowseSource.getQueueList(),
                getCurrentPlayQueueIndex().distinctUntilChanged(), { t1, t2 -> Pair(t1, t2) },
                ).filter { it.second in 1..it.first.size }
                .flatMap { queue ->
                    deviceQueueBrowseSource
                        .getRows(queue.first, 0, queue.first.size)
                        .filter { it.isNotEmpty() }
                        .map { it[queue.second-1] }
                        .toFlowable()
                }.map {
                    PlayMetadata(it.name, it.detail1 ?: "", it.detail2 ?: "")
                }
            ))

    private companion object {
        // FULL_STOP is the only state in which play info does not take metadata from the queue.
        val SHOW_SOURCE_STATES = listOf(PlaybackStatus.FULL_STOP)
        // Fixed set of controls this source can offer; the holder narrows it per media status.
        val CONTROLS = listOf(PlayControl.PREV, PlayControl.NEXT,
            PlayControl.PLAY, PlayControl.EJECT)
    }
}

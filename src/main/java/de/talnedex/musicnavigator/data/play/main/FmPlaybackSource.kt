/*
 * Exposes FM radio playback data from a microcontroller tunnel as reactive streams for one play
 * source. Play state, tuning, RDS, album name, controls and seeking go through a PlayDataHolder.
 * Favorites and browse lists from the tunnel are filtered by source id and cached in behavior
 * subjects. The current station selection decides whether the queue index is looked up in the
 * favorites list, the browse list, or not at all. Metadata merges four subject streams, and each
 * one rebuilds a full record from the latest values of the others.
 */
package de.talnedex.musicnavigator.data.play.main

import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.model.DeviceBrowseRowEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectionEntityMode
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.data.model.tunnel.RdsPsEntity
import de.talnedex.musicnavigator.data.model.tunnel.TuningFrequencyEntity

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

/**
 * Tunnel and source pass through to PlayDataHolder, and the queue browse source only feeds the
 * queue size in play info.
 */
class FmPlaybackSource(
    tunnel: MicrocontrollerTunnel,
    source: PlaySource,
    private val deviceQueueBrowseSource: DeviceQueueBrowseSource
) :
    PlaybackSource(source = source) {

    private val playDataHolder = PlayDataHolder(tunnel, source)
    /**
     * Behavior subjects replay the last list, so a later index lookup gets a value at once instead
     * of waiting for the next tunnel push.
     */
    private val favoritesSubject = BehaviorSubject.create<List<DeviceBrowseRowEntity>>()
    private val browseSubject = BehaviorSubject.create<List<DeviceBrowseRowEntity>>()

    /**
     * Subscribes at construction and keeps only rows whose sourceId matches this source.
     */
    init {
        tunnel.favoritesList
            .filter { it.sourceId == source.id }
            .subscribe { favoritesSubject.onNext(it.rowList) }
        tunnel.browseList
            .filter { it.sourceId == source.id }
            .subscribe { browseSubject.onNext(it.rowList) }
    }

    /**
     * combineLatest emits only after all three inputs have emitted; station selection starts with
     * MANUAL, so the queue list is the one to wait for. Example: queue size 3 and mode PRESET give
     * playQueueSupported true and metadataFromQueue true.
     */
    override fun getPlayInfo(): Flowable<PlayInfo> = Flowable.combineLatest(
        Flowable.just(PlayInfo(source.name, source.mediaType,
            true, true, false)),
        getStationSelection().map { it.selectionMode },
        deviceQueueBrowseSource.getQueueList().map { it.size },
        Function3<PlayInfo, SelectionEntityMode, Int, PlayInfo> { playInfo, selectionMode, queueSize ->
            playInfo.copy(
                playQueueSupported = queueSize > 0,
                metadataFromQueue = selectionMode != SelectionEntityMode.MANUAL
            )
        })
        .doOnNext { println("FmPlaybackSource: $it") }

    override fun getPlayState(): Flowable<PlayState> = playDataHolder.playState

    override fun getMetadata(): Flowable<PlayMetadata> {

        // Prefers the RDS station name and falls back to the tuned frequency
        fun getName(tuning: TuningFrequencyEntity?, name: RdsPsEntity?): String {
            val nameStr = name?.name?.let { String(it) } ?: ""
            // Two decimals plus the range name, so a frequency of 98.5 renders as "98.50" followed
            // by the range name.
            val tuningStr = tuning?.let { "${it.frequency.format(2)} ${it.range.name}" } ?: ""
            // A missing RDS name and an empty one are treated the same.
            return if (nameStr.isEmpty()) tuningStr else nameStr
        }

        val metaList = mutableListOf<Flowable<PlayMetadata>>()


        // Reads the other subjects' current values, so each update still yields a complete record;
        // absent values become empty strings.
        metaList += playDataHolder.tuningFrequencySubject.toFlowable(BackpressureStrategy.LATEST)
            .map {
                PlayMetadata(
                    detail1 = getName(it, playDataHolder.rdsPsSubject.value),
                    detail2 = playDataHolder.rdsTextSubject.value?.text?.let { b -> String(b) } ?: "",
                    detail3 = ""
                )
            }



        metaList += playDataHolder.rdsPsSubject.toFlowable(BackpressureStrategy.LATEST)
            .map {
                PlayMetadata(
                    detail1 = getName(playDataHolder.tuningFrequencySubject.value, it),
                    detail2 = playDataHolder.rdsTextSubject.value?.text?.let { b -> String(b) } ?: "",
                    detail3 = ""
                )
            }



        metaList += playDataHolder.rdsTextSubject.toFlowable(BackpressureStrategy.LATEST)
            .map {
                PlayMetadata(
                    detail1 = getName(
                        playDataHolder.tuningFrequencySubject.value,
                        playDataHolder.rdsPsSubject.value
                    ),
                    detail2 = String(it.text),
                    detail3 = ""
                )
            }



        // RDS text and album name both fill detail2, so whichever of them emitted last is shown.
        metaList += playDataHolder.albumNameSubject.toFlowable(BackpressureStrategy.LATEST)
            .map {
                PlayMetadata(
                    detail1 = getName(
                        playDataHolder.tuningFrequencySubject.value,
                        playDataHolder.rdsPsSubject.value
                    ),
                    detail2 = it.name,
                    detail3 = ""
                )
            }

        // Merge emits in arrival order and emits nothing until at least one subject holds a value.
        return Flowable.merge(metaList)
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> =
        playDataHolder.getControlsForMediaStatus(CONTROLS)

    /**
     * Emits one fixed TrackTime and completes.
     */
    override fun getTrackTime(): Flowable<TrackTime> =
        Flowable.just(TrackTime(-1, -1, false))

    override fun getCurrentPlayQueueIndex(): Flowable<Int> =
        getStationSelection()
            .doOnNext { println("FmPlaybackSource: getSelectedStation: $it") }
            .switchMap {
                when (it.selectionMode) {
                    SelectionEntityMode.PRESET -> {
                        favoritesSubject
                            .toFlowable(BackpressureStrategy.LATEST)
                            .map { list ->
                                list.indexOfFirst { dbe -> dbe.itemNo == it.preset } + 1
                            }
                    }
                    // Manual tuning has no queue entry, so -1 is emitted once.
                    SelectionEntityMode.MANUAL -> Flowable.just(-1)
                    SelectionEntityMode.STATION -> {
                        browseSubject
                            .toFlowable(BackpressureStrategy.LATEST)
                            .map { list ->
                                list.indexOfFirst { dbe -> dbe.presetNo == it.station } + 1
                            }
                    }
                }
            }
            .doOnNext { println("FmPlaybackSource: currentTrack = $it") }

    override fun invokeControlAction(control: PlayControl): Completable =
        playDataHolder.invokeControlAction(control)

    override fun seekToTime(time: Int): Completable =
        playDataHolder.seekToTime(time)

    /**
     * String.format without a locale uses the default one, so the decimal separator may be a
     * comma.
     */
    private fun Float.format(digits: Int) = String.format("%.${digits}f", this)

    /**
     * The MANUAL default is emitted on subscription, before any selection arrives from the tunnel.
     */
    private fun getStationSelection(): Flowable<StationSelectionEntity> =
        Flowable.merge(
            Flowable.just(StationSelectionEntity(SelectionEntityMode.MANUAL)),
            playDataHolder.stationSelection
        )

    private companion object {
        val CONTROLS = listOf(PlayControl.PREV, PlayControl.NEXT, PlayControl.FAVORITE)
    }
}

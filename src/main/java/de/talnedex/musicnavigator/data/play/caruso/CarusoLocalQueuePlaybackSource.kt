/*
 * Exposes a locally played queue as a PlaybackSource by merging two inputs: the LocalPlayer's
 * queue state (rows, size, repeat, busy, active) and the status, metadata, time and RDS streams of
 * a PlayDataHolder built from the tunnel. The init block starts three subscriptions. A debounced
 * STOP status resets the queue's active flag, but only when the queue's current type maps to this
 * source's media type. PLAY clears the busy flag. A next-track request turns off STOP handling for
 * two seconds through the shared handleStop flag. The public flows pick radio or track behaviour
 * by whether the current row has a contentFormat.
 */
package de.talnedex.musicnavigator.data.play.caruso

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.data.play.PlayDataHolder
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable

import java.util.concurrent.TimeUnit

/**
 * Open so that subclasses can reach the protected playDataHolder and override the flows.
 */
open class CarusoLocalQueuePlaybackSource(
    source: PlaySource,
    val player: LocalPlayer,
    tunnel: MicrocontrollerTunnel,
    private val sourceRepository: SourceRepository,
) : PlaybackSource(source) {

    /**
     * Computed once from the constructor's source. It is the value that queue media types must
     * equal before a STOP is accepted, and it is compared with INTERNET_RADIO to hide track times.
     */
    private val sourceMediatype: MediaTypeEntity = PlaySourceMapper.mapToEntity(source).mediaType
    protected val playDataHolder: PlayDataHolder = PlayDataHolder(tunnel, source)

    /**
     * Written by the next-track subscription and read by the STOP subscription. It starts true, so
     * STOP events are handled until a next-track request arrives.
     */
    private var handleStop: Boolean = true
    private var lastMediaType: MediaTypeEntity? = null


    /**
     * The 2-second debounce passes a status only after no newer status has arrived for 2 seconds.
     * A STOP followed within that time by PLAY is dropped. The handleStop check therefore runs 2
     * seconds after the STOP was emitted.
     */
    init {
        // reset queue state on stopped event
        playDataHolder.mediaStatusSubject.toFlowable(BackpressureStrategy.LATEST)
            .debounce(2, TimeUnit.SECONDS)
            .doOnNext { println("LocalQueuePlaybackSource: lastMediaStatus = $it"); lastMediaType = it.mediaType }
            .filter { it.status == PlaybackStatusEntity.STOP }
            .doOnNext {
                println(
                    "stopEvent: handleStop = $handleStop, sourceMediaType = $sourceMediatype"
                )
            }
            .filter { handleStop }
            .flatMap {
                // firstElement reads only the queue type current at that moment. The MediaType is
                // converted to MediaTypeEntity by enum name, and valueOf throws if no entity has
                // that name. Example: TIDAL queue gives MediaType.TIDAL, then
                // MediaTypeEntity.TIDAL, and the STOP is accepted only by a TIDAL source.
                player.getQueueType().firstElement().toFlowable()
                    .map { queueTypeToSource(it) }
                    .map { MediaTypeEntity.valueOf(it.name) }
            }
            .doOnNext {
                println(
                    "stopEvent: queueMediaType = $it, sourceMediaType = $sourceMediatype"
                )
            }
            // stopEvent is only accepted if source is active
            // so playback on source A does not stop source B
            .filter { it == sourceMediatype }
            .flatMapCompletable {
                println("queue playback: stopEvent source = ${source.mediaType} stopEvent accepted")
                player.resetQueueActive()
            }
            .subscribe()



        // clear the busy state once playback has started
        playDataHolder.playState.filter { it.status == PlaybackStatus.PLAY }
            .flatMapCompletable {
                player.setQueueBusyState(false)
            }
            .subscribe()

        // After a next-track request, STOP events are ignored for 2 seconds,
        // so switching tracks does not reset the queue to an inactive state.
        tunnel.nextTrackRequest.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                println("stopEvent: NextTrackRequest, sourceMediaType = $sourceMediatype")
                // Cleared synchronously, before the timer starts, so a STOP that reaches the
                // filter during the window is dropped.
                handleStop = false
            }
            .switchMapCompletable {
                // switchMap restarts the window on each request. With requests at 0 s and 1.5 s,
                // handleStop stays false until 3.5 s.
                Completable.timer(2000, TimeUnit.MILLISECONDS)
                    .andThen(
                        Completable.fromAction {
                            println(
                                "stopEvent: reset handleStop, sourceMediaType = $sourceMediatype"
                            )
                            handleStop = true
                        }
                    )
            }
            .subscribe()
    }


    /**
     * The first value describes the configured source at once. Later values describe whichever
     * source the queue type maps to, and the fourth argument is true when the row has no
     * contentFormat. The lambda's source parameter shadows the property. distinctUntilChanged
     * relies on PlayInfo equality to drop repeats.
     */
    override fun getPlayInfo(): Flowable<PlayInfo> = Flowable.merge(
        Flowable.just(
            PlayInfo(source.name, source.mediaType, true, false, metadataFromQueue = true)
        ),
        Flowable.combineLatest(
            player.getCurrentRow(),
            player.getQueueType().map { queueTypeToSource(it) }.flatMapSingle {
                // Each mapped MediaType is resolved to a full PlaySource through the repository.
                sourceRepository.getPlaySource(it)
            },
            { row, source ->
                PlayInfo(source.name, source.mediaType, true, row.contentFormat == null, metadataFromQueue = true)
            }
        )
    ).distinctUntilChanged()

    /**
     * Queue types not listed fall back to this source's own media type. In the STOP pipeline such
     * a type therefore always matches sourceMediatype.
     */
    private fun queueTypeToSource(type: QueueType): MediaType = when (type) {
        QueueType.UPNP -> MediaType.NETWORK
        QueueType.INTERNET_RADIO -> MediaType.INTERNET_RADIO
        QueueType.PODCASTS -> MediaType.PODCASTS
        QueueType.TIDAL -> MediaType.TIDAL
        QueueType.QOBUZ -> MediaType.QOBUZ
        QueueType.DEEZER,
        QueueType.DEEZER_PROGRAM-> MediaType.DEEZER
        else -> source.mediaType
    }

    override fun isLocal(): Boolean = true

    /**
     * The status comes from the data holder, while busy and repeat are replaced with the player's
     * values. Nothing is emitted until all three streams have emitted.
     */
    override fun getPlayState(): Flowable<PlayState> = Flowable.combineLatest(
        player.getQueueBusyState(),
        player.getQueueRepeatState(),
        playDataHolder.playState
            .doOnNext { println("LocalQueuePlaybackSource: getPlayState: dataHolder.playState = $it") },
        { queueBusy, queueRepeatState, state ->
            state.copy(
                busy = queueBusy,
                repeat = queueRepeatState
            )
        }
    )

    /**
     * A row without contentFormat is treated as radio. switchMap drops the previous inner flow
     * whenever the row kind changes.
     */
    override fun getMetadata(): Flowable<PlayMetadata> = player.getCurrentRow()
        .map { it.contentFormat == null }
        .switchMap { isRadio ->
            if (isRadio) getMetadataForRadio() else getMetadataForTracks()
        }

    /**
     * Two flows are merged, so the most recent emission wins. The first gives the row name as the
     * title for each row, or blanks for index -1. The second gives holder metadata with detail2
     * and detail3 joined, as in ("Artist","") to "Artist" and ("A","B") to "A • B". In that flow
     * detail3 is replaced by RDS text. The first RDS value is skipped, and startWith("") lets
     * metadata emit before any RDS text arrives.
     */
    private fun getMetadataForRadio(): Flowable<PlayMetadata> = Flowable.merge(
        player.getCurrentRow().map {
            if (it.index != -1) {
                PlayMetadata(it.name, "", "")
            } else {
                PlayMetadata("", "", "")
            }
        },
        Flowable.combineLatest(
            playDataHolder.metadata,
            playDataHolder.rdsTextSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .skip(1)
                .map { it.text.toString(Charsets.UTF_8) }
                .startWith(""),
            { metadata, rdsText ->
                metadata.copy(
                    detail2 = formDetails2(metadata.detail2, metadata.detail3),
                    detail3 = rdsText
                )
            }
        )
    )

    // concatenate detail2 & detail3
    private fun formDetails2(part1: String?, part2: String?) = listOfNotNull(part1, part2)
        .filter { it.isNotEmpty() }
        .joinToString(" • ")


    // return metadata using name, detail1 and detail2 from browserow
    private fun getMetadataForTracks(): Flowable<PlayMetadata> = Flowable.combineLatest(
        player.getCurrentRow().map {
            // Index -1 means there is no current row, so blank metadata is used.
            if (it.index != -1) {
                PlayMetadata(it.name, it.detail1 ?: "", it.detail2 ?: "")
            } else {
                PlayMetadata("", "", "")
            }
        },
        playDataHolder.playState,
        { metadata, playState ->
            if (playState.status !in DISABLED_STATES) {
                // Row metadata is shown only when the status is outside DISABLED_STATES; otherwise
                // it is blanked.
                metadata
            } else PlayMetadata("", "", "")
        }
    )

    /**
     * Controls are chosen in this order: inactive queue, then radio row, then ready queue, then
     * the plain active set. The chosen list is copied before NEXT is removed, so the shared
     * companion lists are never changed. Example: queueSize 5, row index 4, repeat off gives NEXT
     * removed. An empty queue (size 0) with row index -1 matches too.
     */
    override fun getAvailableControls(): Flowable<List<PlayControl>> =
        Flowable.combineLatest(
            player.getCurrentRow(),
            player.getQueueActive(),
            player.getQueueReady(),
            player.getQueueSize(),
            player.getQueueRepeatState(),
            { row, queueActive, queueReady, queueSize, queueRepeatState ->
                (
                    if (!queueActive) STOPPED_CONTROLS
                    else if (row.contentFormat == null) ACTIVE_RADIO_CONTROLS
                    else if (queueReady) ACTIVE_READY_CONTROLS
                    else ACTIVE_CONTROLS
                    ).toMutableList()
                    .also {
                        // disable "next" if last track in queue and repeat not active
                        if (row.index == queueSize - 1 && !queueRepeatState.isRepeat() && it.contains(PlayControl.NEXT)) {
                            it.remove(PlayControl.NEXT)
                        }
                    }
                    .toList()
            }
        )

    /**
     * On FULL_STOP or ERROR the first TrackTime field is set to 0 and seeking is disabled. An
     * internet radio source always yields (-1,-1,false), which passes the total != 0 filter. Other
     * times whose total is 0 are dropped.
     */
    override fun getTrackTime(): Flowable<TrackTime> = Flowable.combineLatest(
        playDataHolder.currentTime,
        playDataHolder.playState,
        { trackTime, playState ->
            if (playState.status !in listOf(PlaybackStatus.FULL_STOP, PlaybackStatus.ERROR)) {
                trackTime.copy(seekSupported = true)
            } else {
                trackTime.copy(0, seekSupported = false)
            }
        }
    )
        .map {
            if (sourceMediatype == MediaTypeEntity.INTERNET_RADIO) {
                // -1: time elements are not visible
                TrackTime(-1, -1, false)
            } else {
                it
            }
        }
        .filter { it.total != 0 }
        .doOnNext { println("LocalQueuePlaybackSource: getTrackTime = $it") }

    /**
     * Example: internal track 0 is reported as queue index 1.
     */
    override fun getCurrentPlayQueueIndex(): Flowable<Int> = player.getCurrentTrack()
        // index starts with 0 internally, but QueueIndex starts with 1
        .map { it + 1 }

    /**
     * Radio rows use the base class duration; track rows use the player's queue duration.
     */
    override fun getQueueDuration(): Flowable<Long> = player.getCurrentRow()
        .map { it.contentFormat == null }
        .switchMap { isRadio ->
            if (isRadio) super.getQueueDuration()
            else player.getQueueDuration()
        }

    /**
     * FAVORITE is routed through the data holder, and every other control goes to the player.
     */
    override fun invokeControlAction(control: PlayControl): Completable {
        return if (control == PlayControl.FAVORITE) {
            playDataHolder.invokeControlAction(control)
        } else {
            player.invokeControlAction(control)
        }
    }

    override fun seekToTime(time: Int): Completable = playDataHolder.seekToTime(time)

    /**
     * While the queue is busy, stopped is reported as false, so a queue that is being prepared
     * does not appear stopped.
     */
    override fun getStoppedState(): Flowable<Boolean> =
        Flowable.combineLatest(
            player.getQueueStoppedState(),
            player.getQueueBusyState(),
            { stopped, busy -> if (busy) false else stopped }
        )

    companion object {
        // Lists the six media types that queueTypeToSource produces by name.
        val SUPPORTED_MEDIA_TYPES = listOf(
            MediaType.NETWORK,
            MediaType.INTERNET_RADIO,
            MediaType.PODCASTS,
            MediaType.TIDAL,
            MediaType.QOBUZ,
            MediaType.DEEZER,
        )

        // Statuses that blank track metadata; getTrackTime uses its own FULL_STOP/ERROR list
        // instead.
        val DISABLED_STATES = listOf(
            PlaybackStatus.NONE,
            PlaybackStatus.ERROR,
            PlaybackStatus.UNDEFINED
        )

        val ACTIVE_CONTROLS = listOf(
            PlayControl.PREV,
            PlayControl.NEXT,
            PlayControl.PLAY,
            PlayControl.REPEAT
        )

        // Radio rows get no NEXT, so the last-track removal never changes this set.
        val ACTIVE_RADIO_CONTROLS = listOf(
            PlayControl.STOP,
            PlayControl.FAVORITE
        )

        // Same as ACTIVE_CONTROLS plus SHUFFLE, chosen only when the queue reports ready.
        val ACTIVE_READY_CONTROLS = listOf(
            PlayControl.PREV,
            PlayControl.NEXT,
            PlayControl.PLAY,
            PlayControl.REPEAT,
            PlayControl.SHUFFLE
        )

        // The only control offered when the queue is not active.
        val STOPPED_CONTROLS = listOf(
            PlayControl.PLAY
        )
    }
}

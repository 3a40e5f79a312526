/*
 * Drives track-by-track playback of a local queue on a microcontroller player by reacting to
 * device events from MicrocontrollerTunnel and queue state from QueueRepository. The init block
 * mirrors queue state (active flag, repeat mode, current index, queue type) into local fields and
 * subjects, then turns device events into index changes, stops or preloads. Track infos are never
 * sent directly; each method pushes a PendingTrackInfo into sendQueue, which sends them one at a
 * time off the caller's thread. Index 0 means the track to play now and sets busySubject until the
 * device reports a hash or a 15-second timer clears it; index 1 means the preloaded next track.
 */
package de.talnedex.musicnavigator.data.queue.local_queue

import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import de.talnedex.musicnavigator.data.model.tunnel.PlaybackControlCommand
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.QueueRepository
import de.talnedex.musicnavigator.domain.model.AirableErrorException
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.play.EmptyStreamUrlException
import de.talnedex.musicnavigator.domain.model.play.TrackInfoSendException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * The queue, tunnel and sender are shared with other components; this class only subscribes and
 * never disposes its subscriptions.
 */
class LocalPlaybackManager @Inject constructor(
    private val queue: QueueRepository,
    private val tunnel: MicrocontrollerTunnel,
    private val trackSender: TrackInfoSender,
) {
    /**
     * Passed unchanged to every TrackInfoSender call.
     */
    var sourceId = 0

    /**
     * Pending 15-second busy fallback; disposed whenever busySubject emits, so any new busy value
     * cancels it.
     */
    private var busyTimer: Disposable? = null

    /**
     * Mirrors queue.getQueueActive(); device events are ignored while it is false.
     */
    var isActive = false

    private val disposables = CompositeDisposable()

    /**
     * Starts true, so sendQueue drops every pending send until startPlayback sets it false.
     */
    var stoppedState = BehaviorSubject.createDefault(true)

    var queueType = QueueType.UNDEFINED

    /**
     * Fed from outside; each NextTrackChange either starts playback from the current track or
     * preloads the next one.
     */
    val nextTrackChangedSubject = PublishSubject.create<NextTrackChange>()

    /**
     * Starts true, so until the device reports a URL hash, advancing on track-counter events is
     * filtered out and toNextTrack/toPrevTrack do nothing.
     */
    val busySubject = BehaviorSubject.createDefault(true)

    val currentStreamInfo = trackSender.streamInfo()

    /**
     * Starts at 0 until queue.getCurrentTrack() emits; read with !! because it always holds a
     * value.
     */
    private val currentTrack = BehaviorSubject.createDefault(0)

    /**
     * Has no default, so its value is null until the queue reports a repeat mode and both isRepeat
     * checks below are then not true.
     */
    private val repeatStateSubject = BehaviorSubject.create<MediaRepeat>()

    /**
     * Holds the track infos waiting to be sent; only the latest one waiting survives while a send
     * is running.
     */
    private val sendQueue = PublishSubject.create<PendingTrackInfo>()

    var emptyStreamErrorCount = 0

    private data class PendingTrackInfo(val index: Int, val track: BrowseRow)

    /**
     * Errors inside the inner Completables are mostly swallowed with onErrorComplete, so one
     * failing event does not end the outer subscription.
     */
    init {
        //Player Events
        tunnel.incrementTrackCounter
            .filter { !busySubject.value!! && isActive }
            .flatMapCompletable {
                println(
                    "queue playback: incrementTrackCounter currentTrack = ${currentTrack.value}, " +
                            "stopped = ${stoppedState.value}, buzy = ${busySubject.value}, " +
                            "repeat = ${repeatStateSubject.value}"
                )
                // Repeat-all always advances and wraps; single repeat keeps the index because the
                // device replays the preloaded same track; otherwise advance until the last index.
                // Example: size 5, current 4, no repeat, playback stops.
                when {
                    repeatStateSubject.value?.isRepeat() == true -> incrementIndex()
                    repeatStateSubject.value?.isSingleRepeat() == true -> Completable.complete()
                    else -> queue.getActualQueueSize().flatMapCompletable { queueSize ->
                        if (currentTrack.value!! < queueSize - 1) {
                            incrementIndex()
                        } else {
                            println("queue playback: incrementTrackCounter LAST TRACK")
                            stopPlayback().onErrorComplete()
                        }
                    }
                }
            }
            .subscribe({}, { e ->
                println("queue playback: onIncrementTrackCounter error $e")
            }).addTo(disposables)

        /**
         * The device asks for the next track to preload; the requested index is only logged and
         * the next track is derived from currentTrack.
         */
        tunnel.nextTrackRequest
            .filter { isActive }
            .flatMapCompletable { index ->
                println("queue playback: getNextTrack index = $index, currentTrack = ${currentTrack.value}")
                queueNextTrack().onErrorComplete()
            }
            .subscribe({}, { e ->
                println("queue playback: queueNextTrack error $e")
            }).addTo(disposables)

        /**
         * A hash equal to NO_STREAM means nothing is playing and deactivates the queue; any other
         * hash means the sent track started.
         */
        tunnel.currentUrlHash
            .filter { isActive }
            .flatMapCompletable { hash ->
                trackSender.isSourceSwitching().firstOrError().flatMapCompletable { switchingSource ->
                    println(
                        "queue playback: getHash = $hash, " +
                                "empty = ${hash == NO_STREAM}, switchingSource = $switchingSource"
                    )
                    when {
                        // While the sender reports a source switch, a NO_STREAM hash is ignored so
                        // the switch does not mark playback stopped.
                        switchingSource && hash == NO_STREAM -> Completable.complete()
                        else -> {
                            // Clearing busy here also disposes the busy timer through the
                            // busySubject observer at the end of init.
                            busySubject.onNext(false)
                            stoppedState.onNext(hash == NO_STREAM)
                            when (hash) {
                                NO_STREAM -> queue.setQueueActive(false)
                                else -> Completable.complete()
                            }
                        }
                    }
                }.onErrorComplete { e ->
                    println("queue playback: currentUrlHash error $e")
                    true
                }
            }.subscribe().addTo(disposables)

        /**
         * skipToPrev/skipToNext return whether the queue moved; only then is the new track sent.
         */
        tunnel.playbackControlCommands.flatMapCompletable { playbackControlCommand ->
            println("queue playback: playbackControlCommand = ${playbackControlCommand.name}")
            when (playbackControlCommand) {
                PlaybackControlCommand.PREV -> queue.skipToPrev()
                    .flatMapCompletable { updated ->
                        when {
                            updated -> toPrevTrack()
                            else -> Completable.complete()
                        }
                    }

                PlaybackControlCommand.NEXT -> queue.skipToNext()
                    .flatMapCompletable { updated ->
                        when {
                            updated -> toNextTrack()
                            else -> Completable.complete()
                        }
                    }
            }.onErrorComplete { e ->
                queue.onError(e)
                // Returning true swallows the error after reporting it, so later commands are
                // still handled.
                true
            }
        }
            .subscribe({}, { e ->
                queue.onError(e)
            })
            .addTo(disposables)

        //Queue Events
        queue.getQueueActive()
            .doOnNext { active ->
                isActive = active
            }
            .subscribe()
            .addTo(disposables)

        queue.getQueueRepeatState()
            .doOnNext { repeat ->
                println("QueueRepo: repeat = $repeat")
                repeatStateSubject.onNext(repeat)
            }
            .subscribe()
            .addTo(disposables)

        queue.getCurrentTrack()
            .doOnNext { current ->
                println("queue playback/currentTrackChange = $current")
                currentTrack.onNext(current)
            }
            .subscribe()
            .addTo(disposables)

        /**
         * IGNORE_EVENT takes precedence over playFromZero.
         */
        nextTrackChangedSubject
            .flatMapCompletable { next ->
                println("queue playback: currentTrack = ${currentTrack.value}, next = $next")
                when {
                    next.newZero == NextTrackChange.IGNORE_EVENT -> Completable.complete()
                    next.playFromZero -> startPlayback().onErrorComplete()
                    else -> queueNextTrack().onErrorComplete()
                }
            }
            .onErrorComplete()
            .subscribe({

            }, {
                println(it)
            })
            .addTo(disposables)

        /**
         * Only a real type change resets state; repeated emissions of the same type are skipped by
         * the equality check.
         */
        queue.getQueueType().doOnNext { type ->
            when {
                queueType == type -> Unit
                else -> {
                    println("queue playback: QueueTypeChanged to $type")
                    queueType = type
                    // Marking stopped makes sendQueue drop pending sends for the old queue type.
                    stoppedState.onNext(true)
                    busySubject.onNext(false)
                }
            }
        }.subscribe().addTo(disposables)

        /**
         * observeOn with a buffer of 1 and LATEST, plus concatMapCompletable, means one send runs
         * at a time on the io scheduler and newer requests replace older waiting ones.
         */
        sendQueue.toFlowable(BackpressureStrategy.LATEST).observeOn(Schedulers.io(), false, 1)
            .concatMapCompletable { (index, track) ->
                when (stoppedState.value) {
                    // Checked when the send is dequeued, not when it was queued, so a stop in
                    // between cancels it.
                    false -> sendTrackInfo(index, track).onErrorComplete { ex ->
                        queue.onError(RuntimeException("sendQueue: onErrorComplete:", ex))
                        true
                    }

                    else -> Completable.complete()
                }
            }
            .subscribe({}, { ex ->
                println("sendQueue: error: $ex")
            }).addTo(disposables)

        //UpdateStates
        busySubject.doOnNext { busyState ->
            println("queue playback: Busy changed = $busyState, timerActive = ${busyTimer != null}")
            // Runs on every busy emission, including the true set before a new send, so a stale
            // timer never clears a newer busy state.
            busyTimer?.dispose()
            busyTimer = null
        }.subscribe().addTo(disposables)
    }

    /**
     * Resolves the first enabled row from the current index, marks the queue active and current,
     * then queues it as index 0; completes without sending if no enabled row is found.
     */
    fun startPlayback(): Completable =
        queue.getCurrentTrack().firstOrError()
            .flatMapMaybe { index -> queue.getNextEnabledRow(previousRowNumber = index) }
            .flatMapCompletable { row ->
                println("queue playback: startPlayback row = (${row.index} - [${row.name}])")
                // Set before the queue writes so sendQueue does not drop the index-0 send that
                // follows.
                stoppedState.onNext(false)
                queue.setQueueActive(true)
                    .andThen(queue.setCurrentTrack(row.index))
                    .doOnComplete {
                        // A user-started playback restarts the consecutive empty-stream count.
                        emptyStreamErrorCount = 0
                        sendQueue.onNext(PendingTrackInfo(0, row))
                    }
            }

    /**
     * Advances the queue index and sends the next enabled row as the new current track.
     */
    fun toNextTrack(): Completable {
        // Ignored while a track is being started, so repeated presses do not stack sends.
        if (busySubject.value == true) return Completable.complete()
        println("queue playback/toNextTrack")
        return queue.incrementCurrentTrack().flatMapMaybe { start ->
            queue.getNextEnabledRow(start)
        }.flatMapCompletable { row ->
            queue.setCurrentTrack(row.index).doOnComplete {
                sendQueue.onNext(PendingTrackInfo(0, row))
            }
        }
    }

    /**
     * Mirror of toNextTrack using decrementCurrentTrack and getPrevEnabledRow.
     */
    fun toPrevTrack(): Completable {
        if (busySubject.value == true) return Completable.complete()
        println("queue playback/toPrevTrack")
        return queue.decrementCurrentTrack().flatMapMaybe { end ->
            queue.getPrevEnabledRow(end)
        }.flatMapCompletable { row ->
            queue.setCurrentTrack(row.index).doOnComplete {
                sendQueue.onNext(PendingTrackInfo(0, row))
            }
        }
    }

    /**
     * A stopped player is restarted through startPlayback; otherwise the device toggles between
     * play and pause.
     */
    fun togglePlayPause(): Completable =
        if (stoppedState.value!!) startPlayback() else tunnel.togglePlayback()


    /**
     * stoppedState is set before the device command so sends still waiting in sendQueue are
     * dropped.
     */
    fun stopPlayback() = run {
        stoppedState.onNext(true)
        tunnel.stopPlayBack()
    }

    /**
     * fromAction delays the stopped flag until the returned Completable is subscribed, then
     * deactivates the queue.
     */
    fun resetQueueActive() = run {
        return@run Completable.fromAction {
            stoppedState.onNext(true)
        }.andThen(queue.setQueueActive(false))
    }

    fun toggleRepeat() = tunnel.repeatPlayback()

    fun toggleShuffle() = tunnel.shufflePlayback()

    /**
     * Like toNextTrack but only moves the index; the device already has this track preloaded, so
     * nothing is sent.
     */
    private fun incrementIndex(): Completable = run {
        queue.incrementCurrentTrack().flatMapMaybe { start ->
            queue.getNextEnabledRow(start)
        }.flatMapCompletable { row -> queue.setCurrentTrack(row.index) }
    }

    /**
     * Sends one track to the device; index 0 plays it now, any other index preloads it. Missing
     * links and failed sends disable the track and usually skip onward.
     */
    private fun sendTrackInfo(index: Int, track: BrowseRow): Completable {

        // Airable sends are retried only for these exception types.
        fun Throwable.isRecoverableTimeout(): Boolean = this is TimeoutException
                || this is IOException
                || this is AirableErrorException
                || this is SocketTimeoutException

        // Only the track to play now makes the player busy; preloads run without blocking user
        // navigation.
        if (index == 0) busySubject.onNext(true)
        println("queue playback: sendTrackInfo: index = $index, track = $track")

        return when {
            // A row with no link cannot be played; it is disabled and the next one is tried,
            // clearing busy first so toNextTrack is not skipped by its busy check.
            track.link == null -> {
                queue.disableTrack(track.index).andThen(
                    when (index) {
                        0 -> {
                            busySubject.onNext(false)
                            toNextTrack()
                        }
                        else -> queueNextTrack()
                    }
                )
            }

            // A preload without a content format is silently skipped.
            track.contentFormat == null && index != 0 -> Completable.complete()

            else -> {
                val entity = BrowseRowMapper.mapToEntity(track)
                when {
                    // Paths with the airable: prefix use the Airable sender and its retry; all
                    // other paths go to the UPnP sender without retry.
                    entity.path.startsWith("airable:") ->
                        trackSender
                            .sendAirableTrackInfo(sourceId, entity, index, queueType)
                            .retry { retry, ex ->
                                println("queue playback: sendTrackInfo airableRetry: ex = $ex, count = $retry")
                                // The predicate receives the running retry count from RxJava, so
                                // retries stop once it reaches TIMEOUT_RETRY_COUNT or the error is
                                // of another type.
                                ex.isRecoverableTimeout() && retry < TIMEOUT_RETRY_COUNT
                            }
                    else ->
                        trackSender
                            .sendUpnpTrackInfo(sourceId, entity, index, queueType)
                }.doOnComplete {
                    // Starting the timer after success guarantees busy is cleared within 15
                    // seconds even if the device never reports a hash.
                    println("queue playback: sendTrackInfo: onComplete 1")
                    emptyStreamErrorCount = 0
                    if (index == 0) startBusyTimer()
                }.onErrorResumeNext { ex ->
                    busySubject.onNext(false)
                    // Consecutive empty-URL failures are counted across tracks; any success resets
                    // the count.
                    val isEmptyUrl = ex is EmptyStreamUrlException
                    if (isEmptyUrl) emptyStreamErrorCount++
                    println("queue playback: sendTrackInfo: error!! $ex")
                    queue.onError(TrackInfoSendException("", track, index, ex))
                    when {
                        isEmptyUrl -> {
                            when {
                                // Example: after 9 empty URLs in a row the track is disabled and
                                // skipped; the 10th is only disabled, which halts the chain of
                                // skips.
                                emptyStreamErrorCount < EMPTY_STREAM_SKIPS -> queue.disableTrack(track.index)
                                    .andThen(
                                        when (index) {
                                            0 -> toNextTrack()
                                            else -> queueNextTrack()
                                        }
                                    )
                                else -> queue.disableTrack(track.index)
                            }
                        }

                        // Airable errors that survive the retries disable the track and move on,
                        // as with empty URLs.
                        ex is AirableErrorException -> {
                            queue.disableTrack(track.index).andThen(
                                when (index) {
                                    0 -> toNextTrack()
                                    else -> queueNextTrack()
                                }
                            )
                        }

                        else -> {
                            // Any other failure of the current track deactivates the queue; a
                            // failed preload is ignored.
                            when (index) {
                                0 -> resetQueueActive()
                                else -> Completable.complete()
                            }
                        }
                    }
                }.doOnComplete {
                    println("queue playback: sendTrackInfo: completed!!")
                }
            }
        }
    }

    /**
     * The lock covers only assembling the Completable; the index and repeat state are read when it
     * runs.
     */
    @Synchronized
    private fun queueNextTrack(): Completable {
        println("queue playback: queueNextTrack currentTrack = ${currentTrack.value}")
        return queue.getActualQueueSize().flatMapCompletable { queueSize ->
            println(
                "queue playback: queueNextTrack queueSize = $queueSize, repeat = ${
                    repeatStateSubject.value
                }"
            )
            when {
                // Without repeat, nothing is preloaded after the last index. Example: size 3,
                // current 2, repeat off, completes without sending.
                currentTrack.value!! >= queueSize - 1 && repeatStateSubject.value?.isRepeat() == false && repeatStateSubject.value?.isSingleRepeat() == false -> Completable.complete()
                else -> queue.getNextEnabledRow(
                    when {
                        // Single repeat preloads the current track again.
                        repeatStateSubject.value?.isSingleRepeat() == true -> currentTrack.value!!
                        // At the end with repeat-all, the preload wraps to the start of the queue.
                        currentTrack.value!! >= queueSize - 1 -> 0
                        else -> currentTrack.value!! + 1
                    }
                ).doOnSuccess {
                    // Index 1 marks this as a preload, so it never sets the busy state.
                    sendQueue.onNext(PendingTrackInfo(1, it))
                }.ignoreElement()
            }
        }
    }

    /**
     * Replaces busyTimer without disposing the old one; the old one is disposed only when
     * busySubject emits.
     */
    private fun startBusyTimer() {
        busyTimer = Completable.timer(15, TimeUnit.SECONDS).doOnComplete {
            println("queue playback: onBusyTimer: currentValue = ${busySubject.value}")
            // Clears busy only if nothing cleared it during the 15 seconds.
            if (busySubject.value == true) {
                busySubject.onNext(false)
            }
        }.subscribe()
    }

    companion object {
        /**
         * Upper bound on the retry count for Airable sends with recoverable errors.
         */
        const val TIMEOUT_RETRY_COUNT = 4

        /**
         * Consecutive empty-URL failures after which skipping to another track stops.
         */
        const val EMPTY_STREAM_SKIPS = 10

        /**
         * Compared against the hash from tunnel.currentUrlHash to detect that no stream is
         * playing.
         */
        const val NO_STREAM = 633259780
    }
}

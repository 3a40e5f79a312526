/*
 * Keeps one queue source per queue type and sends every queue operation to whichever source is
 * current, while behavior subjects hold the playing position, whether the queue is active, and the
 * queue type. Sources are made lazily by createAndSetQueueSource, which both stores a source and
 * makes it current. setQueueType and saveQueueSize switch the current source, and most other
 * methods read currentQueueSource.value with !!, so one of those must run first. Sources answer
 * with NextTrackChange, whose newZero is either a new current index or the IGNORE_EVENT or
 * STOP_PLAYBACK marker; real indices are pushed into currentTrackSubject. BrowseRowMapper converts
 * rows between domain and entity form at this boundary.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.model.MediaRepeatEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import de.talnedex.musicnavigator.data.queue.LocalQueueSource
import de.talnedex.musicnavigator.data.queue.ProgramQueueSource
import de.talnedex.musicnavigator.data.repository.QueueRepository
import de.talnedex.musicnavigator.data.repository.QueueSource
import de.talnedex.musicnavigator.domain.model.AirableProgramNoSkipsAvailable
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.ProgramSkip
import de.talnedex.musicnavigator.domain.model.QueueAdditionType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.TrackMove
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * supportedSources is consulted only by setQueueType, where it decides whether a USB media type
 * may switch the queue.
 */
class QueueRepositoryImpl @Inject constructor(
    private val airableResourceManager: AirableResourceManager,
    internal val translation: StringTranslation,
    private val supportedSources: List<MediaType>
) : QueueRepository {
    /**
     * Filled only by createAndSetQueueSource and never pruned here, so a type that was switched
     * away from keeps its source and rows, and setCurrentSource can reuse it later.
     */
    private val queueSources = HashMap<QueueType, QueueSource>()
    /**
     * Has no default, so value is null until the first source is created; the !! readers throw
     * before then, while the stream-based methods simply wait for the first source.
     */
    private val currentQueueSource = BehaviorSubject.create<QueueSource>()
    /**
     * UNDEFINED and DEVICE have no branch in createAndSetQueueSource, so publishing them never
     * creates or switches a source.
     */
    internal val queueTypeSubject = BehaviorSubject.createDefault(QueueType.UNDEFINED)

    //whether or not the designated queue is active (playing)
    private val queueActiveSubject = BehaviorSubject.createDefault(false)

    //the position of the current track
    internal val currentTrackSubject = BehaviorSubject.createDefault(0)

    //errors caused by the queues (ie can't start track)
    private val playbackErrorSubject: PublishSubject<Throwable> = PublishSubject.create<Throwable>()

    //outputs the position of the current track
    internal val newQueueSubject = PublishSubject.create<Int>()
    /**
     * Backed by a PublishSubject, so a subscriber only sees queue starts that happen after it
     * subscribes.
     */
    override fun getNewQueueEvent(): Flowable<Int> =
        newQueueSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getQueueActive(): Flowable<Boolean> =
        queueActiveSubject.toFlowable(BackpressureStrategy.LATEST)

    override fun getQueueType(): Flowable<QueueType> =
        queueTypeSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Runs when the Completable is subscribed. A DEEZER_PROGRAM size always builds a fresh program
     * source, replacing any earlier one. Any other type arriving while the program queue is
     * current clears the current source, then switches to that type's source, creating it if
     * needed. Otherwise the type and current source are left alone unless the type has no source
     * yet.
     */
    override fun saveQueueSize(
        size: Int, firstRowIndex: Int, queueType: QueueType
    ): Completable = Completable.fromAction {
        println(
            "QueueRepo: saveQueueSize type = " + queueType + ", size = " + size + ", currentQueueType = " + queueTypeSubject.value
        )

        if (queueType == QueueType.DEEZER_PROGRAM) {
            queueTypeSubject.onNext(QueueType.DEEZER_PROGRAM)
            createAndSetQueueSource(queueType)
        } else if (queueTypeSubject.value == QueueType.DEEZER_PROGRAM) {
            // resetProgramQueue uses its default stopQueue = false here, so the active flag is
            // kept while the source behind the program queue is emptied.
            resetProgramQueue()
            setCurrentSource(queueType)
            queueTypeSubject.onNext(queueType)
        }

        // For types that createAndSetQueueSource does not handle, nothing is stored, so source
        // below is null and the size is silently dropped.
        if (!queueSources.containsKey(queueType)) {
            createAndSetQueueSource(queueType)
        }

        val source = queueSources[queueType]
        source?.saveQueueSize(size, firstRowIndex)
    }


    /**
     * Writes into the source of the given type even if it is not current; a type with no source
     * completes without saving anything.
     */
    override fun saveQueue(queueRows: List<BrowseRow>, queueType: QueueType): Completable {
        println("QueueRepo: saveQueue type = " + queueType + ", rows = " + queueRows.size)

        return queueSources[queueType]
            ?.saveQueue(queueRows.map {
                BrowseRowMapper.mapToEntity(it)
            }) ?: Completable.complete()
    }

    /**
     * Emits true only when the rows went directly after the playing track while the queue is
     * active, e.g. current 4, position 5, active gives true. A null queueType targets the current
     * source; an unknown type adds nothing but still evaluates the check.
     */
    override fun addQueueRows(
        rows: List<BrowseRow>,
        position: Int,
        queueType: QueueType?
    ): Single<Boolean> {
        return Single.just(rows).map {
            it.map { BrowseRowMapper.mapToEntity(it) }
        }.flatMapCompletable {
            if (queueType != null) {
                queueSources[queueType]?.addRows(it, position) ?: Completable.complete()
            } else {
                currentQueueSource.value!!.addRows(it, position)
            }
        }.andThen(Single.fromCallable {
            (currentTrackSubject.value!! + 1 == position && queueActiveSubject.value!!)
        })
    }

    /**
     * Yields the insert index to pass to addQueueRows: AT_START gives -1, AT_END gives the queue
     * size, and AFTER_CURRENT gives current + 1 only while the queue is active, e.g. current 2
     * gives 3, and 0 when inactive.
     */
    override fun getAddPosition(
        additionType: QueueAdditionType,
        queueType: QueueType?
    ): Single<Int> {
        return Single.just(
            when (additionType) {
                QueueAdditionType.AT_START -> {
                    -1
                }

                QueueAdditionType.AT_END -> {
                    if (queueType != null) {
                        // blockingGet blocks the calling thread until the source reports its size;
                        // a type without a source counts as size 0.
                        queueSources[queueType]?.getQueueSize()?.blockingGet() ?: 0
                    } else currentQueueSource.value!!.getQueueSize().blockingGet()

                }

                QueueAdditionType.AFTER_CURRENT -> {
                    if (queueActiveSubject.value == true) {
                        currentTrackSubject.value!! + 1
                    } else 0
                }
            }
        )
    }

    /**
     * Goes to the current source whatever its type.
     */
    override fun saveSkips(skips: ProgramSkip): Completable {
        println("QueueRepo: saveSkips type = " + skips)

        return currentQueueSource.value!!.setSkipsCount(skips)
    }

    /**
     * flatMap clears every stored source, and toList waits for all of them before the track is set
     * to -1. Then the queue is marked inactive. If it was the program queue, setQueueType(DEEZER)
     * picks again, and that branch overwrites the -1 with 0.
     */
    override fun clearQueue(): Completable {
        return Flowable.fromIterable(queueSources.values)
            .flatMap {
                it.clearQueue().andThen(
                    Flowable.just(it)
                )
            }.toList().ignoreElement()
            .andThen(setCurrentTrack(-1))
            .doOnComplete {
                println("QueueRepo: clearQueue: ")
                queueActiveSubject.onNext(false)
                if (queueTypeSubject.value == QueueType.DEEZER_PROGRAM) {
                    setQueueType(MediaType.DEEZER)
                }
            }
    }

    /**
     * switchMap drops the previous source's stream whenever the current source changes.
     */
    override fun getQueueReady(): Flowable<Boolean> =
        currentQueueSource.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { it.getQueueReady() }

    /**
     * For a program source the size is asked again for every distinct track index, because its
     * size is queried relative to the current track; other sources are always asked with 0.
     */
    override fun getQueueSize(): Flowable<Int> {
        return currentQueueSource.toFlowable(BackpressureStrategy.LATEST).switchMap { source ->
            if (source is ProgramQueueSource) {
                currentTrackSubject.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
                    .flatMap {
                        source.getQueueSize(it)
                    }.doOnNext {
                        println("PlayQueueViewModel QueueRepo: getQueueSize = $it, source = ${source.hashCode()}")
                    }
            } else source.getQueueSize(0)
        }
    }

    override fun getQueueDuration(): Flowable<Long> =
        currentQueueSource.toFlowable(
            BackpressureStrategy.LATEST
        ).switchMap {
            it.getQueueDuration()
        }

    /**
     * Passes the current track so the source can place the requested range relative to it.
     */
    override fun getQueueRows(from: Int, to: Int): Single<List<BrowseRow>> {
        println("QueueRepo: getQueueRows: from = $from, to = $to")
        return currentQueueSource.value!!.getQueueRows(
            from, to, currentTrackSubject.value!!
        ).map { list -> list.map { BrowseRowMapper.mapFromEntity(it) } }
    }

    override fun getCurrentTrack(): Flowable<Int> =
        currentTrackSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Looks up the row's index by path. It announces the new queue before setting the track, so a
     * subscriber to getNewQueueEvent that reads getCurrentTrack at that moment still sees the old
     * index.
     */
    override fun startFromRow(row: BrowseRow): Completable =
        currentQueueSource.value!!.findRowPositionByPath(row.path)
            .flatMapCompletable { queueIndex ->
                println("QueueRepo: startFromRow: queueIndex = $queueIndex, row = $row")
                newQueueSubject.onNext(queueIndex)
                this.setCurrentTrack(queueIndex)
            }

    /**
     * Waits for a current source, finds the first enabled row from position, and makes its index
     * current. If the source finds none, toSingle fails; doOnError re-emits the unchanged index so
     * observers get a fresh value, and the error still reaches the caller.
     */
    override fun startFromTrack(position: Int): Completable =
        currentQueueSource.toFlowable(BackpressureStrategy.LATEST)
            .firstOrError().flatMapCompletable { source ->
                source.getNextEnabledRow(
                    position
                ).toSingle().doOnSuccess { row ->
                    println("queue playback: startFromTrack: (${row.index} - [${row.name}])")
                    currentTrackSubject.onNext(row.index)
                }.doOnError {
                    println("queue playback: startFromTrack: error = $it")
                    currentTrackSubject.onNext(currentTrackSubject.blockingFirst())
                }.ignoreElement()
            }

    /**
     * Re-reads the row on every non-negative track change of the current source. Disabled rows are
     * filtered out, so a change to a disabled track emits nothing.
     */
    override fun getCurrentRow(): Flowable<BrowseRow> =
        currentQueueSource.toFlowable(BackpressureStrategy.LATEST).switchMap { source ->
            currentTrackSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { it >= 0 }
                .flatMapSingle { source.getRow(it) }
        }.map { BrowseRowMapper.mapFromEntity(it) }.filter { !it.disabled }

    /**
     * The flag only changes when the returned Completable is subscribed.
     */
    override fun setQueueActive(state: Boolean): Completable =
        Completable.fromAction {
            queueActiveSubject.onNext(state)
        }

    /**
     * true means the source produced a real next index; the track subject is only re-emitted when
     * that index differs, so distinct observers are not triggered twice.
     */
    override fun moveToNext(path: String): Single<Boolean> =
        currentQueueSource.value!!.moveToNext(
            path, currentTrackSubject.value!!
        ).map {
            if (it.newZero != NextTrackChange.IGNORE_EVENT) {
                if (it.newZero != currentTrackSubject.value) {
                    currentTrackSubject.onNext(it.newZero)
                }
                return@map true
            }
            return@map false
        }

    /**
     * Converts by enum name, so MediaRepeatEntity and MediaRepeat must share constant names or
     * valueOf throws.
     */
    override fun getQueueRepeatState(): Flowable<MediaRepeat> =
        currentQueueSource.toFlowable(
            BackpressureStrategy.LATEST
        ).switchMap { it.getQueueRepeatState() }
            .map { MediaRepeat.valueOf(it.name) }

    /**
     * A program source always gets IGNORE_EVENT. Otherwise it waits until the queue reports ready,
     * then ignores the request when no track is set (-1) or the queue is internet radio, and
     * applies the repeat state relative to the current track in every other case.
     */
    override fun setQueueRepeatState(repeat: MediaRepeat): Single<NextTrackChange> =
        currentQueueSource.toFlowable(
            BackpressureStrategy.LATEST
        ).firstOrError()
            .flatMap { queueSource ->
                println("queue playback: setQueueRepeat: source = [" + queueTypeSubject.value + "] currentTrack = " + currentTrackSubject.value)
                if (queueSource is ProgramQueueSource) return@flatMap Single.just(
                    NextTrackChange(
                        NextTrackChange.IGNORE_EVENT
                    )
                )

                return@flatMap getQueueReady()
                    .filter { it }.firstOrError().flatMap {
                        println("queue playback: setQueueRepeat: ready source = [" + queueTypeSubject.value + "] currentTrack = " + currentTrackSubject.value)
                        if (currentTrackSubject.value != -1) {
                            return@flatMap if (queueTypeSubject.value == QueueType.INTERNET_RADIO) {
                                Single.just(NextTrackChange(NextTrackChange.IGNORE_EVENT))
                            } else queueSource.setQueueRepeatState(
                                MediaRepeatEntity.valueOf(repeat.name)
                            , currentTrackSubject.value ?: 0 ).map {

                                println("queue playback: setQueueRepeat: applied state = $repeat, currentTrack = ${currentTrackSubject.value}, next = $it")
                                // If shuffle moved the playing track, the new index is published
                                // as both current track and new queue. On a pure repeat change,
                                // single repeat passes the result through, while a differing index
                                // is replaced by the track after the current one, e.g. current 3
                                // and a source result of 7 gives 4. Any other result becomes
                                // IGNORE_EVENT.
                                if (it.newZero == NextTrackChange.IGNORE_EVENT) return@map it
                                else if (it.shuffleChanged && it.newZero != currentTrackSubject.value) {
                                    currentTrackSubject.onNext(it.newZero)
                                    newQueueSubject.onNext(it.newZero)
                                } else if (it.repeatChanged) {
                                    println("queue playback: setQueueRepeat: repeatChanged new=$repeat, currentTrack=${currentTrackSubject.value}, nextChange=$it")
                                    if (repeat.isSingleRepeat()) return@map it
                                    else if (it.newZero != currentTrackSubject.value) return@map it.copy(
                                        newZero = currentTrackSubject.value!!.inc()
                                    )
                                } else return@map NextTrackChange(NextTrackChange.IGNORE_EVENT)
                                it
                            }
                        }
                        Single.just(NextTrackChange(NextTrackChange.IGNORE_EVENT))
                    }

            }

    /**
     * Follows the current source; switchMap drops the old source's stream on a switch.
     */
    override fun skipsAvailable(): Flowable<Boolean> =
        currentQueueSource.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { it.skipAvailable() }

    /**
     * Only computes the next index and does not set it. With size 5 and current 2 it gives 3. At
     * the last index, current 4, it wraps to 0 under repeat and otherwise stays at 4.
     */
    override fun incrementCurrentTrack(): Single<Int> =
        currentQueueSource.value!!.getQueueSize().map { queueSize ->
            currentTrackSubject.value!!.let {
                if (it + 1 != queueSize) it + 1
                else {
                    if (this.getCurrentQueueRepeatState().isRepeat()) 0 else it
                }
            }
        }

    /**
     * Computes without setting: at index 0 with size 5 it wraps to 4 under repeat and otherwise
     * stays at 0; any other index just goes down by one.
     */
    override fun decrementCurrentTrack(): Single<Int> =
        currentQueueSource.value!!.getQueueSize().map { queueSize ->
            currentTrackSubject.value!!.let {
                if (it != 0) it - 1 else {
                    if (this.getCurrentQueueRepeatState().isRepeat() == false) it else queueSize - 1
                }
            }
        }

    /**
     * Reads the stored size straight from the current source, unlike getQueueSize, which asks a
     * program source relative to the current track.
     */
    override fun getActualQueueSize(): Single<Int> =
        currentQueueSource.value!!.getQueueSize()

    /**
     * Searches the current source forward from position; an empty Maybe means no enabled row was
     * found.
     */
    override fun getNextEnabledRow(position: Int): Maybe<BrowseRow> =
        currentQueueSource.value!!.getNextEnabledRow(position)
            .map { BrowseRowMapper.mapFromEntity(it) }

    /**
     * Uses the same source lookup as getNextEnabledRow with its flag set to true.
     */
    override fun getPrevEnabledRow(position: Int): Maybe<BrowseRow> =
        currentQueueSource.value!!.getNextEnabledRow(position, true)
            .map { BrowseRowMapper.mapFromEntity(it) }

    /**
     * Deferred: the index is only published when the Completable is subscribed.
     */
    override fun setCurrentTrack(value: Int): Completable =
        Completable.fromAction { currentTrackSubject.onNext(value) }

    /**
     * Errors go to a PublishSubject, so they are not replayed to later subscribers.
     */
    override fun onError(exception: Throwable) {
        playbackErrorSubject.onNext(exception)
    }

    /**
     * With LATEST, a slow subscriber sees only the newest error of a burst.
     */
    override fun getErrors(): Flowable<Throwable> =
        playbackErrorSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Acts on the current source only; currentTrackSubject is not touched here.
     */
    override fun disableTrack(position: Int): Completable =
        currentQueueSource.value!!.disableTrack(position)

    /**
     * The source gets the current track so it can report where the playing track ends up after the
     * move; only a real and different index is written back.
     */
    override fun moveTrack(
        move: TrackMove
    ): Single<NextTrackChange> = currentQueueSource.value!!.moveTrack(
        move.from, move.to, currentTrackSubject.value!!
    ).map {
        println("QueueRepo: moveTrack $move")
        if (it.newZero != NextTrackChange.IGNORE_EVENT) {
            if (it.newZero != currentTrackSubject.value) {
                currentTrackSubject.onNext(it.newZero)
            }
            return@map it
        }
        return@map NextTrackChange(NextTrackChange.IGNORE_EVENT)
    }

    /**
     * STOP_PLAYBACK resets the track to 0 and returns a fresh marker without the source's other
     * fields; a real index is written back only if it changed, and anything else becomes
     * IGNORE_EVENT.
     */
    override fun removeTracks(
        positions: List<Int>
    ): Single<NextTrackChange> =
        currentQueueSource.value!!.removeTracks(positions, currentTrackSubject.value!!).map {
            println("QueueRepo: removeTrack $it, currentTrack = ${currentTrackSubject.value}")
            if (it.newZero == NextTrackChange.STOP_PLAYBACK) {
                currentTrackSubject.onNext(0)
                return@map NextTrackChange(NextTrackChange.STOP_PLAYBACK)
            } else if (it.newZero != NextTrackChange.IGNORE_EVENT) {
                if (it.newZero != currentTrackSubject.value) {
                    currentTrackSubject.onNext(it.newZero)
                }
                return@map it
            } else return@map NextTrackChange(NextTrackChange.IGNORE_EVENT)

        }

    /**
     * Stepping back is refused only for program sources.
     */
    override fun skipToPrev(): Single<Boolean> =
        currentQueueSource.toFlowable(BackpressureStrategy.LATEST)
            .firstOrError().map { it !is ProgramQueueSource }

    /**
     * Forbidden only at the last index without repeat or single repeat, e.g. size 5 and current 4
     * with no repeat gives false. A program source must also consume a skip, and a refused skip
     * fails with a translated AirableProgramNoSkipsAvailable instead of returning false.
     */
    override fun skipToNext(): Single<Boolean> =
        currentQueueSource.toFlowable(BackpressureStrategy.LATEST)
            .firstOrError().flatMap { source ->
                source.getQueueSize().flatMap { queueSize ->
                    val shuffleRepeat = getCurrentQueueRepeatState()
                    println("QueueRepo: skipToNext: current track = ${currentTrackSubject.value}, queueSize = $queueSize, shuffleRepeat = $shuffleRepeat")
                    if (currentTrackSubject.value != queueSize - 1 || shuffleRepeat.isRepeat() || shuffleRepeat.isSingleRepeat()) {
                        if (source is ProgramQueueSource) {
                            source.skipTrack().flatMap {
                                if (it) Single.just(true)
                                else Single.error(
                                    AirableProgramNoSkipsAvailable(
                                        translation.get(StringTranslation.StringId.NO_SKIPS_AVAILABLE)
                                    )
                                )
                            }
                        } else Single.just(true)
                    } else Single.just(false)

                }
            }.doOnSuccess { println("QueueRepo: skipToNext: $it") }

    /**
     * When shuffling moves the playing track, the track is updated before the new queue event,
     * unlike startFromRow; the source's result is returned unchanged.
     */
    override fun toggleShuffle(): Single<NextTrackChange> =
        currentQueueSource.value!!.toggleShuffle(
            currentTrackSubject.value!!
        ).doOnSuccess {
            println("QueueRepo: shuffle $it, currentTrack = ${currentTrackSubject.value}")
            if (it.newZero != currentTrackSubject.value) {
                currentTrackSubject.onNext(it.newZero)
                newQueueSubject.onNext(it.newZero)
            }
        }

    override fun toggleRepeat(): Single<NextTrackChange> =
        currentQueueSource.value!!.toggleRepeat(
            currentTrackSubject.value!!
        ).map {
            // A source result is returned unchanged only when its index equals the current track.
            // Otherwise, with repeat on it gets the current track's index, else it becomes
            // NextTrackChange(-1).
            if (it.newZero != currentTrackSubject.value) {
                if (this.getCurrentQueueRepeatState().isRepeat()) it.copy(newZero = currentTrackSubject.value!!)
                else NextTrackChange(NextTrackChange.IGNORE_EVENT)
            } else it
        }

    /**
     * Blocks the caller until the current source's repeat state emits, so it needs a current
     * source.
     */
    private fun getCurrentQueueRepeatState(): MediaRepeat = getQueueRepeatState().blockingFirst()

    /**
     * Maps the media type to a queue type. Device types force inactive, track 0 and DEVICE without
     * switching the current source. The other branches only switch when the queue is inactive or
     * of another type, so an active queue of the same type keeps its position. USB is ignored
     * unless it is listed in supportedSources, and an unmatched type only marks the queue
     * inactive.
     */
    override fun setQueueType(mediaType: MediaType) {
        val supported = supportedSources.contains(mediaType)
        println("QueueRepo: setQueueType: old = " + queueTypeSubject.value + ", mediatype = " + mediaType + ", queueActive = " + queueActiveSubject.value + ", supported = " + supported)
        // valueOf throws IllegalArgumentException if the entity enum has no constant with this
        // name.
        val mediaTypeEn = MediaTypeEntity.valueOf(mediaType.name)

        if (DeviceBrowseSource.SUPPORTED_MEDIA_TYPES.contains(mediaTypeEn)) {
            queueActiveSubject.onNext(false)
            currentTrackSubject.onNext(0)
            queueTypeSubject.onNext(QueueType.DEVICE)
        } else if (mediaTypeEn == MediaTypeEntity.NETWORK) {
            if (queueActiveSubject.value == false || queueTypeSubject.value != QueueType.UPNP) {
                currentTrackSubject.onNext(0)
                queueTypeSubject.onNext(QueueType.UPNP)
                setCurrentSource(QueueType.UPNP)
            }
        } else if (mediaTypeEn == MediaTypeEntity.DEEZER) {
            // An active program queue still differs from DEEZER here, so choosing Deezer again
            // re-runs the selection below.
            if (queueActiveSubject.value == false || queueTypeSubject.value != QueueType.valueOf(
                    mediaType.name
                )
            ) {

                println(
                    "QueueRepo: setQueueType: DEEZER, programSource = ${
                        queueSources[QueueType.DEEZER_PROGRAM]?.getQueueSize()?.blockingGet()
                    }"
                )

                currentTrackSubject.onNext(0)
                // Prefers an existing program source unless it reports size -1; otherwise it falls
                // back to the plain Deezer source.
                if (queueSources[QueueType.DEEZER_PROGRAM] != null && queueSources[QueueType.DEEZER_PROGRAM]?.getQueueSize()
                        ?.blockingGet() != -1
                ) {
                    println("QueueRepo: setQueueType: DEEZER_PROGRAM")
                    queueTypeSubject.onNext(QueueType.DEEZER_PROGRAM)
                    setCurrentSource(QueueType.DEEZER_PROGRAM)
                } else {
                    val type = QueueType.valueOf(mediaType.name)
                    println("QueueRepo: setQueueType: DEEZER")
                    queueTypeSubject.onNext(type)
                    setCurrentSource(type)
                }
            }
        } else if (AirableBrowseSource.SUPPORTED_MEDIA_TYPES.contains(mediaTypeEn)) {
            if (queueActiveSubject.value == false || queueTypeSubject.value != QueueType.valueOf(
                    mediaType.name
                )
            ) {
                currentTrackSubject.onNext(0)
                val type = QueueType.valueOf(mediaType.name)
                queueTypeSubject.onNext(type)
                setCurrentSource(type)
            }
        } else if (mediaTypeEn == MediaTypeEntity.USB_MEDIA) {
            if (supported) {
                if (queueActiveSubject.value == false || queueTypeSubject.value != QueueType.USB) {
                    currentTrackSubject.onNext(0)
                    val type = QueueType.USB
                    queueTypeSubject.onNext(type)
                    setCurrentSource(type)
                }
            }
        } else {
            queueActiveSubject.onNext(false)
        }
    }

    /**
     * The clear is started and not awaited; the current source is emptied, which in saveQueueSize
     * is the program queue's source.
     */
    private fun resetProgramQueue(stopQueue: Boolean = false) {
        currentQueueSource.value!!.clearQueue().subscribe()
        if (stopQueue) queueActiveSubject.onNext(false)
    }

    /**
     * Reuses the stored source for the type, or creates one, which also makes it current.
     */
    private fun setCurrentSource(queueType: QueueType) {
        queueSources[queueType]?.let {
            currentQueueSource.onNext(it)
        } ?: run {
            createAndSetQueueSource(queueType)
        }
    }

    /**
     * Always stores a brand-new source, replacing any earlier one for that type along with its
     * rows. Types outside both branches, such as UNDEFINED and DEVICE, create nothing and leave
     * the current source as it was.
     */
    private fun createAndSetQueueSource(queueType: QueueType) {
        when (queueType) {
            QueueType.UPNP,
            QueueType.INTERNET_RADIO,
            QueueType.PODCASTS,
            QueueType.TIDAL,
            QueueType.QOBUZ,
            QueueType.DEEZER,
            QueueType.HIGHRESAUDIO,
            QueueType.USB -> {
                val source = LocalQueueSource()
                queueSources[queueType] = source
                currentQueueSource.onNext(source)
            }

            QueueType.DEEZER_PROGRAM -> {
                val source = ProgramQueueSource(airableResourceManager)
                queueSources[queueType] = source
                currentQueueSource.onNext(source)
            }

            else -> {}
        }
    }


}

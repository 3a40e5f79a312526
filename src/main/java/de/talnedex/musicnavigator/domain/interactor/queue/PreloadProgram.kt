/*
 * Loads a program into the player queue one chunk at a time while it plays. execute() resets the
 * state, then startPreload() opens two subscriptions. One turns each start index sent through
 * preloadChunkSubject into a chunk load. The other watches the current track and sends the next
 * start index when playback nears the end of the loaded rows. The first chunk (index 0) replaces
 * the queue, stores its size and skips, and starts playback; each later chunk only adds rows.
 */
package de.talnedex.musicnavigator.domain.interactor.queue

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.play.RowsPreloadException
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Loads a program into the player's queue in chunks.
 *
 * This use case keeps track of the player's 'currentTrack' number and triggers loading
 * of the next chunk once playback reaches the third-to-last track of the loaded queue.
 */

class PreloadProgram @Inject constructor(
    private val player: LocalPlayer,
    private val programLoader: ProgramLoader,
) {

    /**
     * Read on every chunk load, so a null root turns each load into a no-op.
     */
    private var programRoot: BrowseRow? = null

    /**
     * Running total of rows loaded so far; it is both the start index of the next chunk and the
     * base of the trigger position.
     */
    private var queueSize = 0

    /**
     * Each emitted value is the start index of a chunk to load.
     */
    private var preloadChunkSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Holds both subscriptions; its size doubles as the running flag that isExecuting() reads.
     */
    private var preloadDisposable = CompositeDisposable()


    /**
     * Nothing happens until the returned Completable is subscribed, and each subscription starts
     * again from a fresh state.
     */
    fun execute(browseSelection: BrowseSelection): Completable {

        return Completable.fromAction {
            reset()
            startPreload(browseSelection)
        }

    }

    fun isExecuting(): Boolean {
        return preloadDisposable.size() != 0
    }

    fun stop() {
        println("ProgramPreload: stop")
        reset()
    }


    /**
     * The old subscriptions are bound to the old subject object, so replacing the reference alone
     * would not stop them. A disposed CompositeDisposable cannot take new subscriptions, so a new
     * one is created.
     */
    private fun reset() {

        if (preloadDisposable.size() != 0) {
            preloadChunkSubject.onComplete()
            preloadDisposable.dispose()
            preloadDisposable = CompositeDisposable()
        }

        // Seeding with 0 makes the load subscription fetch the first chunk as soon as startPreload
        // subscribes.
        preloadChunkSubject = BehaviorSubject.createDefault<Int>(0)
        queueSize = 0
    }


    private fun startPreload(browseSelection: BrowseSelection) {

        this.programRoot = browseSelection.row

        preloadDisposable.add(preloadChunkSubject
            .flatMapCompletable { currentTrack: Int ->
                programRoot?.let { pRoot ->

                    val loadAction = preloadChunk(pRoot, currentTrack)

                    // Only the first chunk starts playback, and only after its rows are stored.
                    val startQueueAction = if (currentTrack == 0) {
                        player.startFromTrack(0)
                    } else {
                        Completable.complete()
                    }

                    loadAction.andThen(startQueueAction)

                } ?: Completable.complete()

            }
            .subscribe(
                {
                },
                { exception ->
                    println("ProgramPreload: error: $exception")
                    println("ProgramPreload: error: ${exception.printStackTrace()}")
                }
            ))


        // Example: the first chunk has 20 rows, so queueSize is 20. At track 17 the value 20 is
        // emitted and a chunk loads from index 20. If that chunk adds 20 more rows, the next
        // trigger is at track 37.
        preloadDisposable.add(player.getCurrentTrack()
            .filter {
                it == queueSize - 3
            }
            .doOnNext{
                println("ProgramPreload: load next page. currentTrack = $it, queueSize = $queueSize")
            }
            .doOnNext {
                preloadChunkSubject.onNext(queueSize)
            }
            .subscribe())


    }


    /**
     * Marks the queue busy, loads rows from startIndex and writes them to the player.
     */
    private fun preloadChunk(rootRow: BrowseRow, startIndex: Int): Completable {

        return player.setQueueBusyState(true)
            .andThen(programLoader.load(rootRow, startIndex))
            .andThen(
                programLoader.getProgramRows()
                    .flatMap { rows ->
                        if (rows.isEmpty()) {
                            println("ProgramPreload: ROWS ARE EMPTY!!!!!")
                            val exception = RowsPreloadException("rows are empty")
                            // Throwing inside flatMap fails the Single, so nothing is stored and
                            // the chain ends with this error.
                            throw exception
                        } else {
                            // Updated before saving, so the track filter sees the new size once
                            // this chunk's rows arrive.
                            queueSize += rows.size

                            if (startIndex == 0) {
                                // Stores only this chunk's row count, together with the queue
                                // type.
                                player.saveQueueSize(rows.size, startIndex, QueueType.DEEZER_PROGRAM)
                                    .andThen(Single.just(rows))

                            } else {
                                Single.just(rows)
                            }

                        }
                    }
                    .flatMapCompletable { rows ->
                        if (startIndex == 0) {
                            player.saveQueue(rows, QueueType.DEEZER_PROGRAM)
                        } else {
                            player.addQueueRows(rows, startIndex)
                        }
                    }
                    .andThen(programLoader.getProgramSkips()
                        .flatMapCompletable { skips ->
                            if (startIndex == 0) {
                                player.saveSkips(skips)
                            } else {
                                Completable.complete()
                            }

                        })
            )
            .doOnError { error ->

                if (error is RowsPreloadException && startIndex == 0) {

                    // Only an empty first chunk clears the busy state and reports the error
                    // through the player; for later chunks the error just ends the load
                    // subscription.
                    player.setQueueBusyState(false)
                        .andThen(player.postError(error))
                        .subscribe()
                }

            }

    }


}

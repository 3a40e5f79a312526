/*
 * Turns requested volume levels into a paced series of device commands. Each command moves at most
 * sendStep from the last sent level toward the newest request, and is followed by a wait of
 * sendDelay milliseconds. Requests enter a BehaviorSubject, and the stream subscribed in init
 * feeds the target back in until it is reached. lastSent is the shared state and is guarded by
 * locking volumeSubject. stop halts the stepping, and syncVolumeLevel resets where stepping
 * starts.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SetVolume @Inject constructor(
        private val deviceRepository: DeviceRepository,
        private val sendDelay: Long,
        private val sendStep: Int,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread)
    : CompletableUseCase<Int>(threadExecutor, postExecutionThread) {

    companion object {
        val DELAY = 50L
        val STEP = 5
    }


    /**
     * Starts at -1. Without syncVolumeLevel, a first request of 30 with step 5 therefore sends 4.
     */
    private var lastSent = -1
    private val volumeSubject = BehaviorSubject.create<Int>()

    init {

        // LATEST backpressure keeps only the newest pending target, and maxConcurrency 1 allows
        // one send plus its delay in flight, so requests made in between are skipped.
        volumeSubject.toFlowable(BackpressureStrategy.LATEST)
            .filter { it != lastSent }
            .flatMapCompletable({
                val volume = it
                val next = synchronized(volumeSubject) {
                    lastSent = getNextVolume(volume)
                    log("volume = $volume, lastSent = $lastSent")
                    // Feeding the target back makes the stream take another step. For example,
                    // lastSent 10 and target 30 sends 15 and queues 30 again.
                    if (lastSent != volume)
                        volumeSubject.onNext(volume)
                    lastSent
                }
                deviceRepository
                    .setVolume(next)
                    .delay(sendDelay, TimeUnit.MILLISECONDS)
                    .onErrorResumeNext { throwable ->
                        log("flatMap/onError volume = $volume,  $throwable")
                        // Errors are swallowed so that the long-lived subscription from init
                        // survives a failed send.
                        Completable.complete()
                    }
            }, false, 1)
            .subscribe()

    }

    override fun buildUseCaseObservable(params: Int?): Completable {
        return Completable.fromAction {
            synchronized(volumeSubject) {
                volumeSubject.onNext(params!!)
            }
        }
    }


    /**
     * Replaces any pending target with lastSent, which the filter then drops, so stepping stops at
     * the level already sent.
     */
    fun stop() {
        log("stop lastSent = $lastSent")
        synchronized(volumeSubject) {
            volumeSubject.onNext(lastSent)
        }
    }


    fun syncVolumeLevel(volume: Int) {
        log("syncVolumeLevel: lastSent = $lastSent, currentVolume = $volume")
        synchronized(volumeSubject) {
            lastSent = volume
        }
    }


    private fun getNextVolume(volume: Int): Int {
        val abs = Math.abs(lastSent - volume)
        if (abs < sendStep) {
            return volume
        }

        return if (lastSent > volume) {
            lastSent - sendStep
        } else {
            lastSent + sendStep
        }
    }

    private fun log(message: String) {
        println("SetVolume: playview $message")
    }
}

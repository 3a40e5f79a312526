/*
 * Sends repeated volume-up or volume-down steps to the device until stopped. A signed code picks
 * the direction by its sign and the repeat interval by its absolute value. buildUseCaseObservable
 * starts the loop on a fresh subject, setNewSpeed retunes it while it runs, and cancel ends it.
 */
package de.talnedex.musicnavigator.domain.interactor.device

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

/**
 * Interval in milliseconds for the NONE speed, which a code of 0 selects.
 */
const val VOLUME_INTERVAL_MS = 100L

/**
 * Use case to send volume steps to the device.
 * A volume step is repeated after the delay of the current speed until the use case is cancelled.
 */
class ChangeAnalogVolume @Inject constructor(
        private val deviceRepository: DeviceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread): CompletableUseCase<Int>(threadExecutor, postExecutionThread) {

    /**
     * Drives the repeat loop and is replaced on each build, so cancel() completes only the most
     * recently built loop.
     */
    private var events: BehaviorSubject<ChangeSpeed> = BehaviorSubject.create()
    private var currentCode = 0
    private var currentSpeed = ChangeSpeed.SLOW

    override fun buildUseCaseObservable(params: Int?): Completable {

            // A null params throws here. Both fields may later be overwritten by setNewSpeed while
            // the loop runs.
            currentCode = params!!
            currentSpeed = ChangeSpeed.getValueByCode(currentCode)
            events = BehaviorSubject.create()

            events.onNext(ChangeSpeed.getValueByCode(currentCode))

            return events.toFlowable(BackpressureStrategy.LATEST)
                    .observeOn(Schedulers.io(), false, 1)
                    .flatMap {
                        // The delay comes from the currentSpeed field, not from the item. A
                        // setNewSpeed call from 3 to -1 therefore moves the next wait from 100 ms
                        // to 500 ms.
                        return@flatMap Flowable.just(it).delay(currentSpeed.delay, TimeUnit.MILLISECONDS)
                    }
                    .flatMapCompletable {
                        // Re-emit the speed so the step repeats until cancel() completes the subject
                        events.onNext(it)
                        // Direction is read from currentCode at each step, so a sign change made
                        // through setNewSpeed flips it without a restart.
                        return@flatMapCompletable getVolumeDirection(currentCode)
                    }
        }



    fun setNewSpeed(code: Int){
        currentCode = code
        currentSpeed = ChangeSpeed.getValueByCode(code)
    }

    fun cancel(){
        events.onComplete()
    }

    /**
     * Positive codes step up and negative codes step down; zero completes without calling the
     * device.
     */
    private fun getVolumeDirection(param: Int): Completable{
        return when {
            param > 0 -> deviceRepository.volumeUp()
            param < 0 -> deviceRepository.volumeDown()
            else -> Completable.complete()
        }
    }
    private enum class ChangeSpeed(val code: Int, val delay: Long){
        SLOW(1, 500),
        MEDIUM(2, 250),
        FAST(3, 100),
        NONE(0, VOLUME_INTERVAL_MS);
        companion object {
            fun getValueByCode(code: Int): ChangeSpeed{
                // Matches on the absolute value, so 2 and -2 both give MEDIUM; a magnitude above 3
                // finds no entry and the !! throws.
                return values().firstOrNull { it.code == abs(code) }!!
            }
        }
    }

}

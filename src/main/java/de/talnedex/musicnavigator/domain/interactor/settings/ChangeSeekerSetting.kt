/*
 * Throttles a stream of seeker values. buildUseCaseObservable starts a send loop that retriggers
 * itself, addNextValue replaces the pending value, and cancel completes the loop. Each cycle sends
 * at most one value and then waits sendDelay ms. For example, with a 200 ms delay and values 10,
 * 20 and 30 added during one wait, only 30 is sent next.
 */
package de.talnedex.musicnavigator.domain.interactor.settings

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.SettingRowEditable
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Changes a "seeker" setting.
 *
 * Supports "freshness" of messages by triggering these messages only when not too frequently.
 *
 */
class ChangeSeekerSetting @Inject constructor(
    private val settingsBrowseRepository: SettingsBrowseRepository,
    private val sendDelay: Long,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<SettingRowEditable>(threadExecutor, postExecutionThread) {

    /**
     * Replaced on every build, so cancel and isSendCycleActive act only on the latest subject.
     */
    private var events: BehaviorSubject<Int> = BehaviorSubject.create()
    private var currentValue: SettingRowEditable? = null

    override fun buildUseCaseObservable(params: SettingRowEditable?): Completable {
        println("ChangeSeekerSettings: buildUseCaseObservable: $params")
        currentValue = params
        events = BehaviorSubject.createDefault(0)

        // A maxConcurrency of 1 runs one send plus its delay at a time. Because errors are not
        // delayed, an error from changeSetting ends the whole loop.
        return events.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .flatMapCompletable({
                events.onNext(0) // trigger the next send cycle
                val result = if (currentValue != null) {
                    // Locks the same monitor as addNextValue, so taking and clearing the pending
                    // value happens as one step.
                    val currentValueSafe = synchronized(this@ChangeSeekerSetting) {
                        currentValue.also { currentValue = null }
                    } ?: return@flatMapCompletable null
                    settingsBrowseRepository.changeSetting(currentValueSafe)
                } else {
                    Completable.complete()
                }
                result?.delay(sendDelay, TimeUnit.MILLISECONDS)
            }, false, 1)
    }
    fun isSendCycleActive():Boolean{
        // False before the first build and after cancel, because a BehaviorSubject with no value,
        // or one that has completed, reports no value.
        return this.events.hasValue()
    }
    @Synchronized
    fun addNextValue(value: SettingRowEditable) {
        println("ChangeSeekerSettings: addNextValue: $value")
        this.currentValue = value
    }

    fun cancel() {
        println("ChangeSeekerSettings: cancel")
        events.onComplete()
    }
}

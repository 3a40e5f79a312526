/*
 * Runs a Flowable built by a subclass on a scheduler made from the thread executor, emits on the
 * post-execution scheduler, and collects every subscriber handle in one composite. Several
 * executions can run side by side. Cancel ends them all but still allows new runs, while dispose
 * ends them and the composite for good.
 */
package de.talnedex.musicnavigator.domain.interactor

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Abstract class for a UseCase that returns an instance of an Flowable.
 */
abstract class FlowableUseCase<T, in Params>(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    /**
     * Holds each subscriber passed to execute; nothing removes an entry when its stream ends.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Builds an [Flowable] which will be used when executing the current [FlowableUseCase].
     */
    protected abstract fun buildUseCaseObservable(params: Params? = null): Flowable<T>

    open fun execute(observer: DisposableSubscriber<T>, params: Params? = null) {
        val observable = buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
        val s = observable.subscribeWith(observer)
        addDisposable(s)
    }

    /**
     * True once any subscriber has been added since the last cancel, even if its stream has
     * already finished.
     */
    fun isExecuting(): Boolean {
        return disposables.size() > 0
    }

    open fun cancel() {
        disposables.clear()
    }

    /**
     * After this the composite is disposed, so subscribers added by a later execute are disposed
     * at once.
     */
    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }
}

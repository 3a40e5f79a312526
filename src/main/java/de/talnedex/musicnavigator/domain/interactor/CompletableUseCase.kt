/*
 * Runs a Completable built by a subclass on a worker scheduler made from the thread executor, and
 * delivers its result on the post-execution scheduler. The handle of the latest run is kept in one
 * field, which isExecuting reads and dispose cancels. A new execute replaces that handle without
 * touching the earlier run.
 */
package de.talnedex.musicnavigator.domain.interactor

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers

abstract class CompletableUseCase<in Params> protected constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) {

    /**
     * Handle of the most recent run; it is null before the first run and after that run has
     * finished.
     */
    private var subscription: Disposable? = null

    protected abstract fun buildUseCaseObservable(params: Params? = null): Completable

    /**
     * Building happens on the calling thread, so an exception thrown by buildUseCaseObservable
     * leaves execute before anything is subscribed or stored.
     */
    fun execute(observer: DisposableCompletableObserver? = null, params: Params? = null) {
        // doFinally clears the handle after completion, error or disposal, if it still belongs to
        // this run, so isExecuting then returns false.
        var disposable: Disposable? = null
        val completable: Completable =
            buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .doFinally { if (subscription === disposable) subscription = null }
        disposable = observer?.let {
            completable.subscribeWith(it)
        } ?: run {
            // If there is no observer, just to the subscription
            completable.subscribe()
        }
        subscription = disposable
    }

    /**
     * Returns false when no run was stored, the stored run has ended, or it was disposed.
     */
    fun isExecuting(): Boolean {
        return subscription?.let { !it.isDisposed }
            ?: false
    }

    /**
     * Disposes only the latest run, after which isExecuting reports false.
     */
    fun dispose() {
        subscription?.let {
            if (!it.isDisposed)
                it.dispose()
        }
    }
}

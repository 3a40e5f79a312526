/*
 * Observer for Completable use cases whose completion and error callbacks do nothing unless a
 * subclass overrides them.
 */
package de.talnedex.musicnavigator.domain.interactor

import io.reactivex.observers.DisposableCompletableObserver

open class BaseCompletableObserver : DisposableCompletableObserver() {
    override fun onComplete() {

    }

    override fun onError(exception: Throwable) {

    }
}

/*
 * Subscriber for Flowable use cases that ignores every item, completion and error until a subclass
 * overrides the callbacks it needs.
 */
package de.talnedex.musicnavigator.domain.interactor

import io.reactivex.subscribers.DisposableSubscriber

open class BaseFlowableObserver<T> : DisposableSubscriber<T>() {
    override fun onComplete() {

    }

    override fun onNext(t: T) {

    }

    override fun onError(exception: Throwable) {

    }
}

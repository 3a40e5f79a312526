/*
 * A flowable observer for any item type that logs each error through Timber, leaving item handling
 * to subclasses.
 */
package de.talnedex.musicnavigator.presentation.observers

import de.talnedex.musicnavigator.domain.interactor.BaseFlowableObserver
import timber.log.Timber

open class LogErrorFlowableObserver<T>: BaseFlowableObserver<T>() {
    override fun onError(exception: Throwable) = Timber.e(exception)
}

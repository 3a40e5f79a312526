/*
 * A completable observer that logs any error through Timber. A subclass that overrides onError
 * without calling super drops that logging.
 */
package de.talnedex.musicnavigator.presentation.observers

import de.talnedex.musicnavigator.domain.interactor.BaseCompletableObserver
import timber.log.Timber

open class LogErrorCompletableObserver: BaseCompletableObserver() {
    override fun onError(exception: Throwable) {
        Timber.e(exception)
    }
}

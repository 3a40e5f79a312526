/*
 * Supplies the Android main-thread scheduler as the PostExecutionThread, so work observed on it
 * runs on the UI thread.
 */
package de.talnedex.musicnavigator.ui

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class UiThread
@Inject constructor() : PostExecutionThread {

    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

}

package de.talnedex.musicnavigator.domain.executor

import io.reactivex.Scheduler

/**
 * Thread on which the use cases deliver their results.
 */
interface PostExecutionThread {
    val scheduler: Scheduler
}

/*
 * Runs each submitted Runnable on a ThreadPoolExecutor that every JobExecutor instance creates for
 * itself.
 */
package de.talnedex.musicnavigator.data.executor

import de.talnedex.musicnavigator.domain.executor.ThreadExecutor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Background pool on which the use cases run their work.
 */
class JobExecutor @Inject constructor() : ThreadExecutor {

    /**
     * With an unbounded LinkedBlockingQueue, tasks beyond the three core threads wait in the queue
     * instead of starting extra threads.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(
        CORE_POOL_SIZE,
        MAX_POOL_SIZE,
        KEEP_ALIVE_SECONDS,
        TimeUnit.SECONDS,
        LinkedBlockingQueue<Runnable>(),
        JobThreadFactory()
    )

    override fun execute(command: Runnable) {
        threadPoolExecutor.execute(command)
    }

    private class JobThreadFactory : ThreadFactory {
        private var counter = 0

        /**
         * Threads are named android_0, android_1 and so on, in the order they are created.
         */
        override fun newThread(runnable: Runnable): Thread = Thread(runnable, "android_" + counter++)
    }

    companion object {
        private const val CORE_POOL_SIZE = 3
        private const val MAX_POOL_SIZE = 5
        private const val KEEP_ALIVE_SECONDS = 10L
    }
}

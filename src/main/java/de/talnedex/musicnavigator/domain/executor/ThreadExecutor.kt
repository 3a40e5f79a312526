package de.talnedex.musicnavigator.domain.executor

import java.util.concurrent.Executor

/**
 * Executor on which the use cases do their work.
 */
interface ThreadExecutor : Executor

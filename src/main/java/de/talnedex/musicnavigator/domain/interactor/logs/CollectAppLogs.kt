/*
 * Clears the archive folder, fetches the app log files for the given Long, and emits the String
 * that formArchive builds from that list as a one-item Flowable; an error at any step ends the
 * stream.
 */
package de.talnedex.musicnavigator.domain.interactor.logs

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.repository.LogsRepository
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class CollectAppLogs @Inject constructor(
    private val logsRepository: LogsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<String, Long>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Long?): Flowable<String> {
        // Single.defer holds back the getAppLogs call until clearing completes, so the list is
        // built after the folder is emptied; a null params throws at that point.
        return logsRepository.clearArchiveFolder()
            .andThen(Single.defer { logsRepository.getAppLogs(params!!) })
            .doOnSuccess { println("CollectAppLogs: files list = $it") }
            .flatMap { logsRepository.formArchive(it, params!!) }
            .toFlowable()
    }

}

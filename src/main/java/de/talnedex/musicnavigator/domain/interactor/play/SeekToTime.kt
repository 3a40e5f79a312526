/*
 * Asks the repository to seek playback to an Int time as a Completable use case.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Completable
import javax.inject.Inject

class SeekToTime @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Int>(threadExecutor, postExecutionThread) {

    /**
     * The value is passed on as given, with no range check here; a null params throws when this
     * method runs.
     */
    override fun buildUseCaseObservable(params: Int?): Completable {
        return playRepository.seekToTime(params!!)
    }

}

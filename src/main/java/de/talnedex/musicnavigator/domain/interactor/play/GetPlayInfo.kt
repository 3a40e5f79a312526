/*
 * Passes the repository's PlayInfo stream through unchanged as a use case, adding only the cast.
 */
package de.talnedex.musicnavigator.domain.interactor.play

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import io.reactivex.Flowable
import javax.inject.Inject

class GetPlayInfo @Inject constructor(
    private val playRepository: PlayRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<PlayInfo, Void>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Flowable<PlayInfo> {
        // The cast is checked at run time only against Flowable, since the element type is erased;
        // params is ignored.
        return playRepository.getPlayInfo() as Flowable<PlayInfo>
    }

}

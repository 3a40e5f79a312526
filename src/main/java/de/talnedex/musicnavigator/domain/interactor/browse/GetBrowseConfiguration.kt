/*
 * Fetches the browse configuration for a given target by passing it to
 * BrowseRepository.getConfiguration and returning that Flowable unchanged; the executor and
 * post-execution thread go straight to the FlowableUseCase base.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.FlowableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseConfiguration
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationTarget
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Flowable

import javax.inject.Inject

class GetBrowseConfiguration @Inject
constructor(
    private val browseRepository: BrowseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : FlowableUseCase<BrowseConfiguration, BrowseConfigurationTarget>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseObservable(params: BrowseConfigurationTarget?): Flowable<BrowseConfiguration> {
        // A null target is rejected here: the !! throws a NullPointerException before the
        // repository is called.
        return browseRepository.getConfiguration(params!!)
    }
}

/*
 * Applies a browse configuration to a target by unpacking the parameter container and handing both
 * values to the browse repository, which returns a Completable.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseConfigurationContainer
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Completable

import javax.inject.Inject

/****
 This use case (in other words, interactor) handles setting a browse configuration on a given target.
 ****/
class SetBrowseConfiguration @Inject constructor(private val browseRepository: BrowseRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread): CompletableUseCase<BrowseConfigurationContainer>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: BrowseConfigurationContainer?): Completable {
        // The container carries both configuration and target, and a null container fails with a
        // NullPointerException.
        return browseRepository.setConfiguration(params!!.configuration, params.target)
    }

}

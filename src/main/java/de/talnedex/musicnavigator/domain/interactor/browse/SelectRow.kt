/*
 * Selects a row in a multi-level browse list. First it stores on the queue repository whether the
 * list is a device preset list, and only then passes the selection to the browse repository.
 */
package de.talnedex.musicnavigator.domain.interactor.browse

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository
import de.talnedex.musicnavigator.domain.repository.BrowseRepository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

/****
 This use case (in other words, interactor) handles loading a given row from a multi-dimensional list.
 ****/
class SelectRow @Inject constructor(private val browseRepository: BrowseRepository, private val browseQueueRepository: BrowseQueueRepository, threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread): CompletableUseCase<BrowseSelection>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: BrowseSelection?): Completable {
        println("BrowseRepo/SelectRowUsecase: ${params?.list}")
        // A null selection fails here with a NullPointerException. Wrapping it in a Flowable lets
        // setFavorite complete before the selection moves on down the chain.
        return Flowable.just(params!!).flatMapSingle {
            // The favorite flag is true only when the list path contains the substring
            // "device:preset".
            browseQueueRepository.setFavorite(it.list.path.contains("device:preset"))
                    .andThen(Single.just(it))
        }.flatMapCompletable {
            // Because of defer, selectRow is called only after setFavorite has completed and the
            // chain is subscribed.
            Completable.defer{ browseRepository.selectRow(it) }
        }
    }

}

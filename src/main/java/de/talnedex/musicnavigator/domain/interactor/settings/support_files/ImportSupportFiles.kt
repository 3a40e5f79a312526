/*
 * Imports support files in two stages as one Completable with no parameters: first the embedded
 * files, then the remote ones.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.support_files

import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.CompletableUseCase
import de.talnedex.musicnavigator.domain.repository.SupportSettingsRepository

import io.reactivex.Completable

import javax.inject.Inject

class ImportSupportFiles @Inject constructor(val supportSettingsRepository: SupportSettingsRepository,
                                             threadExecutor: ThreadExecutor,
                                             postExecutionThread: PostExecutionThread
)
    : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseObservable(params: Void?): Completable {

        // andThen subscribes to the remote import only after the embedded import completes, so an
        // embedded error ends the chain and the remote files are never fetched. Both repository
        // methods are still called here, while the chain is being built.
        return supportSettingsRepository
            .importEmbeddedFiles()
            .andThen(supportSettingsRepository
                .importRemoteFiles())


    }
}

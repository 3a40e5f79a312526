/*
 * Offers a rescan entry for a browse row's context menu that restarts device discovery. execute
 * stops discovery, waits half a second and starts it again. It replies with a close without
 * waiting for the restart to finish.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class UpnpRescan @Inject constructor(
    private val translation: StringTranslation,
    private val discoveryRepository: DiscoveryRepository
) : StaticContextAction {

    companion object {
        val ACTION_ID = "upnp_rescan"
    }

    override fun getAction(row: BrowseRow): ContextAction {
        return ContextAction(
            ACTION_ID,
            row.path,
            ContextActionType.INVOKE,
            translation.get(StringTranslation.StringId.RESCAN),
            ContextActionIcon.RESCAN
        )
    }

    override fun execute(action: ContextAction, row: BrowseRow?) : Single<ContextActionReply> {
        // Restart discovery in the background; errors are only logged
        return Completable.fromAction {
            // Start begins 500 ms after stop completes. The inner chain is subscribed on its own
            // inside fromAction, so the outer Completable completes as soon as that subscription
            // is made.
            discoveryRepository.stopDiscovery().delay(
            500L,
            TimeUnit.MILLISECONDS
            ).andThen(discoveryRepository.startDiscovery()).doOnError {
                // onErrorComplete turns a stop or start failure into completion after printing it.
                // As a result, subscribe() without an error handler never receives an error.
                println("UpnpRescan/error: $it")
            }.onErrorComplete().subscribe()
        }.andThen(
            Single.just(ContextActionReplyClose() as ContextActionReply)
        )
    }
}

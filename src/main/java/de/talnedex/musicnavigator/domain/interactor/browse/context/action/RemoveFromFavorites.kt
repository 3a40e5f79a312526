/*
 * Supplies a context-menu entry that removes an item from the device's favorites, and runs that
 * removal. getAction takes its path from the row. execute asks the device repository to remove the
 * favorite and replies with a close once that completes, with no confirmation step.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.action

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionIcon
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextActionReplyClose
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Single

import javax.inject.Inject

class RemoveFromFavorites @Inject constructor(
    private val translation: StringTranslation,
    private val deviceRepository: DeviceRepository
) {

    companion object {
        const val ACTION = "removeFromFavorites"
    }

    fun getAction(row: BrowseRow): ContextAction {
        return ContextAction(
            ACTION,
            row.path,
            ContextActionType.INVOKE,
            translation.get(StringTranslation.StringId.REMOVE_FROM_FAVORITES),
            ContextActionIcon.REMOVE_FROM_PRESETS
        )
    }

    /**
     * sourceId and itemNumber go straight to removeFavorite. An error from it is passed on, and no
     * close reply is emitted.
     */
    fun execute(sourceId: Int, itemNumber: Int): Single<ContextActionReply> {
        return deviceRepository.removeFavorite(sourceId, itemNumber).andThen(
            Single.just(ContextActionReplyClose())
        ).map { it }
    }
}

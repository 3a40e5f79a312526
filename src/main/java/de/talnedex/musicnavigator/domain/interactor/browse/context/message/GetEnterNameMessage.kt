/*
 * Builds a name-entry prompt for a path as a Single, with translated text and an OK and a CANCEL
 * action that both carry the caller's action id and path.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.message

import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionType
import de.talnedex.musicnavigator.domain.model.ContextMessage
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import io.reactivex.Single
import javax.inject.Inject

class GetEnterNameMessage @Inject constructor(private val translation: StringTranslation) {

    /**
     * Single.just takes a value that is already built, so the translation lookup runs when execute
     * is called, not on subscription. A true renameMode picks ENTER_NEW_NAME; otherwise ENTER_NAME
     * is used.
     */
    fun execute(
        actionId: String,
        path: String,
        defaultName: String? = null,
        renameMode: Boolean = false
    ): Single<ContextMessage> =
        Single.just(
            ContextMessage(
                path, translation.get(
                    if (renameMode) StringTranslation.StringId.ENTER_NEW_NAME else StringTranslation.StringId.ENTER_NAME
                ), defaultName, listOf(
                    ContextAction(actionId, path, ContextActionType.OK, ""),
                    ContextAction(actionId, path, ContextActionType.CANCEL, "")
                )
            )
        )
}

/*
 * Supplies the send-logs setting row, tagged with the SEND_LOGS reaction, and an action that
 * completes at once.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action

import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.model.SettingRowActionReaction
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable

import javax.inject.Inject

class SendLogs @Inject constructor(private val translation: StringTranslation) {

    fun getRow(disabled : Boolean = false) = SettingRowAction(PATH,
            translation.get(StringTranslation.StringId.SEND_LOGS), disabled, SettingRowActionReaction.SEND_LOGS)

    /**
     * Does no work itself, and the returned Completable completes as soon as it is subscribed.
     */
    fun invoke(): Completable = Completable.complete()

    companion object {
        const val PATH = "app:log\\sendLogs"
    }

}

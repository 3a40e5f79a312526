/*
 * Supplies the delete-logs setting row and an action that returns the Completable from
 * LogsRepository.deleteLogs.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action

import de.talnedex.musicnavigator.domain.model.SettingRowAction
import de.talnedex.musicnavigator.domain.repository.LogsRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable

import javax.inject.Inject

class DeleteLogs @Inject constructor(private val logsRepository: LogsRepository,
                                    private val translation: StringTranslation) {

    /**
     * Omitting disabled builds a row with disabled set to false.
     */
    fun getRow(disabled : Boolean = false) = SettingRowAction(PATH,
            translation.get(StringTranslation.StringId.DELETE_LOGS), disabled)

    fun invoke(): Completable = logsRepository.deleteLogs()

    companion object {
        const val PATH = "app:log\\deleteLogs"
    }

}

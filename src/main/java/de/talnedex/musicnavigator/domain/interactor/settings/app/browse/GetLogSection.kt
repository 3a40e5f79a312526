/*
 * Builds the log settings screen: a section header and a folder row sharing PATH, plus a live row
 * list that follows the logging flag. getRows subscribes to LogEnabledSetting's Flowable and, for
 * each emitted flag, rebuilds four rows: the logging switch, the send and delete action rows, and
 * a description text row. The send and delete rows get the negated flag.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse

import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.SendLogs
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting
import de.talnedex.musicnavigator.domain.model.SettingRow
import de.talnedex.musicnavigator.domain.model.SettingRowFolder
import de.talnedex.musicnavigator.domain.model.SettingRowText
import de.talnedex.musicnavigator.domain.model.SettingSection
import de.talnedex.musicnavigator.domain.model.SettingSectionType
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.StringTranslation.StringId

import io.reactivex.Flowable

import javax.inject.Inject

/**
 * The UseCase for loading the "Log" setting section data.
 */
class GetLogSection @Inject
constructor(
        private val translation: StringTranslation,
        private val loggingEnabledSetting: LogEnabledSetting,
        private val sendLogs: SendLogs,
        private val deleteLogs: DeleteLogs
) {

    companion object {
        /**
         * getSection and getFolder both use PATH, and the description row's id is derived from it
         * as app:log\logDescription, the same scheme as LogEnabledSetting.PATH.
         */
        const val PATH = "app:log"
        const val ENDPOINT = "log"
    }

    /**
     * return the log setting section data.
     */
    fun getSection(): SettingSection {
        return SettingSection(PATH, translation.get(StringId.LOG_FUNCTION), false, SettingSectionType.OTHER)
    }

    /**
     * return the log setting section data as a folder.
     */
    fun getFolder(): SettingRowFolder {
        return SettingRowFolder(PATH, translation.get(StringId.LOG_FUNCTION))
    }

    /**
     * return the log setting section data's rows.
     */
    fun getRows(): Flowable<List<SettingRow>> {
        // flatMap over Flowable.just yields exactly one list per flag emission, so each repository
        // change replaces the whole row list; e.g. true gives the switch row with true and the
        // send and delete rows with false.
        return loggingEnabledSetting.get().flatMap {
            Flowable.just(listOf(
                    loggingEnabledSetting.getRow(it),
                    sendLogs.getRow(!it),
                    deleteLogs.getRow(!it),
                    SettingRowText(GetLogSection.PATH + "\\" + "logDescription", translation.get(StringId.LOG_DESCRIPTION))))
        }
    }
}

/*
 * Routes a setting row action to the Completable that performs it, keyed only on the row's path
 * string. Exact paths for database, log, feedback and support actions are tried first. Any other
 * path that starts with the devices-database prefix is passed whole to DevicesDatabaseSection.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.action

import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection
import de.talnedex.musicnavigator.domain.model.SettingRowAction

import io.reactivex.Completable

import javax.inject.Inject

class InvokeAppSettingAction @Inject constructor(private val deleteDB: DeleteDB,
                                                 private val sendLogs: SendLogs,
                                                 private val deleteLogs: DeleteLogs,
                                                 private val devicesDatabaseSection: DevicesDatabaseSection,
                                                 private val supportSection: SupportSection,
                                                 private val feedbackSection: FeedbackSection)
{

    fun invoke(action: SettingRowAction) : Completable
    {
        // Every branch returns, so reaching the code after the when means no exact path matched.
        when(action.path)
        {
            DeleteDB.PATH_ALL -> return deleteDB.deleteAllDB()
            DeleteDB.PATH_MEDIA -> return deleteDB.deleteMediaDB()
            DeleteDB.PATH_PLAYLIST -> return deleteDB.deletePlaylistDB()
            DeleteDB.PATH_SETTINGS -> return deleteDB.deleteSettingsDB()
            DeleteLogs.PATH -> return deleteLogs.invoke()
            SendLogs.PATH -> return sendLogs.invoke()
            "app:feedback\\create" -> return feedbackSection.invokeCreate()
            "app:support\\manual" -> return supportSection.invokeManualAction()
            "app:support\\contact" -> return supportSection.invokeContactAction()
        }

        // The prefix test runs only after the exact matches, so a path equal to a constant never
        // reaches the devices section.
        if(action.path.startsWith("app:database\\devices"))
        {
            return devicesDatabaseSection.invokeAction(action.path)
        }
        else
        {
            // Unknown paths throw when invoke is called instead of returning Completable.error, so
            // callers must catch this synchronously.
            throw IllegalArgumentException("Can't invoke action for path ${action.path}")
        }
    }

}

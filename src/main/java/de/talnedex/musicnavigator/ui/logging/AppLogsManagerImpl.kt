/*
 * Gives the log-sending flow access to the files FileLoggingTree writes under cacheDir/app_logs.
 * getAppLogs copies the current and previous session logs into cacheDir/send_logs under
 * time-stamped names and returns their paths, and deleteAppLogs removes both originals. A missing
 * log yields an empty path rather than an error, and ArchiveManagerImpl.formArchive skips empty
 * paths.
 */
package de.talnedex.musicnavigator.ui.logging

import android.content.Context
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager
import de.talnedex.musicnavigator.ui.base.toDateTimeString
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class AppLogsManagerImpl
@Inject constructor(private val context: Context) : AppLogsManager {

    companion object {
        const val SEND_LOGS_DIR = "send_logs"

        const val LOGS_DIR = "app_logs"
        const val CURRENT_FILE_NAME = "AppLogFile"
        const val LAST_FILE_NAME = "AppLastLogFile"
    }

    // Single.just evaluates its argument at once, so both copies happen when getAppLogs is called,
    // not on subscription; the list always has two entries, current log first, and either may be
    // empty.
    override fun getAppLogs(timestamp: Long): Single<List<String>> =
        Single.just(listOf(copyLogFile(CURRENT_FILE_NAME, timestamp), copyLogFile(LAST_FILE_NAME, timestamp)))

    override fun deleteAppLogs(): Completable =
        Completable.fromAction {
            getLogFile(CURRENT_FILE_NAME)?.delete()
            getLogFile(LAST_FILE_NAME)?.delete()
        }

    private fun copyLogFile(name: String, timestamp: Long): String {
        val cacheDir = context.cacheDir
        val logFile = getLogFile(name)
        return logFile?.let {
            if (!it.exists()) {
                return ""
            }
            // The name starts with send_logs/, so the copy lands in that cache subfolder, and
            // overwrite true replaces an earlier copy made with the same timestamp.
            val actualFilePath = "${cacheDir.absolutePath}/${getFileName(name, timestamp)}.txt"
            it.copyTo(File(actualFilePath), true).absolutePath
        } ?: ""
    }

    // Returns null only when the app_logs folder is absent; unlike FileLoggingTree.getFile it
    // never creates the folder, and the returned file may still not exist.
    private fun getLogFile(name: String): File? {
        val cacheDir = context.cacheDir
        val logs = File("${cacheDir.absolutePath}/$LOGS_DIR")
        if (!logs.exists()) return null
        val actualFilePath = "${logs.absolutePath}/$name.txt"

        return File(actualFilePath)
    }

    private fun getFileName(filename: String, timestamp: Long): String {
        return SEND_LOGS_DIR + "/" + filename + " " + timestamp.toDateTimeString("EEEE MMMM dd, yyyy HH_mm_ss")
    }
}

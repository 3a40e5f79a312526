/*
 * Delegates each log operation to one of three managers and adds no logic of its own except in
 * deleteLogs. That method chains two steps: it clears the archive folder first and deletes the app
 * logs second. The second step runs only after the first completes, and an error from either ends
 * the Completable.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import de.talnedex.musicnavigator.domain.repository.LogsRepository
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

class LogsRepositoryImpl @Inject constructor(
    private val deviceLogsManager: DeviceLogsManager,
    private val appLogsManager: AppLogsManager,
    private val archiveManager: ArchiveManager
) : LogsRepository {
    override fun deleteLogs(): Completable {
        return archiveManager.clearArchiveFolder()
            .andThen(appLogsManager.deleteAppLogs())
    }

    override fun clearArchiveFolder(): Completable {
        return archiveManager.clearArchiveFolder()
    }

    override fun getDeviceLogs(deviceIp: String, timestamp: Long): Single<String> {
        return deviceLogsManager.getDeviceLogs(deviceIp, timestamp)
    }

    /**
     * The annotation only declares IOException to Java callers, while failures inside the Single
     * still arrive through onError.
     */
    @Throws(IOException::class)
    override fun getAppLogs(timestamp: Long): Single<List<String>> {
        return appLogsManager.getAppLogs(timestamp)
    }

    override fun formArchive(files: List<String>, timestamp: Long): Single<String> {
        return archiveManager.formArchive(files, timestamp)
    }
}

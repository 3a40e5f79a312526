package de.talnedex.musicnavigator.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Log files of the app and the device, and the archive they are sent in. Files are named by path.
 */
interface LogsRepository {
    fun deleteLogs(): Completable
    fun clearArchiveFolder(): Completable
    fun getDeviceLogs(deviceIp: String, timestamp: Long): Single<String>
    fun getAppLogs(timestamp: Long): Single<List<String>>
    fun formArchive(files: List<String>, timestamp: Long): Single<String>
}

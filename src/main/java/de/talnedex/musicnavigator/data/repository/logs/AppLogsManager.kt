/*
 * Reads app log lines for a timestamp, and deletes the stored app logs.
 */
package de.talnedex.musicnavigator.data.repository.logs

import io.reactivex.Completable
import io.reactivex.Single

interface AppLogsManager {
    fun getAppLogs(timestamp: Long): Single<List<String>>
    fun deleteAppLogs(): Completable
}

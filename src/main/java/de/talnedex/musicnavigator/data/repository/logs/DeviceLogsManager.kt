/*
 * Fetches the logs of the device at an IP for a timestamp as one String.
 */
package de.talnedex.musicnavigator.data.repository.logs

import io.reactivex.Single

interface DeviceLogsManager {
    fun getDeviceLogs(deviceIp: String, timestamp: Long): Single<String>
}

/*
 * Downloads a device's logs over HTTP, masks credential values in them and writes them to a text
 * file in the app cache. getDeviceLogs chains three steps: an index request that yields the logs
 * path, a second request for the log lines, and saveToFile, which emits the file's absolute path.
 * No scheduler is set, so all network and file work runs on the subscribing thread.
 */
package de.talnedex.musicnavigator.tunnel.deviceLogs

import android.content.Context
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import io.reactivex.Single
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CarusoDeviceLogsManagerImpl @Inject constructor(
    private val context: Context
) : DeviceLogsManager {

    override fun getDeviceLogs(deviceIp: String, timestamp: Long): Single<String> =
        getLogsUrl(deviceIp)
            .flatMap { getLogs(deviceIp, it) }
            .flatMap { saveToFile(it, getFileName(timestamp)) }

    /**
     * Takes the value of the first href attribute in the returned page. If no href is present,
     * substringAfter keeps the whole text, and the result is everything up to its first quote.
     */
    private fun getLogsUrl(deviceIp: String): Single<String> = makeRequest(deviceIp, REQUEST_LOGS_ENDPOINT) {
        it.bufferedReader().readText()
    }.map { it.substringAfter("href=\"").substringBefore("\"") }

    private fun getLogs(deviceIp: String, logsEndpoint: String): Single<List<String>> =
        makeRequest(deviceIp, logsEndpoint) {
            val lines = mutableListOf<String>()

            it.bufferedReader().forEachLine { line -> lines.add(line) }

            return@makeRequest lines
        }

    /**
     * The connection is disconnected once the handler succeeds or throws. If opening the
     * connection fails, the Single ends before any connection exists.
     */
    private fun <T : Any> makeRequest(
        host: String,
        file: String,
        handler: (inputStream: InputStream) -> T
    ): Single<T> = Single.fromCallable {
        URL("http", host, file).openConnection() as HttpURLConnection
    }.flatMap { connection ->
        Single.fromCallable {
            handler(connection.inputStream)
        }.doOnSuccess { connection.disconnect() }
            .doOnError { connection.disconnect() }
    }

    /**
     * Masking runs on the joined text before it is written, so unmasked lines are never written to
     * the file. The name already includes the send_logs folder.
     */
    private fun saveToFile(lines: List<String>, name: String): Single<String> {
        val file = File("${context.cacheDir.absolutePath}/$name.txt")
        file.writeText(maskString(lines.joinToString("\n")))

        return Single.just(file.absolutePath)
    }

    private fun getFileName(timestamp: Long): String =
        "$SEND_LOGS_DIR/$FILENAME ${timestamp.toDateTimeString("EEEE MMMM dd, yyyy hh_mm_ss")}"

    private fun Long.toDateTimeString(dateFormat: String = "MM/dd/yyyy / hh:mm:ss"): String {
        val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return format.format(Date(this))
    }

    companion object {

        const val SEND_LOGS_DIR = "send_logs"
        const val FILENAME = "DeviceLogFile"
        const val REQUEST_LOGS_ENDPOINT = "download_logs.asp"

        private val MASK_TARGETS = listOf(
            "TIDALPASSWORD_",
            "TIDALUSERNAME_",
            "DEEZERPASSWORD_",
            "DEEZERUSERNAME_",
            "QOBUZPASSWORD_",
            "QOBUZUSERNAME_",
            "Spotify Username = ",
            "uname = ",
            "Stored Username = ",
            "USERNAME = ",
            "Spotify ConnectionNewCredentials username = ",
            "\"username\":\"",
            "TidalUserPassword:",
            "TidalUserName:",
            "DeezerUserPassword:",
            "DeezerUserName:",
            "QobuzUserPassword:",
            "QobuzUserName:",
            "UserName = ",
            "UserPassword = ",
            "password=",
            "username=",
        )

        /**
         * Each target plus the run of non-space characters after it becomes the target plus six
         * asterisks. For example, password=abc123 next becomes password=****** next. Matching is
         * case-sensitive, and the targets are used as regex text without escaping.
         */
        internal fun maskString(log: String): String {
            var tmpLog = log
            MASK_TARGETS.forEach { target ->
                tmpLog = tmpLog.replace(Regex("${target}\\S*"), "${target}******")
            }

            return tmpLog
        }
    }
}

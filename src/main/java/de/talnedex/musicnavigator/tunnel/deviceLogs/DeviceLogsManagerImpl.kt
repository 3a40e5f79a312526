/*
 * Fetches device logs through a TunnelConnection instead of direct HTTP. It connects on the IO
 * scheduler, writes a request for /entries, then streams the raw response bytes into a cache file
 * and emits the file's absolute path. The connection is closed after success or failure with a
 * fire-and-forget subscribe, and nothing is masked before writing.
 */
package de.talnedex.musicnavigator.tunnel.deviceLogs

import android.content.Context
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class DeviceLogsManagerImpl @Inject constructor(
    private val connection: TunnelConnection,
    private val context: Context
) : DeviceLogsManager {

    override fun getDeviceLogs(deviceIp: String, timestamp: Long): Single<String> =
        connect(deviceIp)
        .andThen(sendRequest())
        .toSingleDefault(0)
        .flatMap { saveToFile(getFileName(timestamp)) }
        .doOnSuccess { disconnect().subscribe() }
        .doOnError { disconnect().subscribe() }

    private fun connect(deviceIp: String): Completable = connection.connect(deviceIp)
        .subscribeOn(Schedulers.io())

    private fun disconnect(): Completable =
        connection.disconnect()

    /**
     * Sends a minimal HTTP-style request that asks for the journal export format, ended by an
     * empty line. The writer is only flushed, because closing it would also close the tunnel's
     * output stream.
     */
    private fun sendRequest(): Completable = Completable.fromAction {
        val outputStream = connection.outputStream!!
        val writer = outputStream.bufferedWriter(Charsets.UTF_8)

        writer.write("GET /entries\n")
        writer.write("Accept: application/vnd.fdo.journal\n")
        writer.write("\n")
        writer.flush()
        Unit
    }

    private fun readLogs(): Single<List<String>> = Single.fromCallable {
        val lines = mutableListOf<String>()
        val inputStream = connection.inputStream!!

        inputStream.bufferedReader().forEachLine { line -> lines.add(line) }

        return@fromCallable lines
    }

    private fun saveToFile(name: String): Single<String> {
        val start = System.currentTimeMillis()
        val file = File("${context.cacheDir.absolutePath}/$name.txt")
        // Creates or empties the file before bytes are streamed into it.
        file.writeText("")

        FileOutputStream(file).use { fileOutputStream ->
        val bufferSize = 32 * 1024
        val buffer = ByteArray(bufferSize)

        // This loops until the end is found
        var bytesRead = connection.inputStream!!.read(buffer, 0, bufferSize)
        while (bytesRead != -1) {
            fileOutputStream.write(buffer, 0, bytesRead)
            bytesRead = connection.inputStream!!.read(buffer, 0, bufferSize)
        }
        }
        Timber.d("saveToFile: duration = ${System.currentTimeMillis() - start} ms")

        return Single.just(file.absolutePath)
    }

    /**
     * Produces send_logs/DeviceLogFile followed by the English weekday, month name, day, year and
     * a 12-hour time with underscores instead of colons. The file therefore lands in a send_logs
     * folder under the cache.
     */
    private fun getFileName(timestamp: Long): String =
        "$SEND_LOGS_DIR/$FILENAME ${timestamp.toDateTimeString("EEEE MMMM dd, yyyy hh_mm_ss")}"

    private fun Long.toDateTimeString(dateFormat: String = "MM/dd/yyyy / hh:mm:ss"): String {
        val format = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return format.format(Date(this))
    }

    private companion object {
        const val SEND_LOGS_DIR = "send_logs"
        const val FILENAME = "DeviceLogFile"
    }
}

/*
 * Packs copied log files into a zip inside cacheDir/send_logs. clearArchiveFolder creates
 * send_logs if it is absent and otherwise deletes every file in it, so older copies and archives
 * do not pile up; the FileOutputStream in formArchive needs that folder to exist. formArchive
 * names the archive from the timestamp, streams each non-empty path into it as a flat entry and
 * emits the archive's absolute path. A file that fails to zip is logged, and the remaining files
 * are still added.
 */
package de.talnedex.musicnavigator.ui.logging

import android.content.Context
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.base.toDateTimeString
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import timber.log.Timber

class ArchiveManagerImpl
@Inject constructor(private val context: Context) : ArchiveManager {

    companion object {
        const val SEND_LOGS_DIR = "send_logs"
    }

    override fun clearArchiveFolder(): Completable =
        Completable.fromAction {
            val cacheDir = context.cacheDir
            val sendLogsFolder = File("${cacheDir.absolutePath}/$SEND_LOGS_DIR")
            if (!sendLogsFolder.exists()) {
                sendLogsFolder.mkdir()
            } else {
                val files = sendLogsFolder.listFiles()
                // listFiles returns null on an I/O error, and then nothing is deleted; a non-empty
                // subfolder stays because File.delete fails on it.
                if (files != null && files.isNotEmpty()) {
                    for (file in files) {
                        file.delete()
                    }
                }
            }
        }

    // The zip is written in doOnSuccess after createArchiveFile emits; finish completes the zip
    // data, and use closes the stream even if an entry throws.
    override fun formArchive(files: List<String>, timestamp: Long): Single<String> =
        createArchiveFile(getArchiveName(timestamp))
            .doOnSuccess { archiveFile ->
                ZipOutputStream(FileOutputStream(archiveFile)).use { outputStream ->
                files.forEach { filePath ->
                    if (filePath.isNotEmpty()) {
                        // Empty strings are the placeholders AppLogsManagerImpl returns for
                        // missing logs.
                        addFileToArchive(filePath, outputStream)
                    }
                }
                outputStream.finish()
                }
            }
            .map { file -> file.absolutePath }

    private fun createArchiveFile(name: String): Single<File> =
        Single.fromCallable {
            val cacheDir = context.cacheDir
            // This only builds the File object; the file itself is created when formArchive opens
            // a FileOutputStream on it.
            val filePath = cacheDir.absolutePath + "/$name.zip"
            File(filePath)
        }

    private fun addFileToArchive(filePath: String, archiveOutputStream: ZipOutputStream) {
        val buf = ByteArray(1024)

        try {
            // Only the last path segment becomes the entry name, so the archive has no folders; a
            // repeated name makes putNextEntry throw, and the catch below logs that.
            val zipEntry = ZipEntry(filePath.substringAfterLast("/"))
            archiveOutputStream.putNextEntry(zipEntry)
            FileInputStream(File(filePath)).use { inputStream ->
            var length = inputStream.read(buf)

            // read returns -1 at end of stream, which ends the loop; each pass copies at most 1024
            // bytes.
            while (length > 0) {
                archiveOutputStream.write(buf, 0, length)
                length = inputStream.read(buf)
            }
            }

            archiveOutputStream.closeEntry()
        } catch (e: Throwable) {
            Timber.e(e, "Error while zipping")
        }
    }

    private fun getArchiveName(timestamp: Long): String {
        // The same pattern as the copied logs gives the archive the same time suffix, with
        // underscores in the time part.
        return SEND_LOGS_DIR + "/" + context.getString(R.string.logs_archive_prefix) + " " + timestamp.toDateTimeString("EEEE MMMM dd, yyyy HH_mm_ss")
    }
}

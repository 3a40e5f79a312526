/*
 * Timber tree that appends every message of DEBUG priority or higher to
 * cacheDir/app_logs/AppLogFile.txt and creates the folder when needed. On construction it renames
 * the file left by the previous run to AppLastLogFile.txt, so each new instance starts a fresh
 * current log. AppLogsManagerImpl later reads both files.
 */
package de.talnedex.musicnavigator.ui.logging

import android.content.Context
import android.util.Log
import de.talnedex.musicnavigator.ui.base.toDateTimeString
import java.io.File
import java.io.FileWriter
import java.io.IOException
import timber.log.Timber

class FileLoggingTree(val context: Context) : Timber.DebugTree() {

    companion object {
        const val LOGS_DIR = "app_logs"
        const val CURRENT_FILE_NAME = "AppLogFile"
        const val LAST_FILE_NAME = "AppLastLogFile"
    }

    init {
        // Keep the previous session's log as the "last" file
        renameLastFile()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Log.VERBOSE is below Log.DEBUG, so verbose calls such as the Timber.v ones in
        // BackgroundFragment never reach the file.
        if (priority < Log.DEBUG) return
        val timeString = System.currentTimeMillis().toDateTimeString("MM/dd/yyyy HH:mm:ss:SSS")
        try {
            // The file is reopened in append mode for each message and closed by use; an
            // IOException is caught and dropped so logging never throws into the caller, and only
            // the tag and message are written, not the throwable.
            FileWriter(getFile(CURRENT_FILE_NAME), true).use {
                it.write("$timeString  $tag:$message\n")
                it.flush()
            }
        } catch (e: IOException) {
        }
    }

    private fun getFile(name: String): File {
        val cacheDir = context.cacheDir
        val logs = File("${cacheDir.absolutePath}/$LOGS_DIR")
        if (!logs.exists()) {
            logs.mkdir()
        }
        val actualFilePath = "${logs.absolutePath}/$name.txt"

        return File(actualFilePath)
    }

    private fun renameLastFile() {
        val logFile = getFile(CURRENT_FILE_NAME)
        if (logFile.exists()) {
            logFile.renameTo(getFile(LAST_FILE_NAME))
        }
    }
}

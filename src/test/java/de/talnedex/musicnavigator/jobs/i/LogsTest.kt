/*
 * Tests the log level of the settings against the files under cacheDir/app_logs and the trees
 * planted in Timber. The first test writes lines with Timber.d and reads AppLogFile.txt to see
 * which of them were written. It toggles the switch and checks the stored logging_enabled value,
 * the tree count and the disabled delete row. Once logging is back on, it finds the older lines in
 * AppLastLogFile.txt. sendLogs follows the send button to the chooser intent, maps its content URI
 * back to a file in cacheDir and unzips it. The second test uses that to check the masked device
 * log and the sending of the app log alone.
 */
package de.talnedex.musicnavigator.jobs.i

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import de.talnedex.musicnavigator.jobs.dialogViews
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import timber.log.Timber
import java.io.File
import java.util.zip.ZipInputStream

/** I4: the logging switch and "delete logs"; I5: the app's and the device's logs sent by e-mail as a zip. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogsTest {

    /**
     * Three levels deep: the settings tab, then the support section, then the log row.
     */
    private fun AppHost.openLogs(main: MainActivity) {
        openSettings(main)
        tapSetting(main, main.getString(R.string.app_support_section))
        tapSetting(main, main.getString(R.string.log_section_title))
    }

    /** The switch of the log level (its row has the level's folder name too). */
    private fun AppHost.logSwitch(main: MainActivity): SwitchCompat = await("the logging switch") {
        // findViewById gives null until the switch is bound, and await keeps polling until then.
        settingsRow(main, main.getString(R.string.log_section_title)).findViewById<SwitchCompat>(R.id.settingsSwitch)
    }

    /**
     * exists is checked first because readText throws on a missing file, as right after a delete.
     */
    private fun File.has(text: String) = exists() && text in readText()

    @Test
    fun theSwitchTurnsFileLoggingOffAndOnAndDeleteRemovesTheLogs() { AppHost().use { host ->
        val main = host.startToMain()
        val log = File(host.app.cacheDir, "app_logs/AppLogFile.txt")
        host.openLogs(main)
        // Logging starts on, so the lines written next go to the file.
        assertTrue(host.logSwitch(main).isChecked)
        Timber.d("before deleting")
        assertTrue(log.has("before deleting"))
        host.tapSetting(main, main.getString(R.string.delete_logs))
        // The file is polled until the line is gone, because the delete finishes after the tap. A
        // file that no longer exists also counts as gone.
        host.await("the log deleted") { (!log.has("before deleting")).takeIf { it } }

        // Written after the delete but before logging goes off. It must survive the disabled
        // delete and later show up in AppLastLogFile.txt.
        Timber.d("after deleting")
        host.click(host.logSwitch(main))
        val prefs = host.app.getSharedPreferences("de.talnedex.musicnavigator.preferences", Context.MODE_PRIVATE)
        // The default is true, so only a stored false passes.
        host.await("logging off stored") { prefs.getBoolean("logging_enabled", true).takeIf { !it } }
        host.await("the switch off") { host.logSwitch(main).takeIf { !it.isChecked } }
        // Turning logging off must remove the file tree from Timber, which is why the next line
        // does not reach the file.
        host.await("the file logger gone") { (Timber.treeCount() == 0).takeIf { it } }
        Timber.d("while off")
        assertFalse(log.has("while off"))
        // while logging is off the delete row is disabled: a tap deletes nothing
        host.await("the delete row disabled") {
            // The rule about the disabled row is checked on the enabled state of the row's title
            // view.
            host.settingsRow(main, main.getString(R.string.delete_logs)).findViewById<View>(R.id.settingActionTitle).takeIf { !it.isEnabled }
        }
        host.tapSetting(main, main.getString(R.string.delete_logs))
        Thread.sleep(300); host.idle()  // a deletion would run on a worker thread
        assertTrue(log.has("after deleting"))

        host.click(host.logSwitch(main))
        // The default is false here, so only a stored true passes.
        host.await("logging on stored") { prefs.getBoolean("logging_enabled", false).takeIf { it } }
        // Exactly one tree, so switching on again does not plant a second file logger.
        host.await("a file logger") { (Timber.treeCount() == 1).takeIf { it } }
        Timber.d("on again")
        assertTrue(log.has("on again"))
        // The lines from before the switch-off must still exist, now in AppLastLogFile.txt.
        assertTrue(File(host.app.cacheDir, "app_logs/AppLastLogFile.txt").has("after deleting"))
    } }

    /** Taps "Send logs", waits for the collected logs and sends them; returns the zip's entries (name to text). */
    private fun AppHost.sendLogs(main: MainActivity): Map<String, String> {
        tapSetting(main, main.getString(R.string.send_logs))
        // The button sits in a dialog and stays disabled while the logs are gathered.
        // firstNotNullOfOrNull searches each shown dialog view, and await polls until the button
        // is enabled.
        val send = await("the send button enabled") {
            dialogViews(main).firstNotNullOfOrNull { it.findViewById<View>(R.id.sendLogsButton) }?.takeIf { it.isEnabled }
        }
        click(send)
        // nextStartedActivity returns null until an activity starts, which keeps await polling.
        // The chooser wraps the actual mail in EXTRA_INTENT.
        val chooser = await("the e-mail chooser") { shadowOf(main).nextStartedActivity }
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // single fails unless exactly one recipient is set.
        assertEquals(main.getString(R.string.android_logs_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // the archive the FileProvider's "cache" root hands out (content://<authority>/cache/<path in cacheDir>)
        val uri = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(main.getString(R.string.file_provider_authorities), uri.authority)
        // removePrefix maps /cache/logs.zip to cacheDir/logs.zip. This holds only while the
        // provider's cache root is cacheDir itself.
        val zip = File(app.cacheDir, uri.path!!.removePrefix("/cache/"))
        // generateSequence stops at the first null nextEntry. readBytes reads only up to the end
        // of the current entry, so each name is paired with its own text.
        return ZipInputStream(zip.inputStream()).use { z ->
            generateSequence { z.nextEntry }.associate { it.name to z.readBytes().toString(Charsets.UTF_8) }
        }
    }

    @Test
    fun theAppAndDeviceLogsAreMailedAsAZip() { AppHost().use { host ->
        host.standIns.device.log("TidalUserPassword:hunter2")
        val main = host.startToMain()
        host.openLogs(main)
        val entries = host.sendLogs(main)
        // single fails if the zip holds no device log or more than one.
        val device = entries.entries.single { it.key.startsWith("DeviceLogFile") }.value
        // The value after the colon must arrive masked as six asterisks, and the original text
        // must appear nowhere in the device log.
        assertTrue(device, "TidalUserPassword:******" in device && "hunter2" !in device)
        assertTrue(entries.keys.toString(), entries.keys.any { it.startsWith("AppLogFile") })

        // the device's web server does not answer: the app's logs alone are sent
        host.standIns.deviceHttp.close()
        host.tapSetting(main, main.getString(R.string.log_section_title))  // a send leaves the support level shown
        val appOnly = host.sendLogs(main)
        assertTrue(appOnly.keys.toString(), appOnly.keys.any { it.startsWith("AppLogFile") })
        // The zip must hold no device log entry at all, not even an empty one.
        assertFalse(appOnly.keys.toString(), appOnly.keys.any { it.startsWith("DeviceLogFile") })
    } }
}

/*
 * Walks the USB source's folders, plays a file, then goes back one level and checks both the
 * device's playback and that the back step reached the device. The folder pages come from the
 * device, so each step waits for its rows before tapping.
 */
package de.talnedex.musicnavigator.jobs.e

import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.awaitRows
import de.talnedex.musicnavigator.jobs.front
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** E4: the user picks USB, opens folders of the device's server-driven pages, plays a file and goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class UsbBrowseTest {

    @Test
    fun browsesUsbFoldersPlaysAFileAndGoesBack(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.openSource(main, "USB")

        // The USB root is read with no name passed, and must hold both Albums and Singles.
        assertTrue(host.awaitRows(main).containsAll(listOf("Albums", "Singles")))
        host.tapRow(main, "Albums")
        host.awaitRow(main, "Blue Album")
        host.tapRow(main, "Blue Album")
        // The file's row text only contains Blue Song 2, so the full text is taken from the rows
        // and then tapped; the await repeats until such a row is loaded.
        host.tapRow(main, host.await("the Blue Album folder") { host.awaitRows(main).firstOrNull { it.contains("Blue Song 2") } })

        val device = host.standIns.device
        host.await("the device playing the file") { device.playing?.takeIf { it.title.contains("Blue Song 2") } }
        // After playing the file the active source must be 0x0103.
        assertEquals(0x0103, device.activeSource)

        host.click(host.front(main)!!.requireView().findViewById(R.id.browseBackButton))
        // Red Album is a row of the Albums folder, so going back leaves Blue Album's folder.
        host.awaitRow(main, "Red Album")
        // The back step must reach the device, whose log records a BACK command.
        assertTrue(device.log.any { it.contains("BACK") })
    }
}

package de.talnedex.musicnavigator.jobs.f

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.jobs.*
import de.talnedex.musicnavigator.jobs.h.carouselPage
import de.talnedex.musicnavigator.jobs.h.openPlayScreen
import de.talnedex.musicnavigator.jobs.h.texts
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.device.PLAY
import standin.device.Playing

/** The device plays FM preset 1 ("Classic FM") when the app starts: the play screen's queue lists the device's presets. */
fun AppHost.presetPlaying() {
    val device = standIns.device
    device.activeSource = 0x0104
    device.station = 1; device.stationMode = 1; device.preset = 1
    device.playing = Playing("Classic FM", "", "", 0, 0, 0, 1)
    device.active.status = PLAY
}

/** Opens the queue of the play screen [play]; waits for its row named [name]. */
fun AppHost.queueRow(play: View, name: String): View {
    play.findViewById<View>(R.id.showQueueButton).takeIf { it.isShown }?.let { click(it) }
    return await("the queue row $name") {
        play.findViewById<RecyclerView>(R.id.queueRecycler).children()
            .firstOrNull { it.findViewById<TextView>(R.id.itemNameList)?.text?.toString() == name }
    }
}

/** The names of the queue rows shown on the play screen [play]. */
fun queueNames(play: View) = play.findViewById<RecyclerView>(R.id.queueRecycler).children()
    .map { it.findViewById<TextView>(R.id.itemNameList).text.toString() }

/**
 * F1: the favourites tab is hidden in this flavor; the presets are the play screen's queue while the device plays a preset.
 * The user taps another preset there: the device selects it. G5: the user removes a preset from the queue's context menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoritesTest {

    @Test
    fun playsAPresetFromThePlayScreen() { AppHost().use { host ->
        host.presetPlaying()
        val main = host.startToMain()
        val play = host.openPlayScreen(main, "Now on Classic FM")
        host.carouselPage(play, 0, "Now on Classic FM")  // preset 1, the first row of the presets
        host.click(host.queueRow(play, "News 24").findViewById(R.id.queueItemContent))
        val device = host.standIns.device
        host.await("the device on preset 2") { device.preset.takeIf { it == 2 && device.stationMode == 1 } }
        assertEquals("News 24", device.stations.getValue(device.station).first)
        host.await("News 24 on the play screen") { texts(play).takeIf { "Now on News 24" in it } }
    } }

    @Test
    fun removesAPreset() { AppHost().use { host ->
        host.presetPlaying()
        val main = host.startToMain()
        val play = host.openPlayScreen(main, "Now on Classic FM")
        host.click(host.queueRow(play, "News 24").findViewById(R.id.contextMenuButton))
        host.tapAction(main, "Remove from favourites")
        val device = host.standIns.device
        host.await("preset 2 deleted on the device") { device.presets.takeIf { 2 !in it } }
        host.await("the queue without News 24") { queueNames(play).takeIf { "News 24" !in it && "Classic FM" in it } }
    } }
}

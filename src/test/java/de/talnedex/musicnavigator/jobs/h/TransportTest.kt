package de.talnedex.musicnavigator.jobs.h

import android.widget.ImageButton
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** H1, H2: the play screen shows what the device plays; its transport buttons reach the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class TransportTest {

    @Test
    fun showsTheTrackAndPlayPauseNextRepeatShuffleReachTheDevice() { AppHost().use { host ->
        host.usbPlaying()
        val main = host.startToMain()
        val play = host.openPlayScreen(main)
        val device = host.standIns.device
        host.await("the title and artist on the play screen") { texts(play).takeIf { "Blue Song 1" in it && "USB Artist" in it } }

        // Gives the device's status time to settle, so before holds the state the first click
        // toggles.
        host.idle(300)
        val before = device.active.status
        host.click(play.findViewById<ImageButton>(R.id.playButton))
        // Only a change is required, in either direction; the second click must then change it
        // again from there.
        val first = host.await("the device's playback toggled from $before") { device.active.status.takeIf { it != before } }
        host.click(play.findViewById<ImageButton>(R.id.playButton))
        host.await("the device's playback toggled from $first") { device.active.status.takeIf { it != first } }
        host.click(play.findViewById<ImageButton>(R.id.nextTrackButton))
        host.await("next on the device") { device.log.firstOrNull { it.contains("RX cmd=0x4D") } }
        host.click(play.findViewById<ImageButton>(R.id.repeatButton))
        // Any repeat mode other than 0 counts, and the button must then also show as selected.
        host.await("repeat on the device") { device.repeat.takeIf { it != 0 } }
        host.await("the repeat button selected") { play.findViewById<ImageButton>(R.id.repeatButton).isSelected.takeIf { it } }
        host.click(play.findViewById<ImageButton>(R.id.shuffleButton))
        host.await("shuffle on the device") { device.shuffle.takeIf { it } }
        host.await("the shuffle button selected") { play.findViewById<ImageButton>(R.id.shuffleButton).isSelected.takeIf { it } }
    } }
}

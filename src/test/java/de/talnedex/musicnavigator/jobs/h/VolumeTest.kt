package de.talnedex.musicnavigator.jobs.h

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** H6, H7: the play screen's volume +/-, mute and the speaker outputs A/B reach the device; so does the main screen's volume key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class VolumeTest {

    @Test
    fun plusMinusAndMuteReachTheDevice() { AppHost().use { host ->
        host.usbPlaying()
        val play = host.openPlayScreen(host.startToMain())
        val device = host.standIns.device
        val bar = play.findViewById<SeekBar>(R.id.volumeSeekBar)
        // This is the starting point for every step below: device volume 20 shown on a slider
        // whose max is 50.
        host.await("the device volume on the slider") { bar.progress.takeIf { it == 20 && bar.max == 50 } }

        host.click(play.findViewById<ImageView>(R.id.speakerUp))
        host.await("volume 21 on the device") { device.volume.takeIf { it == 21 } }
        // This is the round trip: the slider follows the device's new volume, not only the click.
        host.await("volume 21 on the slider") { bar.progress.takeIf { it == 21 } }
        host.click(play.findViewById<ImageView>(R.id.speakerDown))
        host.await("volume 20 on the device") { device.volume.takeIf { it == 20 } }

        // A long click on minus mutes the device instead of stepping down.
        check(play.findViewById<ImageView>(R.id.speakerDown).performLongClick())
        host.await("the device muted") { device.muted.takeIf { it } }
    } }

    @Test
    fun theSliderSetsTheDeviceVolumeInStepsATapBesideItsThumbStepsByOne() { AppHost().use { host ->
        host.usbPlaying()
        val play = host.openPlayScreen(host.startToMain())
        val device = host.standIns.device
        val bar = play.findViewById<SeekBar>(R.id.volumeSeekBar)
        host.await("the device volume on the slider") { bar.progress.takeIf { it == 20 && bar.max == 50 } }

        // Drags to 40 of 50; touch rounding allows anything from 36 to 44.
        host.drag(bar, 40)
        val target = bar.progress
        assertTrue("slider at $target", target in 36..44)
        host.await("volume $target on the device") { device.volume.takeIf { it == target } }
        // Collects the volumes the device received, read as hex after data=, with 20 prepended as
        // the start. Lines ending in data= carry no value and are skipped.
        val sent = listOf(20) + device.log.filter { "RX cmd=0xA0 data=" in it && !it.endsWith("data=") }
            .map { Integer.parseInt(it.substringAfter("data="), 16) }
        // There must be more than two values, each 1 to 7 above the one before. This means the
        // drag sent a rising series of steps, for example 20, 25, 31, 38, rather than one jump.
        assertTrue("volumes sent $sent", sent.size > 2 && sent.zipWithNext().all { (a, b) -> b - a in 1..7 })

        // A tap one pixel inside the right padding, beside the thumb, raises the volume by exactly
        // one.
        host.tap(bar, bar.width - bar.paddingRight - 1f)
        host.await("volume ${target + 1} on the device") { device.volume.takeIf { it == target + 1 } }
        // This wait gets the larger bound 20_000 for the slider to follow the device.
        host.await("volume ${target + 1} on the slider", 20_000) { bar.progress.takeIf { it == target + 1 } }
    } }

    @Test
    fun theVolumeKeyOnTheMainScreenRaisesTheVolumeAndShowsItsNumberRightAboveTheSlider() { AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        val before = device.volume
        // Sends a full key press, down then up, on the main screen with no play screen open.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { main.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_VOLUME_UP)) }
        host.await("volume up on the device") { device.volume.takeIf { it == before + 1 } }

        val controls = main.findViewById<View>(R.id.volumePopupControls)
        val bar = controls.findViewById<SeekBar>(R.id.volumeSeekBar)
        val number = host.await("the volume number") { main.findViewById<TextView>(R.id.volumePopupSeekIndicator).takeIf { it.isShown && bar.height > 0 } }
        // Uses the vertical position in the window, so all three views compare in one frame.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        // drawn on the volume controls, above the slider (not at the top of the screen, over the header)
        assertTrue("the number at ${top(number)}, the controls at ${top(controls)}, the slider at ${top(bar)}",
            top(number) in top(controls) until top(bar))
    } }

    @Test
    fun theSpeakerPopupTogglesOutputsAB() { AppHost().use { host ->
        host.usbPlaying()
        val play = host.openPlayScreen(host.startToMain())
        val device = host.standIns.device
        host.idle(200)
        // A long click on plus opens the speaker popup; the idle before it lets the screen settle.
        check(play.findViewById<ImageView>(R.id.speakerUp).performLongClick())
        host.idle()
        val popup = host.await("the speakers popup") { shadowOf(host.app).latestPopupWindow?.takeIf { it.isShowing } }
        host.click(popup.contentView.findViewById(R.id.speakersB))
        host.await("speakers B on at the device") { device.spB.takeIf { it } }
        host.click(popup.contentView.findViewById(R.id.speakersA))
        host.await("speakers A off at the device") { device.spA.takeIf { !it } }
        // Switching A off left B on.
        assert(device.spB)
    } }
}

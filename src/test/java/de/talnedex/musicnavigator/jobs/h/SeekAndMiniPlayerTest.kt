package de.talnedex.musicnavigator.jobs.h

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import de.talnedex.musicnavigator.presentation.model.PlayControlView
import de.talnedex.musicnavigator.presentation.play.PlayViewModel
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.device.PAUSE
import standin.device.PLAY
import standin.device.STOP

/** H3: the play screen's seek bar moves the device's position. H5: the mini player's play/stop reach the device, a tap opens the play screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h800dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SeekAndMiniPlayerTest {

    /** The play view model once the app knows the device's controls and a seekable running time. */
    private fun AppHost.awaitSeekable(main: MainActivity): PlayViewModel {
        val model = ViewModelProviders.of(main).get(PlayViewModel::class.java)
        await("the controls and a seekable track time") {
            // Both must hold at once: the PLAY control is offered and the track time has
            // seekSupported true. A missing value counts as not ready.
            model.takeIf { PlayControlView.PLAY in it.playControls.value.orEmpty() && it.trackTime.value?.seekSupported == true }
        }
        return model
    }

    /** The seeks the device received (0x92 with a position), in seconds. */
    private fun AppHost.seeks() = standIns.device.log.filter { "RX cmd=0x92 data=01" in it }
        .map { Integer.parseInt(it.substringAfter("data=01").take(4), 16) }

    @Test
    fun theSeekBarMovesTheDevicesPositionATapBesideTheThumbDoesNot() { AppHost().use { host ->
        host.usbPlaying()
        val main = host.startToMain()
        val play = host.openPlayScreen(main)
        host.awaitSeekable(main)
        val bar = play.findViewById<SeekBar>(R.id.timeSeekBar)
        // 200 is the USB track's length in seconds, so bar progress equals seconds.
        host.await("the track length on the seek bar") { bar.takeIf { it.max == 200 && it.isShown } }

        // Drags to 120 of 200, which is 60 % along the bar's track between its paddings.
        host.drag(bar, 120)
        val sent = host.await("a seek at the device") { host.seeks().firstOrNull() }
        // Touch positions round, so any seek from 110 to 130 counts.
        assertTrue("sent $sent", sent in 110..130)
        // The device keeps playing after the seek, so up to three seconds past it are accepted.
        host.await("the device's position at $sent") { host.standIns.device.elapsed.takeIf { it in sent..sent + 3 } }
        // For example, a seek to 121 allows 02:01 up to 02:04.
        val shown = (sent..sent + 3).map { "%02d:%02d".format(it / 60, it % 60) }
        host.await("the device's position $shown on the play screen") {
            play.findViewById<TextView>(R.id.passedTime).text.toString().takeIf { it in shown }
        }
        assertTrue("bar at ${bar.progress}", bar.progress in sent..sent + 3)

        // a tap on the bar away from the thumb is taken by the app, the bar does not jump there
        val before = bar.progress
        // The tap lands five pixels in from the left padding, far from the thumb near 60 %.
        host.tap(bar, bar.paddingLeft + 5f)
        host.idle(300)
        // The log still holds just the one seek, so the tap sent none.
        assertEquals(listOf(sent), host.seeks())
        // The bar did not jump back toward the tap; since the track plays on, its progress may
        // only have grown.
        assertTrue("bar at ${bar.progress}", bar.progress >= before)
    } }

    @Test
    fun theMiniPlayersButtonPausesPlaysAndStopsTheDeviceItsCoverOpensThePlayScreen() { AppHost().use { host ->
        host.usbPlaying()
        val main = host.startToMain()
        val device = host.standIns.device
        val action = main.findViewById<View>(R.id.miniPlayView).findViewById<ImageView>(R.id.miniPlayViewAction)
        host.await("the track in the mini player") { texts(main.findViewById(R.id.miniPlayView)).takeIf { "Blue Song 1" in it } }
        host.awaitSeekable(main)

        // A click toggles the state: first from playing to PAUSE, then back to PLAY. A long click
        // stops the device.
        host.click(action)
        host.await("the device paused") { device.active.status.takeIf { it == PAUSE } }
        host.click(action)
        host.await("the device playing") { device.active.status.takeIf { it == PLAY } }
        check(action.performLongClick())
        host.await("the device stopped") { device.active.status.takeIf { it == STOP } }
        host.await("the mini player's play icon") { action.takeIf { it.isShown } }

        host.openPlayScreen(main)
    } }
}

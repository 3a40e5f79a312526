/*
 * Drives the amplifier rows of the settings tab and checks them against the device values in
 * host.standIns.device.settings, which is a map keyed by number. A value is planted there before
 * startToMain so the list loads it. Taps and drags then go through settingsRow and tapSetting, and
 * await polls the map until the app has written each change. The second test turns on headphones
 * and reads every text of the bound rows to check which rows are left out.
 */
package de.talnedex.musicnavigator.jobs.i

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import de.talnedex.musicnavigator.jobs.h.drag
import de.talnedex.musicnavigator.jobs.h.texts
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I9: the amplifier settings shown with the device's values; changes reach the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class AudioSettingsTest {

    /**
     * Finds the SeekBar inside the row whose texts include [title]. settingsRow waits and scrolls
     * until that row is bound, so the bar it returns is attached and laid out.
     */
    private fun AppHost.seeker(main: MainActivity, title: String): SeekBar =
        settingsRow(main, title).findViewById(R.id.settingsSeekbar)

    /** A finger put down on [bar] at [fraction] of its width and lifted. */
    private fun AppHost.tapBar(bar: SeekBar, fraction: Float) {
        // Both events share one timestamp and one x, so DOWN and UP form a tap in place. y is the
        // bar's middle so the touch lands on the bar itself.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // x is a fraction of the current width: 0.05f on a 300 px bar touches at 15 px. Each
            // event goes back to its pool with recycle right after dispatch.
            MotionEvent.obtain(t, t, it, bar.width * fraction, bar.height / 2f, 0).apply { bar.dispatchTouchEvent(this); recycle() }
        }
        // Runs the work queued after the touch, so any change the tap caused is visible to the
        // asserts that follow.
        idle(400)
    }

    @Test
    fun theDevicesValuesAreShownAndChangesReachIt() { AppHost().use { host ->
        val settings = host.standIns.device.settings
        // Set before startToMain so the app's first read of the settings already carries it.
        settings.getValue(105).value = 5  // bass +5
        val main = host.startToMain()
        host.openSettings(main)
        // The test expects the bar at progress 17 for the device value +5.
        host.await("bass +5 shown") { host.seeker(main, main.getString(R.string.caruso_audio_bass)).takeIf { it.progress == 17 } }

        host.tapSetting(main, main.getString(R.string.caruso_audio_loudness))
        // After the loudness tap, the test waits for key 101 to read 1 in the device map.
        host.await("loudness on at the device") { settings.getValue(101).takeIf { it.value == 1 } }
        // Waiting on the switch as well checks that the row is redrawn from the stored value, not
        // only that the write went out.
        host.await("the loudness switch on") {
            host.settingsRow(main, main.getString(R.string.caruso_audio_loudness)).findViewById<SwitchCompat>(R.id.settingsSwitch).takeIf { it.isChecked }
        }

        val balance = host.seeker(main, main.getString(R.string.caruso_audio_balance))
        // The drag's end point is not assumed; the next wait reads balance.progress back and
        // compares the device value with it.
        host.drag(balance, 30)
        // The device value is the bar's progress minus 20, so progress 30 means +10. The it != 0
        // check keeps the wait from passing on a zero value.
        host.await("the balance at the device") { settings.getValue(100).value.takeIf { it != 0 && it == balance.progress - 20 } }

        // a finger put down on the bar away from its thumb changes nothing
        val before = balance.progress
        // After the drag, a touch at 5% of the width is far from the thumb. The bar and the device
        // value must both stay as they were.
        host.tapBar(balance, 0.05f)
        assertEquals(before, balance.progress)
        assertEquals(before - 20, settings.getValue(100).value)

        // Opens the crossover choice list, whose rows show plain numbers, so the next tap finds
        // its row by the text "60".
        host.tapSetting(main, main.getString(R.string.caruso_audio_subwoofer_crossover))
        host.tapSetting(main, "60")
        // The test expects the 60 Hz choice to be stored as value 1 under key 109.
        host.await("the 60 Hz crossover at the device") { settings.getValue(109).takeIf { it.value == 1 } }
    } }

    @Test
    fun withHeadphonesOnlyTheToneControlsAreOffered() { AppHost().use { host ->
        host.standIns.device.headphones = true
        val main = host.startToMain()
        host.openSettings(main)
        // The bass row is used to find the list because it stays offered with headphones. Its
        // parent is the RecyclerView that holds the audio rows.
        val list = host.settingsRow(main, main.getString(R.string.caruso_audio_bass)).parent as RecyclerView
        // Collects the texts of every child the RecyclerView has bound. The list's toString serves
        // as the failure message, so a failing assert shows what was offered.
        val shown = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
        assertFalse(shown.toString(), main.getString(R.string.caruso_audio_balance) in shown)
        assertFalse(shown.toString(), main.getString(R.string.caruso_audio_subwoofer) in shown)
    } }
}

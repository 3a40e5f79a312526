package de.talnedex.musicnavigator.start

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The app starts: its Application is injected, the launcher activity resumes and routes to device selection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartsTest {

    @Test
    fun startsFromTheLauncherActivityToDeviceSelection() = AppHost().use { host ->
        assertNotNull(host.app.applicationViewModel)
        assertNotNull(host.app.isServiceActive)

        val startup = host.launch(StartupActivity::class.java)
        assertTrue(startup.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))

        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(20_000)
        val carousel = select.requireView().findViewById<ViewPager>(R.id.devicesCarousel)
        val name = host.await("the stand-in device in the carousel") { carousel.findViewById<TextView>(R.id.deviceName)?.text }
        assertEquals("Living Room", name.toString())
    }
}

package de.talnedex.musicnavigator.start

import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.device.SelectDeviceFragment
import de.talnedex.musicnavigator.ui.device.SetupDeviceFragment
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.startup.SplashFragment
import de.talnedex.musicnavigator.ui.startup.StartupActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Starts the app as a user does on a phone in the WLAN of the (stand-in) device: the launcher activity, the splash,
 * the discovered device selected, its setup done, the main screen; a screenshot of each under target/screens/.
 * Not a test of the normal run (its name does not end in Test): README, "Start".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStart {

    @Test
    fun start() = AppHost().use { host ->
        // the splash lasts 2 s from the resume: drawn as the window shows, before the resume
        host.launch(StartupActivity::class.java) { startup ->
            check(startup.supportFragmentManager.fragments.any { it is SplashFragment }) { "no splash" }
            println("splash: " + host.screenshot(startup, "1-splash", settle = 0))
        }

        val select = host.awaitScreen<StartupActivity, SelectDeviceFragment>(30_000)
        host.await("a device in the carousel") { select.view!!.findViewById<ViewPager>(R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        println("select device: " + host.screenshot(host.top(), "2-select-device"))
        host.click(select.view!!.findViewById<ImageButton>(R.id.nextButton))

        val setup = host.awaitScreen<StartupActivity, SetupDeviceFragment>(30_000)
        println("set up device: " + host.screenshot(host.top(), "3-setup-device"))
        host.click(setup.view!!.findViewById<ImageButton>(R.id.doneButton))

        val main = host.awaitActivity<MainActivity>(30_000)
        println("main: " + host.screenshot(main, "4-main"))
    }
}

package de.talnedex.musicnavigator.start

import android.app.Activity
import android.content.Context
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import standin.StandIns
import java.io.File
import java.time.Duration

/**
 * What the Android host does for the app under Robolectric: the outside world (the stand-ins on 127.0.0.1), a phone on
 * a WLAN, the bound UPnP service, starting the activities the app asks for, running the main looper; plus screenshots.
 */
class AppHost : AutoCloseable {

    val standIns: StandIns
    val app: MusicNavigatorApplication
    private val activities = mutableListOf<ActivityController<out Activity>>()

    /** Needs @LazyApplication(LazyApplication.LazyLoad.ON): the phone's settings are there before the app is created. */
    init {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e3a9c1f0b7d2468")
        AndroidUpnpServiceImpl.searchPort = 1900  // the stand-ins' SSDP responder
        standIns = startStandIns()
        app = RuntimeEnvironment.getApplication() as MusicNavigatorApplication
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)  // as Android: unbinding reports no disconnection
        // Android starts each app in a fresh process: FileProvider's static path cache holds an earlier test's data dir
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        installProviders()
        onWlan()
        // as the OS: the first bindService creates the manifest's bound service, the last unbindService destroys it
        System.setProperty("robolectric.bindRealServices", "true")
    }

    /** Starts the stand-ins; while another test run on this machine holds their fixed ports, waits for them (3 min). */
    private fun startStandIns(): StandIns {
        val deadline = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                return StandIns.start()
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(100)
            }
        }
    }

    /**
     * The content providers of the manifest, which Android creates with the application and Robolectric leaves out
     * (among them lifecycle-process's initializer, without which ProcessLifecycleOwner sees no activity).
     */
    private fun installProviders() {
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** The phone is on a WLAN (SSID "Loopback"), its default network. */
    private fun onWlan() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("Loopback")
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(wifi).setConnectionInfo(info)
    }

    /**
     * Launches [activity] as the launcher does (create, start, resume, visible). [beforeResume] gets it with its window
     * shown before the resume: what a screen timed from the resume (the splash) shows first, however slow the host.
     */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent = Intent(app, activity), beforeResume: ((T) -> Unit)? = null): T =
        Robolectric.buildActivity(activity, intent).also { activities += it }.let { controller ->
            if (beforeResume == null) controller.setup()
            else controller.create().start().postCreate(null).visible().also { beforeResume(it.get()) }.resume()
        }.get()

    /** The activity on top: starts the one the top activity asked for and ends the top one if it finished. */
    fun top(): Activity {
        val current = activities.last()
        val next = shadowOf(current.get()).nextStartedActivity
        if (next != null) {
            current.pause()
            val started = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            activities += started
            started.setup()
            if (current.get().isFinishing) {
                current.stop().destroy()
                activities -= current
            } else {
                current.stop()
            }
        }
        return activities.last().get()
    }

    /** Runs the main looper for [millis] of its clock: posted and due delayed tasks run. */
    fun idle(millis: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper and polls [value] until it is non-null; fails naming [what] after [millis] real time. */
    fun <T : Any> await(what: String, millis: Long = 15_000, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + millis
        while (true) {
            value()?.let { return it }
            idle()
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what within $millis ms")
            Thread.sleep(20)
        }
    }

    /** Waits until the top activity is [T] and shows a fragment of class [F] (resumed, with its view). */
    inline fun <reified T : FragmentActivity, reified F : Fragment> awaitScreen(millis: Long = 15_000): F =
        await("${T::class.java.simpleName} with ${F::class.java.simpleName}", millis) {
            (top() as? T)?.supportFragmentManager?.fragments?.filterIsInstance<F>()
                ?.firstOrNull { it.isResumed && it.view != null }
        }

    /** Waits until the top activity is a resumed [T]. */
    inline fun <reified T : FragmentActivity> awaitActivity(millis: Long = 15_000): T =
        await(T::class.java.simpleName, millis) { (top() as? T)?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) } }

    /** Ends every activity as the user leaving the app does; the process lifecycle reports the stop. */
    fun leave() {
        activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        activities.clear()
        idle(1000)
    }

    /** Sends the app to the background as the Home button does: the activity on top stops, none is destroyed. */
    fun home() {
        activities.last().pause().stop().saveInstanceState(android.os.Bundle())
        idle(1000)  // ProcessLifecycleOwner reports the stop
    }

    /** Brings the app back from the background: the activity on top restarts and resumes. */
    fun comeBack() {
        activities.last().restart().resume()
        idle()
    }

    /** Clicks [view] as a tap does and lets the main looper run; a user can tap only a shown, enabled view. */
    fun click(view: View) {
        check(view.isShown && view.isEnabled) { "$view is not shown or not enabled" }
        check(view.performClick()) { "no click listener on $view" }
        idle()
    }

    /** Starts the app from its launcher activity to the main screen: the discovered device selected and set up. */
    fun startToMain(): de.talnedex.musicnavigator.ui.main.MainActivity {
        launch(de.talnedex.musicnavigator.ui.startup.StartupActivity::class.java)
        val select = awaitScreen<de.talnedex.musicnavigator.ui.startup.StartupActivity, de.talnedex.musicnavigator.ui.device.SelectDeviceFragment>(30_000)
        await("a device in the carousel") { select.requireView().findViewById<androidx.viewpager.widget.ViewPager>(de.talnedex.musicnavigator.ui.R.id.devicesCarousel).adapter?.count?.takeIf { it > 0 } }
        click(select.requireView().findViewById(de.talnedex.musicnavigator.ui.R.id.nextButton))
        val setup = awaitScreen<de.talnedex.musicnavigator.ui.startup.StartupActivity, de.talnedex.musicnavigator.ui.device.SetupDeviceFragment>(30_000)
        click(setup.requireView().findViewById(de.talnedex.musicnavigator.ui.R.id.doneButton))
        return awaitActivity(30_000)
    }

    /** Draws the window of [activity] into target/screens/[name].png, after letting the main looper run [settle] ms. */
    fun screenshot(activity: Activity, name: String, settle: Long = 500): File {
        if (settle > 0) idle(settle)  // animations and layout passes end
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    override fun close() {
        activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        try {
            idle(1000)  // ProcessLifecycleOwner reports the stop 700 ms after the last activity stopped: the app stops
            // Android ends the process with the test. ProcessLifecycleOwner is one static for the whole JVM: unless the
            // app leaves it, the next test's start starts this app again, whose auto-connect links its saved device
            // to the next test's stand-in; an app left running in the background (a queue playing) stops too.
            androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(app.applicationViewModel)
            app.applicationViewModel.stop()
            // the process ends with the app: so do the services it still binds
            shadowOf(app).boundServiceConnections.toList().forEach { app.unbindService(it) }
            idle()
        } finally {
            standIns.stop()
        }
        // the app's own log (its FileLoggingTree writes DEBUG and above to cacheDir/app_logs) next to the screenshots
        File(app.cacheDir, "app_logs/AppLogFile.txt").takeIf { it.exists() }
            ?.copyTo(File("target/screens/app-log.txt").also { it.parentFile.mkdirs() }, overwrite = true)
    }
}

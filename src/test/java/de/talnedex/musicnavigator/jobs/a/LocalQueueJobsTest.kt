package de.talnedex.musicnavigator.jobs.a

import android.content.Intent
import android.widget.TextView
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect
import de.talnedex.musicnavigator.jobs.b.OsMediaController
import de.talnedex.musicnavigator.jobs.b.OsMediaSession
import de.talnedex.musicnavigator.jobs.b.OsTransportControls
import de.talnedex.musicnavigator.jobs.playQueueTrack
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.device.STOP
import java.util.concurrent.TimeUnit

/** Starts the service the app asked the OS for (as Android does): the playback-control service and its start intent. */
fun AppHost.startedControlService(): Pair<ServiceController<PlaybackControlService>, Intent> {
    val intent = await("the playback-control service started") {
        shadowOf(app).nextStartedService?.takeIf { it.component?.className == PlaybackControlService::class.java.name }
    }
    return Robolectric.buildService(PlaybackControlService::class.java, intent).create().startCommand(0, 1) to intent
}

/** Jobs A11, A12: the app's local queue fed to the device track by track, and the player service kept while it plays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp",
    shadows = [OsMediaSession::class, OsMediaController::class, OsTransportControls::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocalQueueJobsTest {

    private fun AppHost.appModel(field: String) = ApplicationViewModel::class.java.getDeclaredField(field)
        .apply { isAccessible = true }.get(app.applicationViewModel)

    private fun AppHost.appRunning() = (appModel("autoConnect") as AutoConnect).isExecuting()

    /** A11: the device asks for the next track and gets its stream; at the track's end it asks again: after the last track nothing is sent. */
    @Test
    fun a11_theDeviceAsksForTheNextTrackAndGetsItsStream() { AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        host.playQueueTrack(main, "Midnight Exit")
        val next = host.await("Last Train sent as next track") { device.next?.takeIf { it.title == "Last Train" } }
        assertTrue(next.url, next.url.startsWith("http://127.0.0.1:49153/media/"))
        device.endTrack()
        host.await("the mini player showing Last Train") {
            main.findViewById<TextView>(R.id.miniPlayViewTrack).text?.takeIf { it == "Last Train" }
        }
        assertEquals("Last Train", device.current?.title)
        Thread.sleep(500); host.idle(500)  // the device asked for the next track again
        assertNull(device.next)
        device.endTrack()
        host.await("the queue ended") { device.takeIf { !it.appQueue } }
    } }

    /** A12: the player service starts with the queue (with the device's volume) and stops when the queue ends. */
    @Test
    fun a12_theServiceRunsWhileTheQueuePlaysAndStopsAtItsEnd() { AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        host.playQueueTrack(main, "Last Train")
        val (service, intent) = host.startedControlService()
        assertEquals(PlaybackControlService.ACTION_START_SERVICE, intent.action)
        assertEquals(device.maxVolume, intent.getIntExtra(PlaybackControlService.ARG_MAX_VOLUME, 0))
        assertFalse(shadowOf(service.get()).isStoppedBySelf)

        device.endTrack()
        host.await("the service stopped") { shadowOf(service.get()).isStoppedBySelf.takeIf { it } }
        service.destroy()  // as Android does with a service that stopped itself
        assertEquals(STOP, device.active.status)
        assertTrue(host.appRunning())
    } }

    /** A12: left in the background the app keeps running while the queue plays and stops 10 minutes after it ends. */
    @Test
    fun a12_inTheBackgroundTheAppStopsTenMinutesAfterTheQueueEnds() { AppHost().use { host ->
        val main = host.startToMain()
        host.playQueueTrack(main, "Last Train")
        val (service, _) = host.startedControlService()
        host.leave()
        assertTrue(host.appRunning())
        val clock = TestScheduler()  // the app's timer of 600 s runs on this clock
        try {
            RxJavaPlugins.setComputationSchedulerHandler { clock }
            host.standIns.device.endTrack()
            host.await("the app's stop delayed") { (host.appModel("stopTimerDisposable") as Disposable?)?.takeIf { !it.isDisposed } }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        clock.advanceTimeBy(599, TimeUnit.SECONDS)
        assertTrue(host.appRunning())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        host.idle()
        assertFalse(host.appRunning())
        host.await("the service stopped") { shadowOf(service.get()).isStoppedBySelf.takeIf { it } }
        service.destroy()
    } }
}

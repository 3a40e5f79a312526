/*
 * Robolectric tests of PlaybackControlService, run with the media-session shadows so that
 * controllers reach the app's session. Two tests play a track from the app's queue, take the
 * started service from the host and find the notification posted under SERVICE_ID. They then drive
 * the device through the notification's actions, or through a MediaController built from the
 * session token in its extras, awaiting the device's state after each step. A third test starts
 * the service without its start action and checks that it posts no foreground notification and
 * stops itself. Each test destroys the service itself at the end.
 */
package de.talnedex.musicnavigator.jobs.b

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.session.MediaController
import android.media.session.MediaSession
import de.talnedex.musicnavigator.jobs.playQueueTrack
import de.talnedex.musicnavigator.jobs.a.startedControlService
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.device.PAUSE
import standin.device.PLAY
import standin.device.STOP

/**
 * Jobs B: the playback-control service the app starts while its own queue plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp",
    shadows = [OsMediaSession::class, OsMediaController::class, OsTransportControls::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceJobsTest {

    /** B2: the app's queue playing and the app in the background, the volume keys reach the device through the media session. */
    @Test
    fun b2_inTheBackgroundTheVolumeKeysReachTheDevice() { AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        // Playing a track from the app's own queue is what makes the app start the control
        // service.
        host.playQueueTrack(main, "Open Road")
        val (service, _) = host.startedControlService()
        // The session token reaches the test only through the notification's EXTRA_MEDIA_SESSION
        // extra, awaited until the posted notification carries it.
        val session = host.await("the notification's media session") {
            shadowOf(host.app.getSystemService(NotificationManager::class.java)).getNotification(PlaybackControlService.SERVICE_ID)
                ?.extras?.getParcelable<MediaSession.Token>(Notification.EXTRA_MEDIA_SESSION)
        }
        // With the app in the background, the session is the only path left for the volume keys.
        host.leave()
        // Through OsMediaController, this controller's adjustments reach the remote volume
        // provider the session registered.
        val keys = MediaController(host.app, session)
        val before = device.volume
        keys.adjustVolume(AudioManager.ADJUST_RAISE, 0)
        // Each adjustment moves the device one step: from 10, raise gives 11 and lower returns to
        // 10.
        host.await("volume up on the device") { device.volume.takeIf { it == before + 1 } }
        keys.adjustVolume(AudioManager.ADJUST_LOWER, 0)
        host.await("volume down on the device") { device.volume.takeIf { it == before } }
        service.destroy()
    } }

    /** B1: while the app's queue plays, the notification shows the track; its buttons and the media session's controls reach the device. */
    @Test
    fun b1_theNotificationShowsTheTrackAndItsButtonsReachTheDevice() { AppHost().use { host ->
        val main = host.startToMain()
        val device = host.standIns.device
        host.playQueueTrack(main, "Open Road")
        val (service, _) = host.startedControlService()
        // The shadow keeps the notifications the service posts, so the current one is read by its
        // id.
        val manager = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        // Waits for the notification under SERVICE_ID whose title is the given track, since its
        // content follows the track on the device.
        fun shows(title: String) = host.await("the notification showing $title") {
            manager.getNotification(PlaybackControlService.SERVICE_ID)
                ?.takeIf { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
        }
        // Finds the action whose icon is the given drawable, sends its PendingIntent and idles, so
        // the service handles it before the next await.
        fun tap(icon: Int) = host.await("the notification's button") {
            manager.getNotification(PlaybackControlService.SERVICE_ID)?.actions?.firstOrNull { it.icon == icon }
        }.actionIntent.send().also { host.idle() }
        val shown = shows("Open Road")
        // After the first track starts, the app also sends the track after it as the device's next
        // one; the buttons are tapped only once that has settled.
        host.await("the queue settled: the next track sent") { device.next?.takeIf { it.title == "Paper Planes" } }
        assertEquals(PlaybackControlService.ACTION_OPEN_PLAYSCREEN, shadowOf(shown.contentIntent).savedIntent.action)

        // Each tap is awaited on the device before the next one, because the play and pause
        // actions offered depend on the playing state.
        tap(R.drawable.ic_notification_pause)
        host.await("the device paused") { device.active.status.takeIf { it == PAUSE } }
        tap(R.drawable.ic_notification_play)
        host.await("the device playing") { device.active.status.takeIf { it == PLAY } }
        tap(R.drawable.ic_notification_next)
        host.await("the next track on the device") { device.current?.takeIf { it.title == "Paper Planes" } }
        shows("Paper Planes")
        host.await("the track after it sent as next") { device.next?.takeIf { it.title == "Long Way Home" } }
        tap(R.drawable.ic_notification_prev)
        host.await("the previous track on the device") { device.current?.takeIf { it.title == "Open Road" } }
        // a track offers no stop button: stop comes from other controllers of the session (lock screen, headset)
        MediaController(host.app, shown.extras.getParcelable<MediaSession.Token>(Notification.EXTRA_MEDIA_SESSION)!!).transportControls.stop()
        // Stop must end both the device's playback and its use of the app's queue, with appQueue
        // false.
        host.await("the device stopped") { device.takeIf { it.active.status == STOP && !it.appQueue } }
        service.destroy()
    } }

    /** B1, restarted by the OS without its start action (a sticky service after its process died): nothing shown, it ends cleanly. */
    @Test
    fun b1_aStartWithoutTheStartActionShowsNothingAndEndsCleanly() { AppHost().use { host ->
        val service = Robolectric.buildService(PlaybackControlService::class.java, Intent(host.app, PlaybackControlService::class.java))
        // The intent carries no action, as when the OS restarts a sticky service, and is given
        // flags 0 and startId 1.
        service.create().startCommand(0, 1)
        assertNull(shadowOf(service.get()).lastForegroundNotification)
        service.destroy()
        // isStoppedBySelf shows that the service called stopSelf rather than staying alive.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    } }
}

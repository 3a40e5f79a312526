package de.talnedex.musicnavigator.jobs.b

import android.content.Intent
import android.widget.TextView
import androidx.media.VolumeProviderCompat
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive
import de.talnedex.musicnavigator.presentation.ApplicationViewModel
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment
import de.talnedex.musicnavigator.ui.notification.PlaybackControlService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Jobs B: the playback-control service the app starts while its own queue plays (the queue's start is stood in for
 * by the app's own SetPlayerServiceActive, which its ApplicationViewModel calls when the queue becomes active).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServiceJobsTest {

    private fun AppHost.setServiceActive(active: Boolean) {
        val field = ApplicationViewModel::class.java.getDeclaredField("setPlayerServiceActive").apply { isAccessible = true }
        (field.get(app.applicationViewModel) as SetPlayerServiceActive).execute(params = active)
    }

    private fun PlaybackControlService.volumeProvider() = PlaybackControlService::class.java.getDeclaredField("volumeProvider")
        .apply { isAccessible = true }.get(this) as VolumeProviderCompat

    /** B2, no volume known yet: the service starts with a provider of 50 of 100 and the keys still reach the device. */
    @Test
    fun b2_withoutVolumeExtrasTheKeysStillWork(): Unit = AppHost().use { host ->
        host.startToMain()
        val service = Robolectric.buildService(PlaybackControlService::class.java,
            Intent(host.app, PlaybackControlService::class.java).setAction(PlaybackControlService.ACTION_START_SERVICE))
        host.setServiceActive(true)
        service.create().startCommand(0, 1)
        val provider = service.get().volumeProvider()
        assertEquals(100, provider.maxVolume)
        val before = host.standIns.device.volume
        provider.onAdjustVolume(1)
        host.await("volume up on the device") { host.standIns.device.volume.takeIf { it == before + 1 } }
        assertTrue(shadowOf(service.get()).lastForegroundNotification != null)
        service.destroy()
    }
}

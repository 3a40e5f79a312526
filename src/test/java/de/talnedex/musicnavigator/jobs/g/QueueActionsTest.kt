package de.talnedex.musicnavigator.jobs.g

import de.talnedex.musicnavigator.jobs.*
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** G1: while a media-server track plays, the user puts another track next in the queue; the device gets it as next track. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class QueueActionsTest {

    @Test
    fun playsATrackNextAndAddsOneToTheQueue(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        host.playQueueTrack(main, "Open Road")
        val device = host.standIns.device
        host.idle(1000)
        main.onBackPressed()  // the tap on the track opened the play screen over the list
        host.await("the play screen closed") { main.supportFragmentManager.findFragmentByTag(MainActivity.PLAY_FRAGMENT_TAG)?.takeIf { it.isHidden } }

        host.tapRowMenu(main, "Neon")
        host.tapAction(main, "Play next")
        host.await("Neon sent as the next track") { device.next?.takeIf { it.title == "Neon" } }

        host.tapRowMenu(main, "Paper Planes")
        host.tapAction(main, "Add to queue")
        host.awaitDialogText(main, "Added to queue")
        assertEquals("Neon", device.next?.title)
    }
}

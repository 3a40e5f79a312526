/*
 * Taps the support rows of the settings and checks the intents the app starts, using Robolectric's
 * shadow of the main activity. nextStartedActivity hands out each started intent once, in order,
 * so every tap is followed by its own await. The contact and manual rows must open ACTION_VIEW
 * links taken from string resources. The feedback row must start a chooser around an ACTION_SEND
 * mail.
 */
package de.talnedex.musicnavigator.jobs.i

import android.content.Intent
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** I7: the support rows open the contact page and the manual in the browser and write feedback by e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportTest {

    @Test
    fun contactManualAndFeedback() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSettings(main)
        host.tapSetting(main, main.getString(R.string.app_support_section))

        host.tapSetting(main, main.getString(R.string.app_support_contact))
        // The intent can start after the tap's posted work runs. Until then null comes back, which
        // keeps await waiting.
        val contact = host.await("the browser started") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertEquals(main.getString(R.string.support_site_link), contact.dataString)

        host.tapSetting(main, main.getString(R.string.app_support_manual))
        // This reads only the intent started after the manual tap, because the contact intent was
        // already taken from the queue.
        assertEquals(main.getString(R.string.manual_link), host.await("the manual") { shadowOf(main).nextStartedActivity }.dataString)

        // The feedback section opens a level of its own, and its action row starts the mail.
        host.tapSetting(main, main.getString(R.string.feedback_about_app_section))
        host.tapSetting(main, main.getString(R.string.feedback_about_app_action))
        val chooser = host.await("the e-mail chooser") { shadowOf(main).nextStartedActivity }
        // Only the mail inside EXTRA_INTENT is checked, not the chooser's own action.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    } }
}

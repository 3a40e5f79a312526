/*
 * Presses back on the main screen twice and answers the CloseConfirmation dialog, first with
 * cancel and then with OK. confirmation() waits until that dialog fragment is resumed and returns
 * its view, so the buttons are looked up only once laid out.
 */
package de.talnedex.musicnavigator.jobs.j

import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** J1: back on the main screen's root asks for confirmation; cancel keeps the app, OK closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CloseTest {

    @Test
    fun backAsksAndOkClosesTheApp() { AppHost().use { host ->
        val main = host.startToMain()
        fun confirmation() = host.await("the close confirmation") {
            (main.supportFragmentManager.findFragmentByTag("CloseConfirmation") as? DialogFragment)?.takeIf { it.isResumed }?.requireView()
        }
        // At the root, back shows the dialog instead of finishing.
        main.onBackPressed()
        host.click(confirmation().findViewById<ImageButton>(R.id.cancelButton))
        // Cancel must remove the fragment, not just hide it, before main's state is checked.
        host.await("the confirmation gone") { (main.supportFragmentManager.findFragmentByTag("CloseConfirmation") == null).takeIf { it } }
        assertFalse(main.isFinishing)

        main.onBackPressed()
        host.click(confirmation().findViewById<ImageButton>(R.id.okButton))
        // isFinishing is polled because the finish happens after the click.
        host.await("the main screen finished") { main.isFinishing.takeIf { it } }
    } }
}

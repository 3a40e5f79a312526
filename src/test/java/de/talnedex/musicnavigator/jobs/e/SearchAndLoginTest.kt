/*
 * Covers searching the radio catalogue from the search tab, and logging in to streaming services.
 * The login tests set the catalogue's accounts or its OAuth services before the app starts. The
 * password login runs twice through two popups: first the invalid-credentials popup, then the
 * credentials input, whose values must reach the device. Private helpers find resumed dialog
 * fragments by type, read their message and fill their fields.
 */
package de.talnedex.musicnavigator.jobs.e

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.awaitRows
import de.talnedex.musicnavigator.jobs.h.allFragments
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.rowsIn
import de.talnedex.musicnavigator.jobs.front
import de.talnedex.musicnavigator.jobs.tapTab
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import de.talnedex.musicnavigator.ui.browse.credentials.CredentialsInputPopup
import de.talnedex.musicnavigator.ui.browse.credentials.CredentialsInvalidPopup
import de.talnedex.musicnavigator.ui.browse.search.SearchFragment
import de.talnedex.musicnavigator.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** E7: search the catalogue from the SEARCH tab. E8: log in to a streaming service whose credentials the device lacks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchAndLoginTest {

    /** Also the mistake the search screen checks for: a blank term starts no search. */
    @Test
    fun searchesTheRadioCatalogue(): Unit = AppHost().use { host ->
        val main = host.startToMain()
        // Internet Radio is opened first, so the search tab searches the radio catalogue and shows
        // its filter options.
        host.openSource(main, "Internet Radio")
        host.awaitRow(main, "Jazz")
        host.tapTab(main, R.id.actionSearch)

        // Waits for a resumed SearchFragment whose query field is visible; until then the block
        // gives null.
        val search = host.await("the search form") {
            main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().firstOrNull { it.isResumed }?.view
                ?.takeIf { it.findViewById<View>(R.id.searchQuery).visibility == View.VISIBLE }
        }
        // the small dialog of a radio search shows its filter options whole, with their names
        val options = search.findViewById<ViewGroup>(R.id.filterOptions)
        // Keeps only option names that have a height and whose local visible rectangle covers that
        // full height, so a clipped or collapsed name is left out; the names kept must be exactly
        // All and Stations.
        host.await("the filter options' names shown whole") {
            (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.optionName) }
                .filter { it.height > 0 && Rect().let { r -> it.getLocalVisibleRect(r) && r.height() == it.height } }
                .map { it.text.toString() }.takeIf { it == listOf("All", "Stations") }
        }
        val query = search.findViewById<EditText>(R.id.queryInput)
        val start = search.findViewById<View>(R.id.searchStartButton)
        // A term of three spaces counts as blank.
        query.setText("   ")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The wait gives a search started by the editor action time to send its request before the
        // log is checked.
        host.idle(500)
        assertFalse(start.isEnabled)
        // No search/results request must be in the catalogue's log.
        assertFalse(host.standIns.catalogue.requests.any { it.contains("search/results") })

        query.setText("jazz")
        // Checked right after setText, with no idling, so the button must be enabled as soon as
        // the term is typed.
        assertTrue(start.isEnabled)
        host.click(start)
        host.awaitRow(main, "Socket Swing")
        assertEquals(listOf("Localhost Jazz", "Socket Swing"), rowsIn(host.front(main)!!.requireView()))
        // The search goes to the radios search endpoint with the typed term as its q parameter.
        assertTrue(host.standIns.catalogue.requests.toString(), host.standIns.catalogue.requests.any { it.startsWith("airable/radios/search/results?") && "q=jazz" in it })
    }

    /** Also the mistake the catalogue checks for: wrong credentials come back, prefilled, for correction. */
    @Test
    fun logsInToAStreamingServiceTheDeviceHasNoCredentialsFor(): Unit = AppHost().use { host ->
        val device = host.standIns.device
        // The catalogue accepts this user and password for qobuz; the test types a different
        // password first.
        host.standIns.catalogue.accounts["qobuz"] = "listener" to "hi-res-2024"
        val main = host.startToMain()
        host.openSource(main, "Qobuz")

        // The first popup appears because the device holds no qobuz credentials yet.
        assertEquals("Unknown service login", host.credentialsInvalid(main))
        val input = host.credentialsInput(main)
        assertEquals("Qobuz login", input.findViewById<TextView>(R.id.title).text.toString())
        input.field(R.id.usernameField).setText("listener")
        // A wrong password: hi-res instead of the account's hi-res-2024.
        input.field(R.id.passwordField).setText("hi-res")
        host.click(input.findViewById(R.id.saveCredentialsButton))
        // The entered credentials reach the device even though the catalogue will reject them.
        host.await("the credentials on the device") { device.passwords["qobuz"]?.takeIf { it == "hi-res" } }
        assertEquals("listener", device.users["qobuz"])

        // Rejected credentials bring the popup back with a different message.
        assertEquals("Invalid user name or password", host.credentialsInvalid(main))
        val again = host.credentialsInput(main)
        // The second input comes prefilled with the rejected user and password.
        assertEquals("listener" to "hi-res", again.field(R.id.usernameField).text.toString() to again.field(R.id.passwordField).text.toString())
        again.field(R.id.passwordField).setText("hi-res-2024")
        host.click(again.findViewById(R.id.saveCredentialsButton))
        // With the right password the Qobuz root rows load, and the device now holds the corrected
        // password.
        assertEquals(listOf("Albums", "Artists"), host.awaitRows(main, "Qobuz"))
        assertEquals("hi-res-2024", device.passwords["qobuz"])
        // One of the catalogue's sessions must list qobuz as logged in.
        assertTrue(host.standIns.catalogue.sessions.values.any { "qobuz" in it.loggedIn })
    }

    /** E8, OAuth: a service that wants a browser login closes the list and opens its login page in a browser tab. */
    @Test
    fun opensTheBrowserLoginOfAnOAuthService(): Unit = AppHost().use { host ->
        host.standIns.catalogue.oauth += "tidal"
        // Marks tidal as a service that needs a browser login, before the app starts.
        val main = host.startToMain()
        host.openSource(main, "Tidal")
        // Waits until Robolectric records an activity started from the main activity.
        val intent = host.await("a browser tab") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The browser is sent to the login page on the local catalogue host, with a return query
        // parameter.
        assertEquals("http://127.0.0.1:8088/tidal/oauth?return=tacaruso%3A%2F%2Foauth%2Ffinish", intent.dataString)
    }

    /** Waits for the popup telling of unusable credentials, returns its message and taps "enter credentials". */
    private fun AppHost.credentialsInvalid(main: MainActivity): String {
        // The message is read before the tap on enterCredentials.
        val popup = await("the invalid-credentials popup") { shown<CredentialsInvalidPopup>(main) }
        val message = popup.findViewById<TextView>(R.id.message).text.toString()
        click(popup.findViewById(R.id.enterCredentials))
        return message
    }

    private fun AppHost.credentialsInput(main: MainActivity): View = await("the credentials input") { shown<CredentialsInputPopup>(main) }

    /**
     * Looks through allFragments of the manager, not only its direct fragments, for a resumed
     * dialog of type F, and gives its view; while none is resumed it gives null, so an await keeps
     * waiting.
     */
    private inline fun <reified F : DialogFragment> shown(main: MainActivity): View? =
        allFragments(main.supportFragmentManager).filterIsInstance<F>().firstOrNull { it.isResumed }?.view

    /**
     * Each credential field is a container holding an EditText with the shared id inputField, so
     * the search starts from the container's id to keep the user name and the password apart.
     */
    private fun View.field(id: Int): EditText = findViewById<View>(id).findViewById(R.id.inputField)
}

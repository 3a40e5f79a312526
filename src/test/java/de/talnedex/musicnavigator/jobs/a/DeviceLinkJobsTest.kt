package de.talnedex.musicnavigator.jobs.a

import de.talnedex.musicnavigator.jobs.awaitRow
import de.talnedex.musicnavigator.jobs.h.texts
import de.talnedex.musicnavigator.jobs.i.openSettings
import de.talnedex.musicnavigator.jobs.i.settingsRow
import de.talnedex.musicnavigator.jobs.openSource
import de.talnedex.musicnavigator.jobs.tapRow
import de.talnedex.musicnavigator.jobs.tapTab
import de.talnedex.musicnavigator.start.AppHost
import de.talnedex.musicnavigator.ui.MusicNavigatorApplication
import de.talnedex.musicnavigator.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs A8-A10: what the app keeps in step with the connected device by itself (LS9 link, setting values, language). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MusicNavigatorApplication::class, qualifiers = "w360dp-h1200dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class DeviceLinkJobsTest {

    private fun AppHost.registrations() = standIns.device.log.count { "LS9 cmd=0x03" in it }

    /** A8: the LS9 link opens once USB is the active source, once only when USB is opened again, and closes on another source or a lost device. */
    @Test
    fun a8_theLs9LinkIsOpenOnlyWhileUsbIsActiveOnAConnectedDevice() { AppHost().use { host ->
        val main = host.startToMain()
        val ls9 = host.standIns.ls9
        assertEquals(0, ls9.connections)
        host.openSource(main, "USB")
        host.await("the app registered on the LS9 link") { ls9.registered }
        host.awaitRow(main, "Albums")
        val registrations = host.registrations()
        host.tapTab(main, R.id.actionSources)
        host.openSource(main, "USB")
        host.awaitRow(main, "Albums")
        host.idle(500)
        assertEquals(registrations, host.registrations())  // the open link is kept, not registered again

        // other apps on this machine's device (earlier tests) may hold links too: the count drops by the app's own link
        val open = ls9.connections
        host.tapTab(main, R.id.actionSources)
        host.openSource(main, "Network")
        host.await("the LS9 link closed on another source") { ls9.connections.takeIf { it < open } }
        host.tapTab(main, R.id.actionSources)
        host.openSource(main, "USB")
        host.await("the LS9 link open again") { ls9.connections.takeIf { it > 0 } }
        host.standIns.mcu.breakLinks()
        host.await("the LS9 link closed with the lost device", 4_000) { ls9.connections.takeIf { it == 0 } }
    } }

    /** A9: values the device pushes are kept per setting: one turned at the device shows, the others stay. */
    @Test
    fun a9_settingValuesPushedByTheDeviceShowInTheAudioSettings() { AppHost().use { host ->
        val main = host.startToMain()
        host.openSettings(main)
        val maxVolume = main.getString(R.string.caruso_audio_maximum_volume)
        host.await("the maximum volume 50") { texts(host.settingsRow(main, maxVolume)).takeIf { t -> t.any { "50" in it } } }
        host.standIns.device.turnSetting(111, 40)
        host.await("the maximum volume 40") { texts(host.settingsRow(main, maxVolume)).takeIf { t -> t.any { "40" in it } } }
        assertEquals("150", host.settingsRow(main, main.getString(R.string.caruso_audio_subwoofer_crossover)).let { texts(it) }.first { it.all(Char::isDigit) })
    } }

    /** A10: catalogue tokens carry the device's language; an index the app does not know gives en-US. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun a10_catalogueRequestsCarryTheDeviceLanguage() { AppHost().use { host ->
        val device = host.standIns.device
        val catalogue = host.standIns.catalogue
        fun locales() = catalogue.requests.filter { it.startsWith("authentication") }.map { it.substringAfter("locale=").substringBefore('&') }
        device.language = 9  // not one of the device's languages
        val main = host.startToMain()
        host.openSource(main, "Internet Radio")
        host.await("a catalogue token") { locales().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("en-US"), locales())
        host.awaitRow(main, "Jazz", 30_000)

        device.changeLanguage(3)  // French
        host.idle(200)
        host.tapRow(main, "Jazz")
        host.awaitRow(main, "Socket Swing")
        assertEquals("fr-FR", locales().last())
    } }
}

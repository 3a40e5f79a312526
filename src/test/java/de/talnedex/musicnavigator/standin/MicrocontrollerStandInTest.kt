package de.talnedex.musicnavigator.standin

import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.VolumeInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.StandIns
import java.util.concurrent.TimeUnit

/** The app's microcontroller tunnel against the device stand-in on 127.0.0.1:50001. */
class MicrocontrollerStandInTest {

    private val tunnel = carusoTunnel()
    private val standIns = StandIns.start()

    @After
    fun tearDown() {
        tunnel.disconnect().blockingAwait()
        standIns.stop()
    }

    @Test
    fun statusSourcesAndRootUrlArriveAndCommandsChangeTheDevice() {
        connect(tunnel)
        val volume = tunnel.volumeInfo.test()
        assertEquals(VolumeInfoEntity(20, 0, 50), await("volume") { volume.values().lastOrNull() })
        assertEquals(true, await("device status") { tunnel.deviceStatus.test().values().lastOrNull() }.on)
        val sources = tunnel.playSources.test()
        await("9 sources") { sources.values().distinctBy { it.id }.takeIf { it.size == 9 } }
        val usb = sources.values().last { it.name == "USB" }
        assertEquals(MediaTypeEntity.USB_MEDIA, usb.mediaType)
        assertEquals("http://127.0.0.1:8088/", tunnel.airableRootUrl.timeout(5, TimeUnit.SECONDS).blockingFirst())

        tunnel.setVolume(33).blockingAwait()
        assertEquals(33, await("new volume") { volume.values().last().level.takeIf { it == 33 } })
        assertEquals(33, standIns.device.volume)

        tunnel.selectSource(usb).blockingAwait()
        assertEquals(usb.id, await("selected source") { tunnel.sourceSelect.test().values().lastOrNull()?.takeIf { it == usb.id } })
        assertEquals(usb.id, standIns.device.activeSource)
    }
}

// Stands in for the app's whole outside world on 127.0.0.1: the network music device (SSDP, MediaRenderer description,
// microcontroller TCP 50001, LS9 TCP 7777, web server on 80, REST on 8467), a UPnP media server (49153) and the
// streaming-catalogue API (8088) whose root URL and secret the device hands to the app. Start all with StandIns.start().
package standin

import standin.catalogue.Catalogue
import standin.device.Device
import standin.device.DeviceHttp
import standin.device.Ls9Server
import standin.device.McuServer
import standin.upnp.MediaServer
import standin.upnp.Ssdp
import standin.upnp.SsdpDevice
import java.io.Closeable

class StandIns private constructor(private val opened: MutableList<Closeable>) : Closeable {
    val device = Device(rootUrl = "http://127.0.0.1:8088/", secret = SECRET)
    private fun <T : Closeable> open(c: T) = c.also { opened += it }

    val mcu = open(McuServer(device))
    val ls9 = open(Ls9Server(device))
    val deviceHttp = open(DeviceHttp(device))
    val mediaServer = open(MediaServer())
    val catalogue = open(Catalogue(device))
    private val renderer = SsdpDevice(deviceHttp.udn, "urn:schemas-upnp-org:device:MediaRenderer:1", deviceHttp.location)
    val ssdp = open(Ssdp()).apply {
        devices += renderer
        devices += SsdpDevice(mediaServer.udn, "urn:schemas-upnp-org:device:MediaServer:1", mediaServer.location)
    }

    /** The device's own power button: its standby takes it off the network (byebye), waking up announces it again. */
    fun pressPower() = ssdp.announce(renderer, device.pressPower())

    /** The device gets another name in its own setup: it leaves the network and announces its new description. */
    fun renameDevice(name: String) {
        ssdp.announce(renderer, false)
        Thread.sleep(500)  // the control point handles the byebye before the alive
        deviceHttp.friendlyName = name
        ssdp.announce(renderer, true)
    }

    /** Closes every socket; the servers' threads are daemons and end with them. */
    fun stop() = opened.reversed().forEach { runCatching { it.close() } }

    override fun close() = stop()

    companion object {
        /** The catalogue secret the device pushes (encrypted) and the catalogue checks signatures with. */
        const val SECRET = "loopback-secret-2024"

        /** Starts all stand-ins; a server that cannot bind its port stops the ones already started. */
        @JvmStatic
        fun start(): StandIns {
            val opened = mutableListOf<Closeable>()
            return try {
                StandIns(opened)
            } catch (e: Exception) {
                opened.reversed().forEach { runCatching { it.close() } }
                throw e
            }
        }
    }
}

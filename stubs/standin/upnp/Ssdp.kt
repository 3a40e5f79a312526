// Stands in for the SSDP side of the UPnP devices on the network: one responder on UDP 127.0.0.1:1900 (system property
// upnp.ssdp.port, else upnp.search.port as the app's UPnP stack reads it) answers M-SEARCH requests unicast to the
// sender for every registered device; announcements (NOTIFY alive/byebye) go unicast to every searcher seen. No multicast.
package standin.upnp

import standin.LOOPBACK
import java.io.Closeable
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** A root device as SSDP announces it. */
data class SsdpDevice(val udn: String, val deviceType: String, val location: String)

class Ssdp(port: Int = Integer.getInteger("upnp.ssdp.port", Integer.getInteger("upnp.search.port", 1900))) : Closeable {
    private val socket = DatagramSocket(InetSocketAddress(LOOPBACK, port))
    val devices = CopyOnWriteArrayList<SsdpDevice>()
    /** The control points that searched: where a device's announcements go. */
    private val searchers = java.util.concurrent.CopyOnWriteArraySet<SocketAddress>()
    /** The search targets (ST) of the M-SEARCH requests received, in order. */
    val searches = CopyOnWriteArrayList<String>()

    init {
        thread(isDaemon = true, name = "standin-ssdp") {
            val buffer = ByteArray(2048)
            while (!socket.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { socket.receive(packet) } catch (e: Exception) { break }
                val lines = String(packet.data, 0, packet.length, Charsets.UTF_8).split("\r\n", "\n")
                if (!lines.first().startsWith("M-SEARCH")) continue
                searchers += packet.socketAddress
                val st = lines.firstOrNull { it.startsWith("ST:", ignoreCase = true) }?.substringAfter(':')?.trim() ?: continue
                searches += st
                devices.forEach { answer(it, st, packet.socketAddress) }
            }
        }
    }

    private fun answer(device: SsdpDevice, st: String, to: SocketAddress) {
        val targets = when (st) {
            "ssdp:all" -> listOf("upnp:rootdevice", device.udn, device.deviceType)
            "upnp:rootdevice", device.udn, device.deviceType -> listOf(st)
            else -> emptyList()
        }
        targets.forEach { target ->
            val usn = if (target == device.udn) device.udn else "${device.udn}::$target"
            val text = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: ${device.location}\r\n" +
                    "SERVER: Linux/5.10 UPnP/1.0 StandIn/1.0\r\nST: $target\r\nUSN: $usn\r\n\r\n"
            val bytes = text.toByteArray()
            try { socket.send(DatagramPacket(bytes, bytes.size, to)) } catch (e: Exception) { }
        }
    }

    /** [device] leaves the network (ssdp:byebye, no more answers) or joins it (answers, ssdp:alive). */
    fun announce(device: SsdpDevice, alive: Boolean) {
        if (alive) devices.addIfAbsent(device) else devices.remove(device)
        val text = "NOTIFY * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nNT: upnp:rootdevice\r\n" +
                "NTS: ssdp:${if (alive) "alive" else "byebye"}\r\nUSN: ${device.udn}::upnp:rootdevice\r\n" +
                (if (alive) "LOCATION: ${device.location}\r\nCACHE-CONTROL: max-age=1800\r\nSERVER: Linux/5.10 UPnP/1.0 StandIn/1.0\r\n" else "") + "\r\n"
        val bytes = text.toByteArray()
        searchers.forEach { try { socket.send(DatagramPacket(bytes, bytes.size, it)) } catch (e: Exception) { } }
    }

    override fun close() = socket.close()
}

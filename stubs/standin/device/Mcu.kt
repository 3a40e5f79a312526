// Stands in for the device's microcontroller channel on TCP 127.0.0.1:50001: binary frames (CMD 0xA9 / ECMD 0xA8, to,
// from, short or long length, command, data, 8-bit sum), every app frame acknowledged with the ACK byte, keep-alives
// answered, the full state pushed on a connection's first request, and every message of the Device sent to all clients.
package standin.device

import standin.LOOPBACK
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

const val APP_ADDRESS = 0xEE
const val ACK = 0x99
const val ERR = 0x69

/** One frame in the device's framing, from the device (address 1) to the app. */
fun frame(cmd: Int, data: ByteArray, to: Int = APP_ADDRESS, from: Int = 0x01): ByteArray {
    val ext = cmd > 0xFF
    val size = (if (ext) 2 else 1) + data.size
    val out = ByteArrayOutputStream()
    out.write(if (ext) 0xA8 else 0xA9); out.write(to); out.write(from)
    if (size > 0xFF || cmd == 0x2D || cmd == 0x3A) out.write(bytes(0, size shr 8, size and 0xFF)) else out.write(size)
    out.write(cmd and 0xFF)
    if (ext) out.write(cmd shr 8)
    out.write(data)
    out.write(out.toByteArray().sumOf { it.toInt() and 0xFF } and 0xFF)
    return out.toByteArray()
}

class McuServer(private val device: Device, port: Int = 50001) : Closeable {
    private val server = ServerSocket(port, 8, LOOPBACK)
    private val clients = CopyOnWriteArrayList<Client>()
    private val ticker = Executors.newSingleThreadScheduledExecutor { Thread(it, "standin-mcu-tick").apply { isDaemon = true } }
    val connections get() = clients.size
    /** False: the device hangs, it reads the app's frames but answers nothing (no ACK, no messages). */
    @Volatile var answering = true

    private inner class Client(val socket: Socket) {
        private val out: OutputStream = socket.getOutputStream()
        fun write(bytes: ByteArray) = synchronized(this) {
            try { out.write(bytes); out.flush() } catch (e: Exception) { close() }
        }
        fun close() {
            clients.remove(this); socket.close()
        }
    }

    init {
        device.sink = { msg -> if (answering) frame(msg.cmd, msg.data).let { bytes -> clients.forEach { it.write(bytes) } } }
        thread(isDaemon = true, name = "standin-mcu") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                val client = Client(socket).also { clients += it }
                thread(isDaemon = true, name = "standin-mcu-client") { read(client) }
            }
        }
        ticker.scheduleAtFixedRate({ device.tick() }, 1, 1, TimeUnit.SECONDS)
    }

    private fun read(client: Client) {
        val input = DataInputStream(client.socket.getInputStream().buffered())
        var first = true
        try {
            while (true) {
                val type = input.read()
                if (type < 0) break
                if (type != 0xA9 && type != 0xA8) continue  // ACK, NACK, BUSY, ERR, ALIVE: the byte is the packet
                val head = ByteArrayOutputStream()
                fun next() = input.readUnsignedByte().also { head.write(it) }
                head.write(type)
                next(); next()  // to, from
                var length = next()
                if (length == 0) length = (next() shl 8) or next()
                var cmd = next()
                if (type == 0xA8) cmd = cmd or (next() shl 8)
                val data = ByteArray(length - if (type == 0xA8) 2 else 1).also { input.readFully(it) }
                head.write(data)
                val sum = input.readUnsignedByte()
                if (!answering) continue
                if (sum != head.toByteArray().sumOf { it.toInt() and 0xFF } and 0xFF) {
                    client.write(bytes(ERR)); continue
                }
                client.write(bytes(ACK))
                val displayAll = cmd == 0x3F && data.isEmpty()
                if (first && !displayAll) device.pushAll()
                first = false
                device.onCommand(cmd, data)
            }
        } catch (e: Exception) {
        } finally {
            client.close()
        }
    }

    /** The link breaks: every app connection is closed by the device side. */
    fun breakLinks() = clients.forEach { it.close() }

    override fun close() {
        ticker.shutdownNow()
        server.close()
        clients.forEach { it.close() }
    }
}

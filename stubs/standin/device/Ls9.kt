// Stands in for the device's LS9 UI channel on TCP 127.0.0.1:7777, which the app uses to browse USB media: it takes the
// app's packets (appId, ct, cmd LE, cs, crc, length LE, data: REGISTER "ip:port", GETUI, SELECTITEM:n, SCROLLUP/DOWN,
// BACK) and answers with BROWSE pages (cmd 0x2A00, length big-endian) of the device's USB folder tree as JSON.
package standin.device

import standin.LOOPBACK
import standin.json
import java.io.Closeable
import java.io.DataInputStream
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class Ls9Server(private val device: Device, port: Int = 7777) : Closeable {
    private val server = ServerSocket(port, 8, LOOPBACK)
    private val sockets = mutableListOf<Socket>()
    var registered: String? = null
    val pageSize = 20
    /** The app's LS9 links open now. */
    val connections get() = synchronized(sockets) { sockets.size }

    init {
        thread(isDaemon = true, name = "standin-ls9") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                synchronized(sockets) { sockets += socket }
                thread(isDaemon = true, name = "standin-ls9-client") { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = DataInputStream(it.getInputStream().buffered())
        val out = it.getOutputStream()
        val path = mutableListOf(device.usbRoot)
        var page = 1
        fun send() {
            val payload = page(path, page).toByteArray()
            out.write(bytes(0, 0, 2, 0x00, 0x2A, 0, 0, 0, payload.size shr 8, payload.size and 0xFF) + payload)
            out.flush()
        }
        try {
            while (true) {
                val head = ByteArray(10).also { h -> input.readFully(h) }
                val cmd = (head[3].toInt() and 0xFF) or (head[4].toInt() and 0xFF shl 8)
                val length = (head[8].toInt() and 0xFF) or (head[9].toInt() and 0xFF shl 8)
                val text = ByteArray(length).also { d -> input.readFully(d) }.toString(Charsets.UTF_8)
                device.log("LS9 cmd=0x%02X %s".format(cmd, text))
                if (cmd == 0x03) { registered = text; continue }
                val folder = path.last()
                when {
                    text == "GETUI" -> send()
                    text == "SCROLLDOWN" -> { if (page * pageSize < folder.children!!.size) page++; send() }
                    text == "SCROLLUP" -> { if (page > 1) page--; send() }
                    text == "BACK" -> { if (path.size > 1) path.removeAt(path.size - 1); page = 1; send() }
                    text.startsWith("SELECTITEM:") -> {
                        val index = text.substringAfter(':').toIntOrNull() ?: continue
                        val entry = folder.children!!.getOrNull(index) ?: continue
                        if (entry.isFolder) { path += entry; page = 1; send() } else device.playUsb(folder, index)
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            synchronized(sockets) { sockets -= socket }
        }
    }

    private fun page(path: List<UsbEntry>, page: Int): String {
        val folder = path.last()
        val all = folder.children!!
        val from = (page - 1) * pageSize
        val items = all.drop(from).take(pageSize).mapIndexed { i, e ->
            "{\"Fav\":0,\"Item ID\":${from + i},\"ItemType\":\"${if (e.isFolder) "Folder" else "File"}\"," +
                    "\"Name\":${json(e.name)},\"StationImage\":\"\"}"
        }
        return "{\"CMD ID\":1,\"Title\":${json(folder.name)},\"Window CONTENTS\":{\"Browser\":\"USB\"," +
                "\"CurrentPath\":${json(path.joinToString("") { "/" + it.name })},\"Index\":$from,\"Item Count\":${items.size}," +
                "\"PageNo\":$page,\"TotalItems\":${all.size},\"ItemList\":[${items.joinToString(",")}]}}"
    }

    override fun close() {
        server.close()
        synchronized(sockets) { sockets.toList() }.forEach { it.close() }
    }
}

// Stands in for the HTTP plumbing of the loopback hosts: small helpers around the JDK HttpServer, a raw HTTP/1.1 server
// for the device's port 80 (the app asks it for paths without a leading slash, which HttpServer refuses), and images
// made in code.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.concurrent.thread

val LOOPBACK: InetAddress = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))

fun daemonPool() = Executors.newCachedThreadPool { r -> Thread(r, "standin").apply { isDaemon = true } }

/** An HttpServer on 127.0.0.1:[port] whose single handler gets every request. */
fun httpServer(port: Int, handler: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(LOOPBACK, port), 16).apply {
        executor = daemonPool()
        createContext("/") { ex ->
            try {
                handler(ex)
            } catch (e: Exception) {
                ex.reply(500, "text/plain", e.toString().toByteArray())
            } finally {
                ex.close()
            }
        }
        start()
    }

fun HttpExchange.reply(code: Int, type: String, body: ByteArray) {
    responseHeaders.add("Content-Type", type)
    sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.write(body)
}

fun HttpExchange.replyText(code: Int, type: String, body: String) = reply(code, type, body.toByteArray())

fun query(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

fun json(s: String?) = if (s == null) "null" else com.google.gson.JsonPrimitive(s).toString()

/** A PNG or JPEG of [size]×[size] pixels in one colour derived from [seed]. */
fun image(seed: String, size: Int = 64, format: String = "png"): ByteArray {
    val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    g.color = Color(seed.hashCode() and 0xFFFFFF)
    g.fillRect(0, 0, size, size)
    g.color = Color.WHITE
    g.drawRect(size / 4, size / 4, size / 2, size / 2)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, format, it) }.toByteArray()
}

/** HTTP/1.1 on 127.0.0.1:[port], one request per connection; [handler] gets the path without leading '/'. */
class RawHttpServer(port: Int, private val handler: (path: String) -> Triple<Int, String, ByteArray>) : Closeable {
    private val server = ServerSocket(port, 16, LOOPBACK)

    init {
        thread(isDaemon = true, name = "standin-http-$port") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = it.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val requestLine = input.readLine() ?: return
        while (!input.readLine().isNullOrEmpty()) { /* headers are not needed */ }
        val target = requestLine.split(' ').getOrElse(1) { "" }
        val path = URLDecoder.decode(target.substringBefore('?').removePrefix("http://").let {
            if (target.startsWith("http://")) it.substringAfter('/', "") else it.removePrefix("/")
        }, "UTF-8")
        val (code, type, body) = try { handler(path) } catch (e: Exception) { Triple(500, "text/plain", e.toString().toByteArray()) }
        val out = it.getOutputStream()
        out.write(("HTTP/1.1 $code ${if (code == 200) "OK" else "Error"}\r\nContent-Type: $type\r\n" +
                "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
        out.write(body)
        out.flush()
    }

    override fun close() = server.close()
}

// Stands in for the HTTP servers of the loopback hosts: one small HTTP/1.1 server (a request per connection) that takes
// the request targets the app sends as they are ("download_logs.asp" without a slash, "//airable/radios" after a root
// URL ending in '/'), plus helpers and images made in code.
package standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import javax.imageio.ImageIO
import kotlin.concurrent.thread

val LOOPBACK: InetAddress = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))

/** [path] has no leading slash and no repeated slashes; header names are lower case. */
class Request(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>, val body: ByteArray) {
    val text get() = body.toString(Charsets.UTF_8)
}

class Response(val code: Int, val type: String, val body: ByteArray) {
    constructor(code: Int, type: String, text: String) : this(code, type, text.toByteArray())
}

fun notFound() = Response(404, "text/plain", "not found")

fun query(raw: String?): Map<String, String> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

fun xml(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

fun json(s: String?) = if (s == null) "null" else com.google.gson.JsonPrimitive(s).toString()

/** A PNG or JPEG of [size]×[size] pixels in a colour derived from [seed]. */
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

/** HTTP/1.1 on 127.0.0.1:[port], one request per connection, answered by [handler] on daemon threads. */
class HttpHost(port: Int, private val handler: (Request) -> Response) : Closeable {
    private val server = ServerSocket(port, 32, LOOPBACK)

    init {
        thread(isDaemon = true, name = "standin-http-$port") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: Exception) { break }
                thread(isDaemon = true, name = "standin-http-$port-client") { serve(socket) }
            }
        }
    }

    private fun InputStream.line(): String? {
        val b = ByteArrayOutputStream()
        while (true) {
            val c = read()
            if (c < 0) return if (b.size() == 0) null else b.toString("ISO-8859-1")
            if (c == '\n'.code) return b.toString("ISO-8859-1").trimEnd('\r')
            b.write(c)
        }
    }

    private fun serve(socket: Socket) = socket.use {
        val input = it.getInputStream().buffered()
        val parts = (input.line() ?: return).split(' ')
        val headers = generateSequence { input.line()?.takeIf { l -> l.isNotEmpty() } }
            .associate { l -> l.substringBefore(':').trim().lowercase() to l.substringAfter(':').trim() }
        val body = ByteArray(headers["content-length"]?.toIntOrNull() ?: 0).also { b -> java.io.DataInputStream(input).readFully(b) }
        val target = parts.getOrElse(1) { "" }.let { t -> if (t.startsWith("http://")) t.substringAfter("://").let { r -> "/" + r.substringAfter('/', "") } else t }
        val path = URLDecoder.decode(target.substringBefore('?').replace(Regex("/+"), "/").removePrefix("/"), "UTF-8")
        val response = try {
            handler(Request(parts[0], path, query(target.substringAfter('?', "")), headers, body))
        } catch (e: Exception) {
            Response(500, "text/plain", e.toString())
        }
        val out = it.getOutputStream()
        out.write(("HTTP/1.1 ${response.code} ${if (response.code == 200) "OK" else "Error"}\r\nContent-Type: ${response.type}\r\n" +
                "Content-Length: ${response.body.size}\r\nConnection: close\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
        if (parts[0] != "HEAD") out.write(response.body)
        out.flush()
    }

    override fun close() = server.close()
}

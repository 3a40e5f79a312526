package de.talnedex.musicnavigator.upnp

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.ServerDeviceEntity
import de.talnedex.musicnavigator.upnp.browse.UpnpBrowseImpl
import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.jupnp.model.types.UDN
import org.jupnp.support.contentdirectory.DIDLParser
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpnpBrowseTest {

    private val uuid = "5a1e7e57-0000-4000-8000-000000000001"
    private val loopback = InetAddress.getByName("127.0.0.1")
    private val searches = CopyOnWriteArrayList<String>()
    private val browses = CopyOnWriteArrayList<String>()
    private var http: HttpServer? = null
    private var ssdp: DatagramSocket? = null
    private var service: ServiceController<AndroidUpnpServiceImpl>? = null

    // children of "0" (root) and "2" (an album), as DIDL-Lite objects
    private val tree = mapOf(
        "0" to listOf(
            container("1", "Albums", "object.container"),
            container("2", "Blue", "object.container.album.musicAlbum", "http://127.0.0.1:9/blue.jpg"),
            track("3", "Song", "audio/x-flac"),
            track("4", "Odd", "audio/x-unknown"),
            """<item id="5" parentID="0" restricted="1"><dc:title>Photo</dc:title><upnp:class>object.item.imageItem.photo</upnp:class></item>"""),
        "2" to listOf(track("21", "First", "audio/mpeg"), track("22", "Second", "audio/mpeg")))

    private fun container(id: String, title: String, clazz: String, art: String? = null) =
        """<container id="$id" parentID="0" restricted="1"><dc:title>$title</dc:title><upnp:class>$clazz</upnp:class>""" +
            (art?.let { "<upnp:albumArtURI>$it</upnp:albumArtURI>" } ?: "") + "</container>"

    private fun track(id: String, title: String, mime: String) =
        """<item id="$id" parentID="0" restricted="1"><dc:title>$title</dc:title><dc:creator>Band</dc:creator>""" +
            "<upnp:artist>Singer</upnp:artist><upnp:album>Blue</upnp:album><upnp:genre>Jazz</upnp:genre><dc:date>2001-01-01</dc:date>" +
            "<upnp:albumArtURI>http://127.0.0.1:9/$id.jpg</upnp:albumArtURI><upnp:class>object.item.audioItem.musicTrack</upnp:class>" +
            """<res protocolInfo="http-get:*:$mime:*" duration="0:03:25.500" size="5242880" sampleFrequency="44100" """ +
            """bitsPerSample="16" nrAudioChannels="2">http://127.0.0.1:9/$id.flac</res></item>"""

    private fun didl(objects: List<String>) =
        """<DIDL-Lite xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/" xmlns:dc="http://purl.org/dc/elements/1.1/" """ +
            """xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/">${objects.joinToString("")}</DIDL-Lite>"""

    @Test
    fun mappersTurnDidlIntoContainerTrackAndUnknownRows() {
        val rows = UpnpBrowseImpl(UpnpServiceConnection(RuntimeEnvironment.getApplication()))
            .parseBrowseContent(10, DIDLParser().parse(didl(tree.getValue("0"))))

        assertEquals(listOf("1", "2", "3", "4", "5"), rows.map { it.path })
        assertEquals((10..14).toList(), rows.map { it.index })
        assertEquals(listOf(BrowseRowEntityType.CONTAINER, BrowseRowEntityType.ALBUM, BrowseRowEntityType.TRACK,
            BrowseRowEntityType.TRACK, BrowseRowEntityType.UNKNOWN), rows.map { it.type })
        assertEquals(listOf(false, false, false, true, true), rows.map { it.disabled })
        assertEquals("http://127.0.0.1:9/blue.jpg", rows[1].albumArtUrlSmall)
        val song = rows[2]
        assertEquals(listOf<Any?>("Song", "http://127.0.0.1:9/3.flac", MimeTypeEntity.FLAC, 205L, "Singer", "Blue", "http://127.0.0.1:9/3.jpg"),
            listOf(song.name, song.link, song.contentFormat, song.duration, song.detail1, song.detail2, song.albumArtUrlLarge))
        val info = song.info!!.associate { it.key to it.value }
        assertEquals("Band", info[RowInfoKeyEntity.ALBUM_ARTIST])
        assertEquals("0:03:25", info[RowInfoKeyEntity.DURATION])
        assertEquals("44100 Hz", info[RowInfoKeyEntity.SAMPLE_FREQ])
        assertEquals(MimeTypeEntity.UNKNOWN, rows[3].contentFormat)
    }

    @Test
    fun browsesAContentDirectoryServedOnLoopback() {
        startContentDirectory()
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false)  // as Android
        val connection = UpnpServiceConnection(RuntimeEnvironment.getApplication())
        val bound = connection.bind().test()
        shadowOf(Looper.getMainLooper()).idle()
        val upnp = bound.awaitCount(1).values().single()
        upnp.controlPoint.search()  // the service sends no search of its own, as Cling's
        waitForDevice(upnp)
        assertEquals("ssdp:all", searches.first())

        val browse = UpnpBrowseImpl(connection)
        val device = ServerDeviceEntity(uuid, "127.0.0.1", http!!.address.port, "Shelf", "CD", "Test", null)
        val root = browse.list(device, BrowseRowEntity("0", 0, BrowseRowEntityType.CONTAINER, "Root"))
            .test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().values().single()
        assertEquals(listOf<Any?>("0", "Root", 5, 7L), listOf(root.path, root.title, root.size, root.updateId))
        assertEquals("0 0 1", browses.last())

        val rows = browse.browse(device, root, 1, 3).test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().values().single()
        assertEquals("0 1 3", browses.last())
        assertEquals(listOf("2" to 1, "3" to 2, "4" to 3), rows.map { it.path to it.index })
        assertEquals(listOf(BrowseRowEntityType.ALBUM, BrowseRowEntityType.TRACK, BrowseRowEntityType.TRACK), rows.map { it.type })

        val album: BrowseListEntity = browse.list(device, rows[0]).test().awaitDone(10, TimeUnit.SECONDS).values().single()
        assertEquals(listOf<Any?>(2, "Singer", "http://127.0.0.1:9/21.jpg"), listOf(album.size, album.detail, album.albumArtUrlSmall))
    }

    private fun waitForDevice(upnp: AndroidUpnpService) {
        val deadline = System.currentTimeMillis() + 10_000
        while (upnp.registry.getRemoteDevice(UDN.valueOf(uuid), true) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertNotNull("device found through the loopback search", upnp.registry.getRemoteDevice(UDN.valueOf(uuid), true))
    }

    private fun startContentDirectory() {
        val server = HttpServer.create(InetSocketAddress(loopback, 0), 0)
        http = server
        val base = "http://127.0.0.1:${server.address.port}"
        fun serve(path: String, answer: (String) -> String) = server.createContext(path) { exchange ->
            val bytes = answer(exchange.requestBody.reader().readText()).toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/xml; charset=\"utf-8\"")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        serve("/desc.xml") { DEVICE.replace("UUID", uuid) }
        serve("/cd.xml") { SCPD }
        serve("/cd/control") { soap -> browseResponse(soap) }
        server.start()

        val socket = DatagramSocket(InetSocketAddress(loopback, 0))
        ssdp = socket
        Thread {
            val buffer = ByteArray(2048)
            while (!socket.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { socket.receive(packet) } catch (e: Exception) { break }
                val request = String(packet.data, 0, packet.length)
                if (!request.startsWith("M-SEARCH")) continue
                searches.add(Regex("ST: *(\\S+)", RegexOption.IGNORE_CASE).find(request)!!.groupValues[1])
                val reply = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: $base/desc.xml\r\n" +
                    "SERVER: Test/1.0 UPnP/1.0 Shelf/1.0\r\nST: upnp:rootdevice\r\nUSN: uuid:$uuid::upnp:rootdevice\r\n\r\n"
                socket.send(DatagramPacket(reply.toByteArray(), reply.length, packet.socketAddress))
            }
        }.start()

        AndroidUpnpServiceImpl.searchPort = socket.localPort
        service = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AndroidUpnpServiceImpl::class.java), service!!.get().onBind(Intent()))
    }

    private fun browseResponse(soap: String): String {
        fun arg(name: String) = Regex("<$name>([^<]*)</$name>").find(soap)!!.groupValues[1]
        val children = tree[arg("ObjectID")].orEmpty()
        val start = arg("StartingIndex").toInt()
        val page = children.drop(start).take(arg("RequestedCount").toInt())
        browses.add("${arg("ObjectID")} $start ${arg("RequestedCount")}")
        val result = didl(page).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        return """<?xml version="1.0"?><s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" """ +
            """s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/"><s:Body>""" +
            """<u:BrowseResponse xmlns:u="urn:schemas-upnp-org:service:ContentDirectory:1"><Result>$result</Result>""" +
            "<NumberReturned>${page.size}</NumberReturned><TotalMatches>${children.size}</TotalMatches><UpdateID>7</UpdateID>" +
            "</u:BrowseResponse></s:Body></s:Envelope>"
    }

    @After
    fun tearDown() {
        service?.destroy()
        ssdp?.close()
        http?.stop(0)
    }

    companion object {
        private const val DEVICE = """<?xml version="1.0"?><root xmlns="urn:schemas-upnp-org:device-1-0">
            <specVersion><major>1</major><minor>0</minor></specVersion><device>
            <deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType><friendlyName>Shelf</friendlyName>
            <manufacturer>Test</manufacturer><modelName>CD</modelName><UDN>uuid:UUID</UDN><serviceList><service>
            <serviceType>urn:schemas-upnp-org:service:ContentDirectory:1</serviceType>
            <serviceId>urn:upnp-org:serviceId:ContentDirectory</serviceId>
            <SCPDURL>/cd.xml</SCPDURL><controlURL>/cd/control</controlURL><eventSubURL>/cd/event</eventSubURL>
            </service></serviceList></device></root>"""

        private fun argument(name: String, direction: String, variable: String) =
            "<argument><name>$name</name><direction>$direction</direction><relatedStateVariable>$variable</relatedStateVariable></argument>"

        private fun variable(name: String, type: String) =
            """<stateVariable sendEvents="no"><name>$name</name><dataType>$type</dataType></stateVariable>"""

        private val SCPD = """<?xml version="1.0"?><scpd xmlns="urn:schemas-upnp-org:service-1-0">
            <specVersion><major>1</major><minor>0</minor></specVersion><actionList><action><name>Browse</name><argumentList>""" +
            argument("ObjectID", "in", "A_ARG_TYPE_ObjectID") + argument("BrowseFlag", "in", "A_ARG_TYPE_BrowseFlag") +
            argument("Filter", "in", "A_ARG_TYPE_Filter") + argument("StartingIndex", "in", "A_ARG_TYPE_Index") +
            argument("RequestedCount", "in", "A_ARG_TYPE_Count") + argument("SortCriteria", "in", "A_ARG_TYPE_SortCriteria") +
            argument("Result", "out", "A_ARG_TYPE_Result") + argument("NumberReturned", "out", "A_ARG_TYPE_Count") +
            argument("TotalMatches", "out", "A_ARG_TYPE_Count") + argument("UpdateID", "out", "A_ARG_TYPE_UpdateID") +
            "</argumentList></action></actionList><serviceStateTable>" +
            variable("A_ARG_TYPE_ObjectID", "string") + variable("A_ARG_TYPE_BrowseFlag", "string") +
            variable("A_ARG_TYPE_Filter", "string") + variable("A_ARG_TYPE_Index", "ui4") + variable("A_ARG_TYPE_Count", "ui4") +
            variable("A_ARG_TYPE_SortCriteria", "string") + variable("A_ARG_TYPE_Result", "string") +
            variable("A_ARG_TYPE_UpdateID", "ui4") + "</serviceStateTable></scpd>"
    }
}

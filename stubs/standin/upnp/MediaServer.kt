// Stands in for a UPnP AV media server on the network: device description, ContentDirectory SCPD and its Browse action
// (SOAP over HTTP, BrowseDirectChildren/BrowseMetadata with paging, DIDL-Lite results) over a small tree of folders,
// albums and music tracks, plus the tracks' media and album art, all on http://127.0.0.1:49153/. Made with icons = false,
// its description lists no icon.
package standin.upnp

import standin.HttpHost
import standin.Request
import standin.Response
import standin.image
import standin.notFound
import standin.xml
import java.io.Closeable

class MediaServer(val port: Int = 49153, val udn: String = "uuid:7b3c1f0e-52a4-4d8e-9c61-3e5a0c2d4b53",
                  val friendlyName: String = "StandIn Music Library", val icons: Boolean = true) : Closeable {
    val location = "http://127.0.0.1:$port/server.xml"
    private val base = "http://127.0.0.1:$port"
    var systemUpdateId = 1

    class Node(val id: String, val parent: String, val title: String, val cls: String,
               val artist: String? = null, val album: String? = null, val track: Track? = null) {
        val children = mutableListOf<Node>()
    }

    class Track(val no: Int, val seconds: Int, val mime: String, val ext: String, val genre: String, val date: String)

    val nodes = LinkedHashMap<String, Node>()

    init {
        fun add(node: Node) = node.also { nodes[it.id] = it; nodes[it.parent]?.children?.add(it) }
        add(Node("0", "-1", "Root", "object.container.storageFolder"))
        add(Node("albums", "0", "Albums", "object.container.storageFolder"))
        add(Node("all", "0", "All Tracks", "object.container.storageFolder"))
        add(Node("photo1", "0", "Booklet", "object.item.imageItem.photo"))
        listOf(
            Triple("Blue Sky", "The Standins", listOf("Morning Light", "Open Road", "Paper Planes", "Long Way Home")),
            Triple("Night Drive", "Loopback Trio", listOf("Neon", "Midnight Exit", "Last Train"))
        ).forEachIndexed { a, (album, artist, titles) ->
            val albumId = "album${a + 1}"
            add(Node(albumId, "albums", album, "object.container.album.musicAlbum", artist, album))
            titles.forEachIndexed { t, title ->
                val flac = a == 0
                val track = Track(t + 1, 150 + 23 * t, if (flac) "audio/x-flac" else "audio/mpeg", if (flac) "flac" else "mp3",
                    if (flac) "Pop" else "Jazz", "${2019 + a}-0${t + 1}-15")
                add(Node("$albumId-${t + 1}", albumId, title, "object.item.audioItem.musicTrack", artist, album, track))
                add(Node("all-$albumId-${t + 1}", "all", title, "object.item.audioItem.musicTrack", artist, album, track))
            }
        }
    }

    /**
     * The /cd/events path, which the description gives as eventSubURL, falls to notFound here, so
     * no event subscription can be made, whereas a UPnP ContentDirectory accepts subscriptions
     * there and sends SystemUpdateID changes, as its SCPD marks that variable as evented.
     */
    private val server = HttpHost(port) { r ->
        when {
            r.path == "server.xml" -> Response(200, XML, description())
            r.path == "cd.xml" -> Response(200, XML, SCPD)
            r.path == "cd/control" -> control(r)
            r.path.startsWith("art/") -> Response(200, "image/png", image(r.path))
            // Every media URL gets the same 4096 generated bytes typed audio/mpeg, the .flac
            // tracks too, although their DIDL res gives audio/x-flac and a size computed from the
            // duration; a real media server returns the file itself.
            r.path.startsWith("media/") -> Response(200, "audio/mpeg", ByteArray(4096) { (it * 31).toByte() })
            else -> notFound()
        }
    }

    private fun description() = """<?xml version="1.0" encoding="utf-8"?>
<root xmlns="urn:schemas-upnp-org:device-1-0"><specVersion><major>1</major><minor>0</minor></specVersion>
<device><deviceType>urn:schemas-upnp-org:device:MediaServer:1</deviceType><friendlyName>$friendlyName</friendlyName>
<manufacturer>StandIn Audio</manufacturer><modelName>StandIn Media Server</modelName><modelDescription>UPnP media server</modelDescription>
<modelNumber>1.0</modelNumber><UDN>$udn</UDN>
${if (icons) "<iconList><icon><mimetype>image/png</mimetype><width>48</width><height>48</height><depth>24</depth><url>/art/icon.png</url></icon></iconList>" else ""}
<serviceList><service><serviceType>urn:schemas-upnp-org:service:ContentDirectory:1</serviceType>
<serviceId>urn:upnp-org:serviceId:ContentDirectory</serviceId><SCPDURL>/cd.xml</SCPDURL>
<controlURL>/cd/control</controlURL><eventSubURL>/cd/events</eventSubURL></service></serviceList></device></root>"""

    private fun control(r: Request): Response {
        val body = r.text
        fun arg(name: String) = Regex("<$name[^>]*>(.*?)</$name>", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)
            ?.replace("&lt;", "<")?.replace("&gt;", ">")?.replace("&quot;", "\"")?.replace("&amp;", "&")
        val action = r.headers["soapaction"]?.substringAfter('#')?.trim('"', ' ')
        if (action == "GetSystemUpdateID") return soap(action, "<Id>$systemUpdateId</Id>")
        if (action != "Browse") return fault(401, "Invalid Action")
        val node = nodes[arg("ObjectID")] ?: return fault(701, "No such object")
        val start = arg("StartingIndex")?.toIntOrNull() ?: 0
        val count = arg("RequestedCount")?.toIntOrNull() ?: 0
        // No code reads Filter or SortCriteria: every property is always returned and children
        // keep insertion order, where a UPnP server limits the properties to the Filter and sorts
        // by SortCriteria when it supports sorting.
        val (items, total) = if (arg("BrowseFlag") == "BrowseMetadata") listOf(node) to 1
        else node.children.drop(start).let { if (count > 0) it.take(count) else it } to node.children.size
        val didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" " +
                "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">" + items.joinToString("") { didl(it) } + "</DIDL-Lite>"
        return soap(action, "<Result>${xml(didl)}</Result><NumberReturned>${items.size}</NumberReturned>" +
                "<TotalMatches>$total</TotalMatches><UpdateID>$systemUpdateId</UpdateID>")
    }

    private fun didl(n: Node): String {
        val art = n.album?.let { "<upnp:albumArtURI>$base/art/${it.replace(' ', '_')}.png</upnp:albumArtURI>" } ?: ""
        val common = "id=\"${xml(n.id)}\" parentID=\"${xml(n.parent)}\" restricted=\"1\"><dc:title>${xml(n.title)}</dc:title>" +
                "<upnp:class>${n.cls}</upnp:class>"
        if (n.cls.startsWith("object.container")) {
            val artist = n.artist?.let { "<upnp:artist>${xml(it)}</upnp:artist><dc:creator>${xml(it)}</dc:creator>" } ?: ""
            return "<container childCount=\"${n.children.size}\" $common$artist$art</container>"
        }
        val t = n.track ?: return "<item $common<res protocolInfo=\"http-get:*:image/png:*\">$base/art/${n.id}.png</res></item>"
        val duration = "%d:%02d:%02d.000".format(t.seconds / 3600, t.seconds / 60 % 60, t.seconds % 60)
        val size = t.seconds * (if (t.ext == "flac") 110_250L else 40_000L)
        return "<item $common<dc:creator>${xml(n.artist!!)}</dc:creator><upnp:artist>${xml(n.artist)}</upnp:artist>" +
                "<upnp:album>${xml(n.album!!)}</upnp:album><upnp:genre>${t.genre}</upnp:genre><dc:date>${t.date}</dc:date>" +
                "<upnp:originalTrackNumber>${t.no}</upnp:originalTrackNumber>$art" +
                "<res protocolInfo=\"http-get:*:${t.mime}:*\" duration=\"$duration\" size=\"$size\" sampleFrequency=\"44100\" " +
                "bitsPerSample=\"16\" nrAudioChannels=\"2\">$base/media/${n.id}.${t.ext}</res></item>"
    }

    private fun soap(action: String, out: String) = Response(200, XML, envelope(
        "<u:${action}Response xmlns:u=\"urn:schemas-upnp-org:service:ContentDirectory:1\">$out</u:${action}Response>"))

    private fun fault(code: Int, text: String) = Response(500, XML, envelope(
        "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>" +
                "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>$code</errorCode>" +
                "<errorDescription>$text</errorDescription></UPnPError></detail></s:Fault>"))

    private fun envelope(body: String) = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope " +
            "xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
            "<s:Body>$body</s:Body></s:Envelope>"

    override fun close() = server.close()

    companion object {
        const val XML = "text/xml; charset=\"utf-8\""

        private fun arg(name: String, dir: String, v: String) =
            "<argument><name>$name</name><direction>$dir</direction><relatedStateVariable>$v</relatedStateVariable></argument>"

        private fun variable(name: String, type: String, extra: String = "", events: String = "no") =
            "<stateVariable sendEvents=\"$events\"><name>$name</name><dataType>$type</dataType>$extra</stateVariable>"

        val SCPD = """<?xml version="1.0" encoding="utf-8"?>
<scpd xmlns="urn:schemas-upnp-org:service-1-0"><specVersion><major>1</major><minor>0</minor></specVersion><actionList>
<action><name>Browse</name><argumentList>${arg("ObjectID", "in", "A_ARG_TYPE_ObjectID")}${arg("BrowseFlag", "in", "A_ARG_TYPE_BrowseFlag")}
${arg("Filter", "in", "A_ARG_TYPE_Filter")}${arg("StartingIndex", "in", "A_ARG_TYPE_Index")}${arg("RequestedCount", "in", "A_ARG_TYPE_Count")}
${arg("SortCriteria", "in", "A_ARG_TYPE_SortCriteria")}${arg("Result", "out", "A_ARG_TYPE_Result")}
${arg("NumberReturned", "out", "A_ARG_TYPE_Count")}${arg("TotalMatches", "out", "A_ARG_TYPE_Count")}
${arg("UpdateID", "out", "A_ARG_TYPE_UpdateID")}</argumentList></action>
<action><name>GetSystemUpdateID</name><argumentList>${arg("Id", "out", "SystemUpdateID")}</argumentList></action></actionList>
<serviceStateTable>${variable("A_ARG_TYPE_ObjectID", "string")}${variable("A_ARG_TYPE_Result", "string")}
${variable("A_ARG_TYPE_BrowseFlag", "string", "<allowedValueList><allowedValue>BrowseMetadata</allowedValue><allowedValue>BrowseDirectChildren</allowedValue></allowedValueList>")}
${variable("A_ARG_TYPE_Filter", "string")}${variable("A_ARG_TYPE_SortCriteria", "string")}${variable("A_ARG_TYPE_Index", "ui4")}
${variable("A_ARG_TYPE_Count", "ui4")}${variable("A_ARG_TYPE_UpdateID", "ui4")}${variable("SystemUpdateID", "ui4", events = "yes")}
</serviceStateTable></scpd>"""
    }
}

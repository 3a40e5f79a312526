// Stands in for the device's HTTP hosts: its UPnP MediaRenderer description (127.0.0.1:49152), its web server on port 80
// (download_logs.asp linking the log file, the log file, coverart.jpg, the player icon) and the REST API of the WLAN
// wizard on port 8467 (GET/POST /v1/network with the network interfaces as JSON).
package standin.device

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import standin.HttpHost
import standin.Response
import standin.image
import standin.notFound
import standin.xml
import java.io.Closeable

class DeviceHttp(private val device: Device, descriptionPort: Int = 49152, webPort: Int = 80, restPort: Int = 8467) : Closeable {
    val udn = "uuid:5f9ec1b3-ed59-79bb-4530-745e1c5a3a01"
    @Volatile var friendlyName = "Living Room"
    val location = "http://127.0.0.1:$descriptionPort/renderer.xml"

    private val description = HttpHost(descriptionPort) { r ->
        when (r.path) {
            "renderer.xml" -> Response(200, "text/xml; charset=\"utf-8\"", descriptionXml())
            "icon-120.png", "icon-48.png" -> icon(r.path)
            else -> notFound()
        }
    }

    private val web = HttpHost(webPort) { r ->
        when (r.path) {
            "download_logs.asp" -> Response(200, "text/html", "<html><body><h1>Device logs</h1>" +
                    "<a href=\"logs/device_log.txt\">device_log.txt</a></body></html>")
            "logs/device_log.txt" -> Response(200, "text/plain", device.log.joinToString("\n"))
            "coverart.jpg" -> Response(200, "image/jpeg", image(device.playing?.title ?: "none", 200, "jpg"))
            "icon-120.png", "icon-48.png" -> icon(r.path)
            else -> notFound()
        }
    }

    private fun icon(path: String) = Response(200, "image/png", image("player", if ('1' in path) 120 else 48))

    private val rest = HttpHost(restPort) { r ->
        if (r.path != "v1/network") return@HttpHost Response(404, "application/json", "{}")
        if (r.method == "POST") {
            val posted = JsonParser.parseString(r.text).asJsonObject
            synchronized(device) {
                val i = device.networks.indexOfFirst { it["name"].asString == posted["name"]?.asString }
                if (i < 0) device.networks += posted else device.networks[i] = posted
                device.log("NETWORK ${posted["name"]?.asString} ssid=${posted["ssid"]?.takeUnless { it.isJsonNull }?.asString}")
            }
            Response(200, "application/json", "")
        } else {
            val list = JsonArray().also { a -> synchronized(device) { device.networks.forEach { a.add(it) } } }
            Response(200, "application/json", list.toString())
        }
    }

    /**
     * The description has no serviceList, unlike a UPnP MediaRenderer:1 device, whose description
     * must list its RenderingControl, ConnectionManager and AVTransport services with SCPD and
     * control URLs; this host serves none of those URLs either.
     */
    private fun descriptionXml() = """<?xml version="1.0" encoding="utf-8"?>
<root xmlns="urn:schemas-upnp-org:device-1-0"><specVersion><major>1</major><minor>0</minor></specVersion>
<device><deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>${xml(friendlyName)}</friendlyName>
<manufacturer>${xml(MANUFACTURER)}</manufacturer><modelName>${xml(MODEL_NAME)}</modelName>
<modelDescription>$MODEL_DESCRIPTION</modelDescription><modelNumber>1.23</modelNumber><serialNumber>SA0001</serialNumber>
<UDN>$udn</UDN><iconList>
<icon><mimetype>image/png</mimetype><width>120</width><height>120</height><depth>24</depth><url>/icon-120.png</url></icon>
<icon><mimetype>image/png</mimetype><width>48</width><height>48</height><depth>24</depth><url>/icon-48.png</url></icon>
</iconList></device></root>"""

    override fun close() {
        description.close(); web.close(); rest.close()
    }

    companion object {
        /** The strings the app's player filter compares with (exact, case-sensitive). */
        const val MANUFACTURER = "T+A elektroakustik GmbH & Co. KG"
        const val MODEL_NAME = "T+A Streaming Board"
        const val MODEL_DESCRIPTION = "3404"
    }
}

// Stands in for the network music device itself: its state (power, volume, speakers, sources, playback, FM stations and
// presets, settings, streaming accounts, the app-driven queue, USB media) and how the microcontroller commands change it.
// Every change is pushed back as the display/URL/device-info messages the device sends (see Mcu.kt for the framing).
package standin.device

import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/** One message to the app: command byte(s) and data, framed by [McuServer]. */
class Msg(val cmd: Int, val data: ByteArray)

class Source(val address: Int, val selectCommand: Int, var name: String, val mediaType: Int, val pss: Int) {
    var status = STOP
}

class Playing(val title: String, val artist: String, val album: String, val seconds: Int, val pss: Int, val controls: Int,
              val trackNo: Int = 1, val url: String = "")

class QueueTrack(val mime: Int, val url: String, val title: String, val artist: String, val album: String, val cover: String,
                 val source: String, val controls: String, val live: String)

class Setting(val name: String, val type: Int, var value: Int, val values: List<String>? = null)

class UsbEntry(val name: String, val children: List<UsbEntry>? = null) {
    val isFolder get() = children != null
}

const val STOP = 1
const val PLAY = 2
const val PAUSE = 3
const val NO_STREAM = 633259780
private const val MASTER = 0x01

fun u16(b: ByteArray, i: Int) = (b[i].toInt() and 0xFF shl 8) or (b[i + 1].toInt() and 0xFF)
fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
fun zstr(s: String) = s.toByteArray() + 0
fun zstr(b: ByteArray, from: Int) = b.copyOfRange(from, b.size).takeWhile { it != 0.toByte() }.toByteArray().toString(Charsets.UTF_8)

/** The device's XOR key stream (16-bit Galois LFSR from 0xACE1), fresh for every field. */
fun crypt(data: ByteArray): ByteArray {
    var lfsr = 0xACE1
    return ByteArray(data.size) {
        val carry = lfsr and 1
        lfsr = lfsr shr 1
        if (carry == 1) lfsr = lfsr xor 0xB400
        (data[it].toInt() xor (lfsr and 0xFF)).toByte()
    }
}

class Device(val rootUrl: String, val secret: String) {
    /**
     * A fixed device ID in this stub, the same on every run and for every instance, where a real
     * device reports its own.
     */
    val deviceId = "00:1A:2B:3C:4D:5E"
    /** Gets every message the device sends; set by the server of port 50001. */
    var sink: (Msg) -> Unit = {}
    val log = CopyOnWriteArrayList<String>()

    var on = true; var appStandby = false
    var volume = 20; var muted = false
    var spA = true; var spB = false
    var headphones = false
    var repeat = 0; var shuffle = false
    var streamingQuality = 2; var language = 0
    val users = mutableMapOf("tidal" to "", "qobuz" to "", "deezer" to "")
    val passwords = mutableMapOf("tidal" to "", "qobuz" to "", "deezer" to "")

    val sources = mutableListOf(
        Source(0x0101, 0x61, "Internet Radio", 22, 0xF3), Source(0x0102, 0x62, "Network", 8, 0x03),
        Source(0x0103, 0x63, "USB", 29, 0x05), Source(0x0104, 0x64, "FM", 10, 0x00),
        Source(0x0105, 0x65, "Tidal", 19, 0xF0), Source(0x0106, 0x66, "Podcasts", 26, 0xF4),
        Source(0x0107, 0x67, "Deezer", 21, 0xF1), Source(0x0108, 0x68, "Qobuz", 20, 0xF2),
        Source(0x0109, 0x69, "Spotify", 6, 0x04))  // played by the phone's own app (Spotify Connect)
    var activeSource = 0x0102
    val active get() = sources.first { it.address == activeSource }
    private val fm = sources.first { it.mediaType == 10 }
    private val usb = sources.first { it.mediaType == 29 }

    var playing: Playing? = null
    private var elapsedBase = 0
    private var startedAt = 0L
    val elapsed: Int
        get() = elapsedBase + if (active.status == PLAY) ((System.currentTimeMillis() - startedAt) / 1000).toInt() else 0

    /** FM: station number (from 0, as the app reads them) to (name, MHz); presets map preset number to station number. */
    val stations = sortedMapOf(0 to ("Radio One" to 87.6), 1 to ("Classic FM" to 98.5), 2 to ("Jazz Radio" to 101.3),
        3 to ("News 24" to 104.1), 4 to ("City Pop" to 106.7))
    /**
     * The tuner is not simulated in this stub: the stations and their frequencies are a fixed
     * list, not found by scanning, and the presets start with two entries on every run.
     */
    val presets = sortedMapOf(1 to 1, 2 to 3)
    var station = 1; var stationMode = 0; var preset = 0

    val settings = linkedMapOf(100 to Setting("Balance", 4, 0), 101 to Setting("Loudness", 5, 0),
        102 to Setting("Tone", 5, 1), 103 to Setting("Treble", 4, 0), 104 to Setting("Midrange", 4, 0),
        105 to Setting("Bass", 4, 0), 106 to Setting("Contour pressure", 4, 0), 107 to Setting("Contour fundamental", 4, 0),
        108 to Setting("Subwoofer", 5, 0), 109 to Setting("Subwoofer crossover", 3, 3, listOf("40", "60", "100", "150")),
        110 to Setting("Subwoofer level", 4, 0), 111 to Setting("Maximum volume", 4, 50),
        112 to Setting("Internal speaker", 5, 1), 113 to Setting("Analog out", 5, 0))
    val maxVolume get() = settings.getValue(111).value

    /** The app's queue: the track playing (index 0) and the one it sent as next (index 1). */
    var appQueue = false
    var current: QueueTrack? = null
    var next: QueueTrack? = null

    /**
     * A fixed folder tree built in memory in this stub; a real device lists the files on the USB
     * medium actually attached, and nothing here is read from a drive.
     */
    val usbRoot = UsbEntry("USB", listOf(
        UsbEntry("Albums", listOf(
            UsbEntry("Blue Album", (1..5).map { UsbEntry("%02d Blue Song %d.flac".format(it, it)) }),
            UsbEntry("Red Album", (1..4).map { UsbEntry("%02d Red Song %d.mp3".format(it, it)) }))),
        UsbEntry("Singles", (1..45).map { UsbEntry("Single %02d.mp3".format(it)) }),
        UsbEntry("Intro.mp3")))
    private var usbFolder: UsbEntry? = null
    private var usbIndex = 0

    /** The WLAN wizard's network interfaces as the REST API serves them (JSON objects); security types in the
     *  form the wizard reads (psk: WPA2); wlan0's own type is not the list's first. */
    val networks = listOf(
        """{"endpoint":"/v1/network/eth0","name":"eth0","type":"ETHERNET","dhcp":true,"ipAddress":"127.0.0.1",
           "subnetwork":"255.0.0.0","gateway":"127.0.0.1","dns":"127.0.0.1"}""",
        """{"endpoint":"/v1/network/wlan0","name":"wlan0","type":"WLAN","ssid":"StandIn-WLAN","strength":72,
           "securityType":"wep","securityTypes":["none","wep","wpa","psk"],"securityKey":"","dhcp":true,
           "ipAddress":"127.0.0.2","subnetwork":"255.0.0.0","gateway":"127.0.0.1","dns":"127.0.0.1"}"""
    ).map { JsonParser.parseString(it).asJsonObject }.toMutableList()

    init {
        require(crypt(secret.toByteArray()).none { it == 0.toByte() }) { "the app reads the encrypted secret up to its first 0 byte" }
    }

    fun log(text: String) {
        log += SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) + " " + text
    }

    // ---- commands from the app ----

    @Synchronized
    fun onCommand(cmd: Int, data: ByteArray) {
        log("RX cmd=0x%02X data=%s".format(cmd, data.joinToString("") { "%02X".format(it) }.take(64)))
        when (cmd) {
            0x81 -> power(!on)
            0xD7 -> power(true)
            0x80 -> changeVolume(volume + 1)
            0xA0 -> changeVolume(if (data.isEmpty()) volume - 1 else data[0].toInt() and 0xFF)
            0x93 -> { muted = !muted; pushStatus() }
            0x9C -> speakers(!spA, spB)
            0xBC -> speakers(spA, !spB)
            0xE8 -> speakers(true, spB)
            0xC8 -> speakers(false, spB)
            0xD8 -> speakers(spA, true)
            0xF8 -> speakers(spA, false)
            0x92 -> if (data.size >= 3) seek(u16(data, 1)) else togglePlay()
            0xA4 -> stop()
            0x4C, 0x4D -> skip(cmd == 0x4D)
            0xB6 -> { repeat = when (repeat) { 0 -> 2; 2 -> 1; else -> 0 }; push(mediaStatus(active)) }
            0x0F -> { shuffle = !shuffle; push(mediaStatus(active)) }
            0x09 -> addPreset()
            0x3F -> if (data.isEmpty()) pushAll() else displayInfo(data)
            0x3A -> if (data.isNotEmpty() && data[0].toInt() == 0x11) trackInfo(data)
            0x2D -> if (data.isNotEmpty()) deviceInfo(data)
            else -> sources.firstOrNull { it.selectCommand == cmd }?.let { select(it, byApp = true) }
        }
    }

    private fun power(value: Boolean, byApp: Boolean = true) {
        on = value; appStandby = byApp && !value
        if (!value && active.status == PLAY) pause()
        pushStatus()
    }

    // ---- what a user does at the device itself ----

    /** The device's own power button: a plain standby (not the app's), or waking up. Returns whether it is on. */
    @Synchronized
    fun pressPower(): Boolean = power(!on, byApp = false).let { on }

    /** A source chosen at the device (front panel, remote control). */
    @Synchronized
    fun selectAtDevice(address: Int) = select(sources.first { it.address == address })

    /**
     * The device's own setup changes its sources ([change] renames or removes some): it reports a configuration change,
     * no information at the addresses removed, then everything again.
     */
    @Synchronized
    fun changeSources(change: MutableList<Source>.() -> Unit) {
        val before = sources.map { it.address }
        sources.change()
        push(Msg(0x3F, ByteArray(0)))
        (before - sources.map { it.address }.toSet()).forEach { push(di(it, 0x00, ByteArray(0))) }
        pushAll()
    }

    private fun changeVolume(value: Int) {
        volume = value.coerceIn(0, maxVolume)
        push(di(MASTER shl 8, 0x05, bytes(volume, 0, maxVolume)))
    }

    private fun speakers(a: Boolean, b: Boolean) {
        spA = a; spB = b; pushStatus()
    }

    private fun displayInfo(data: ByteArray) {
        if (data.size < 4 || data[2].toInt() and 0xFF != 0x91) return  // SRC_ALIVE (0xF5) and others: the ACK was enough
        val d = data.copyOfRange(3, data.size)
        val n = if (d.size >= 3) u16(d, 1) else if (d.size == 2) d[1].toInt() and 0xFF else 0
        when (d[0].toInt()) {
            0x03 -> presets[n]?.let { tune(it, 1, n) }
            0x04 -> if (stations.containsKey(n)) tune(n, 0, 0)
            0x08 -> { presets.remove(n); push(favourites()) }
            0x20 -> settingsRequest(u16(data, 0), d.copyOfRange(1, d.size))
        }
    }

    // ---- more done at the device itself: a setting, the language, the end of a track ----

    /** A setting turned at the device: its new value is pushed as the settings menu's data (settings address 0). */
    @Synchronized
    fun turnSetting(id: Int, value: Int) {
        settings.getValue(id).value = value
        log("SETTING $id=$value (device)")
        push(di(0, 0x91, bytes(0x20) + menuData(listOf(id))))
    }

    /** The device's menu language changed at the device. */
    @Synchronized
    fun changeLanguage(value: Int) {
        language = value; push(deviceInfoMsg(5))
    }

    /** The track playing runs to its end now. */
    @Synchronized
    fun endTrack() {
        if (playing != null && active.status == PLAY) trackEnded()
    }

    // ---- sources and playback ----

    /** Play-screen code of an idle streaming source the app selected: it shows the app's screen (the app streams to it), not its own. */
    private var appScreen: Int? = null

    private fun select(source: Source, byApp: Boolean = false) {
        switchTo(source)
        appScreen = if (byApp) STREAM_SOURCES.values.firstOrNull { it.first == source.mediaType }?.second else null
        push(di(activeSource, 0x08, bytes(1)))
        if (source == fm) pushTuner()
        pushNowPlaying()
        if (appScreen != null) push(url(2, 0))  // idle, it asks for its track (the app keeps its queue through a stop with a request)
    }

    private fun switchTo(source: Source, endQueue: Boolean = true) {
        if (source.address == activeSource) return
        val old = active
        old.status = STOP
        if (appQueue && endQueue) endQueue()
        activeSource = source.address
        playing = null; elapsedBase = 0
        push(mediaStatus(old))
        if (source == fm) start(stationPlaying())
    }

    private fun start(p: Playing) {
        playing = p; elapsedBase = 0; startedAt = System.currentTimeMillis(); active.status = PLAY
    }

    private fun pause() {
        elapsedBase = elapsed; active.status = PAUSE
    }

    private fun togglePlay() {
        val s = active
        when {
            playing == null -> return push(mediaStatus(s))
            s.status == PLAY -> pause()
            s.status == STOP -> start(playing!!)
            else -> { startedAt = System.currentTimeMillis(); s.status = PLAY }
        }
        push(mediaStatus(s)); pushTime()
    }

    private fun stop() {
        active.status = STOP; elapsedBase = 0
        if (appQueue) endQueue()
        push(mediaStatus(active)); pushTime()
    }

    private fun seek(seconds: Int) {
        elapsedBase = seconds; startedAt = System.currentTimeMillis(); pushTime()
    }

    private fun skip(forward: Boolean) {
        when {
            appQueue -> push(Msg(if (forward) 0x4D else 0x4C, ByteArray(0)))
            activeSource == fm.address -> stations.keys.toList().let { keys ->
                tune(keys[(keys.indexOf(station) + (if (forward) 1 else -1) + keys.size) % keys.size], 0, 0)
            }
            activeSource == usb.address && usbFolder != null -> usbFolder!!.let { folder ->
                val files = folder.children!!.indices.filter { !folder.children[it].isFolder }
                val i = files.indexOf(usbIndex) + if (forward) 1 else -1
                if (i in files.indices) playUsb(folder, files[i]) else stop()
            }
        }
    }

    /** Called every second: pushes the running time and ends finished tracks. */
    @Synchronized
    fun tick() {
        val p = playing ?: return
        if (!on || active.status != PLAY) return
        if (p.seconds == 0) return  // live streams and radio stations have no running time
        if (elapsed >= p.seconds) trackEnded() else pushTime()
    }

    private fun trackEnded() {
        when {
            appQueue && next != null -> {
                playQueueTrack(next!!); next = null
                push(url(3)); push(url(4, hashOf(current!!.url))); push(url(2, 1))
            }
            appQueue -> stop()
            repeat == 1 && !shuffle -> { start(playing!!); pushNowPlaying() }
            activeSource == usb.address && usbFolder != null -> skip(true)
            else -> stop()
        }
    }

    private fun endQueue() {
        appQueue = false; current = null; next = null
        push(url(4, NO_STREAM))
    }

    // ---- FM tuner ----

    private fun tune(number: Int, mode: Int, presetNo: Int) {
        station = number; stationMode = mode; preset = presetNo
        if (activeSource != fm.address) return select(fm)
        start(stationPlaying())
        pushTuner()
        pushNowPlaying()
    }

    private fun stationPlaying() = Playing(stations.getValue(station).first, "", "", 0, 0, 0, station)

    private fun pushTuner() {
        val (name, mhz) = stations.getValue(station)
        val whole = mhz.toInt(); val frac = Math.round((mhz - whole) * 1000).toInt()
        fun bcd(v: Int, digits: Int) = (0 until digits).fold(0) { acc, i -> acc or ((v / Math.pow(10.0, i.toDouble()).toInt() % 10) shl (4 * i)) }
        val raw = (2 shl 28) or (bcd(whole, 4) shl 12) or bcd(frac, 3)
        push(di(fm.address, 0x91, bytes(0x0D, stationMode)))
        if (stationMode == 1) push(di(fm.address, 0x91, bytes(0x03, preset shr 8, preset and 0xFF)))
        // a preset is reported as its row in the preset list, the play screen's queue then, as the app reads it
        val selected = if (stationMode == 1) presets.keys.indexOf(preset) else station
        push(di(fm.address, 0x91, bytes(0x0B, selected shr 8, selected and 0xFF)))
        push(di(fm.address, 0x06, bytes(raw ushr 24, raw shr 16 and 0xFF, raw shr 8 and 0xFF, raw and 0xFF, 0x80)))
        push(di(fm.address, 0x0E, zstr(name.take(8))))
        push(di(fm.address, 0x0F, zstr("Now on $name")))
    }

    private fun addPreset() {
        if (activeSource != fm.address) return
        val number = presets.entries.firstOrNull { it.value == station }?.key ?: (1..99).first { it !in presets }
        presets[number] = station; stationMode = 1; preset = number
        push(favourites()); pushTuner()
    }

    private fun list(type: Int, entries: List<Triple<Int, Int, String>>): Msg {
        val out = ByteArrayOutputStream()
        out.write(type)
        entries.forEach { (a, b, name) -> out.write(bytes(a shr 8, a and 0xFF, b shr 8, b and 0xFF)); out.write(zstr(name)) }
        out.write(bytes(0xFF, 0xFF, 0xFF, 0xFF, 0))
        return di(fm.address, 0x91, out.toByteArray())
    }

    private fun stationList() = list(0x09, stations.map { (n, s) -> Triple(n, n, s.first) })
    private fun favourites() = list(0x01, presets.map { (p, s) -> Triple(s, p, stations.getValue(s).first) })

    // ---- USB media (selected through the LS9 channel) ----

    @Synchronized
    fun playUsb(folder: UsbEntry, index: Int) {
        if (activeSource != usb.address) select(usb)
        usbFolder = folder; usbIndex = index
        val name = folder.children!![index].name.substringBeforeLast('.')
        // Every USB track gets the fixed artist "USB Artist" and a fixed 200-second length in this
        // stub, where a real device takes them from the file. The title is the file name without
        // its extension and without a "NN " prefix that matches its position in the folder.
        start(Playing(name.removePrefix("%02d ".format(index + 1)), "USB Artist", folder.name, 200, usb.pss, 0x07, index + 1))
        pushNowPlaying()
    }

    // ---- the app's own queue (URL info) ----

    private fun trackInfo(data: ByteArray) {
        var i = 3
        fun field(): ByteArray = data.copyOfRange(i + 2, i + 2 + u16(data, i)).also { i += 2 + it.size }
        val index = data[1].toInt() and 0xFF
        val t = QueueTrack(data[2].toInt() and 0xFF, String(crypt(field())), String(field()), String(field()), String(field()),
            String(crypt(field())), String(field()), String(field()), String(crypt(field())))
        log("SET_TRACK_INFO index=$index source=${t.source} title=${t.title} url=${t.url}")
        if (index != 0) { next = t; return }
        sources.firstOrNull { it.mediaType == STREAM_SOURCES[t.source]?.first && it.address != activeSource }?.let {
            switchTo(it, endQueue = false); push(di(it.address, 0x08, bytes(1)))
        }
        appQueue = true; next = null
        playQueueTrack(t)
        push(url(4, hashOf(t.url))); push(url(2, 1))
    }

    private fun playQueueTrack(t: QueueTrack) {
        current = t
        val live = t.live.isNotEmpty() || t.source == "radio"
        // A queue track that is not live gets a fixed 180-second length in this stub rather than
        // the stream's own duration.
        start(Playing(t.title, t.artist, t.album, if (live) 0 else 180, STREAM_SOURCES[t.source]?.second ?: 0x11,
            if (live) 0 else t.controls.reversed().foldIndexed(0) { b, acc, c -> if (c == '1') acc or (1 shl b) else acc } or 0x04,
            url = t.url))
        pushNowPlaying()
    }

    private fun hashOf(url: String) = url.hashCode().let { if (it == NO_STREAM) it + 1 else it }

    // ---- device info: account data, streaming quality, language ----

    private fun deviceInfo(data: ByteArray) {
        val id = data[0].toInt() and 0xFF
        val service = SERVICES[id / 5 * 5]
        when {
            id == 4 && data.size > 1 -> streamingQuality = data[1].toInt()
            id == 5 && data.size > 1 -> language = data[1].toInt()
            service != null && id % 5 == 0 -> users[service] = zstr(data, 1).also { log("${service.cap()}UserName:$it") }
            service != null && id % 5 == 1 -> passwords[service] = String(crypt(data.copyOfRange(1, data.size - 1)))
                .trimEnd('\u0000').also { log("${service.cap()}UserPassword:$it") }
            else -> return
        }
        push(deviceInfoMsg(id))
    }

    private fun String.cap() = replaceFirstChar { it.uppercase() }

    private fun deviceInfoMsg(id: Int): Msg {
        val service = SERVICES[id / 5 * 5]
        return Msg(0x2D, bytes(id) + when {
            id == 1 -> zstr(rootUrl)
            id == 2 -> crypt(secret.toByteArray()) + 0
            id == 3 -> zstr(deviceId)
            id == 4 -> bytes(streamingQuality)
            id == 5 -> bytes(language)
            id % 5 == 0 -> zstr(users.getValue(service!!))
            else -> crypt(passwords.getValue(service!!).toByteArray()) + 0
        })
    }

    // ---- settings menu ----

    private fun settingsRequest(source: Int, d: ByteArray) {
        if (d.size < 5 || d[0].toInt() != 0x7B || d[1].toInt() != 0x01) return
        val id = u16(d, 2).toShort().toInt()
        val s = settings[id]
        when (d[4].toInt() and 0xFF) {
            0xFF -> { push(di(source, 0x91, bytes(0x1E) + menuTree())); push(di(source, 0x91, bytes(0x20) + menuData(settings.keys))) }
            0xFE -> {}
            0x06 -> s?.value = d[5].toInt() and 0xFF
            0x07 -> s?.value = u16(d, 5).toShort().toInt()
        }
        if (s != null && (d[4].toInt() == 0x06 || d[4].toInt() == 0x07)) {
            log("SETTING $id=${s.value}")
            push(di(source, 0x91, bytes(0x20) + menuData(listOf(id))))
            if (id == 111) changeVolume(volume)
        }
    }

    private fun value(s: Setting) = if (s.type == 4) bytes(0x07, s.value shr 8 and 0xFF, s.value and 0xFF) else bytes(0x06, s.value)

    private fun menuData(ids: Collection<Int>) = ids.fold(ByteArray(0)) { acc, id ->
        val s = settings.getValue(id)
        acc + bytes(0x7B, 0x01, id shr 8, id and 0xFF, 0x02, s.type, 0x03, 0x01) + value(s) + bytes(0x7D)
    }

    private fun menuTree() = bytes(0x7B, 0x01, 0xFF, 0xFF, 0x02, 0x01, 0x03, 0x01, 0x04) + zstr("Audio") +
            settings.entries.fold(ByteArray(0)) { acc, (id, s) ->
                acc + bytes(0x7B, 0x01, id shr 8, id and 0xFF, 0x02, s.type, 0x03, 0x01, 0x04) + zstr(s.name) +
                        (s.values?.let { v -> bytes(0x05, 0x5B, 0x02) + v.fold(ByteArray(0)) { a, x -> a + zstr(x) } + bytes(0x5D) }
                            ?: ByteArray(0)) + value(s) + bytes(0x7D)
            } + bytes(0x7D)

    // ---- what the device pushes ----

    private fun push(msg: Msg) = sink(msg)

    private fun di(address: Int, infoId: Int, data: ByteArray) = Msg(0x3F, bytes(address shr 8, address and 0xFF, infoId) + data)

    private fun url(infoId: Int, value: Int? = null) = Msg(0x3A, bytes(infoId) + when {
        value == null -> ByteArray(0)
        infoId == 4 -> bytes(value ushr 24, value shr 16 and 0xFF, value shr 8 and 0xFF, value and 0xFF)
        else -> bytes(value)
    })

    private fun identification(s: Source) = di(s.address, 0x01, bytes(s.selectCommand xor 0x80) + s.name.toByteArray())

    private fun mediaStatusBytes(s: Source): ByteArray {
        val r = if (s.address != activeSource) 0 else if (shuffle) listOf(11, 13, 12)[repeat] else repeat
        val bits = s.status or (s.mediaType shl 5) or (r shl 10)
        return bytes(bits shr 8 and 0xFF, bits and 0xFF, bits shr 16 and 0xFF)
    }

    private fun mediaStatus(s: Source) = di(s.address, 0x03, mediaStatusBytes(s))

    private fun pushStatus() {
        val bits = (if (spA) 1 else 0) or (if (spB) 2 else 0) or (if (muted) 4 else 0) or 0x20 or
                (if (on) 0x80 else 0) or 0x100 or (if (appStandby) 1 shl 17 else 0)
        push(di(MASTER shl 8, 0x02, bytes(bits and 0xFF, bits shr 8 and 0xFF, bits shr 16 and 0xFF)))
    }

    private fun pushTime() {
        val p = playing
        push(di(activeSource, 0x09, if (p == null) bytes(0xFF, 0xFF, 0xFF) else bytes(elapsed shr 8 and 0xFF, elapsed and 0xFF)))
    }

    private fun pushNowPlaying() {
        val p = playing
        val a = activeSource
        push(mediaStatus(active))
        push(di(a, 0x10, zstr(p?.title ?: "")))
        push(di(a, 0x11, zstr(p?.artist ?: "")))
        push(di(a, 0x12, zstr(p?.album ?: "")))
        push(di(a, 0x13, zstr(p?.artist ?: "")))
        push(di(a, 0x0C, bytes(0, p?.trackNo ?: 0)))
        push(di(a, 0x0A, bytes((p?.seconds ?: 0) shr 8, (p?.seconds ?: 0) and 0xFF)))
        push(di(a, 0x0B, if (p == null || p.seconds == 0) bytes(0xFF, 0xFF, 0xFF) else bytes(0, p.seconds shr 8, p.seconds and 0xFF)))
        pushTime()
        push(di(a, 0x2D, bytes(0, p?.controls ?: 0, p?.pss ?: appScreen ?: active.pss, 0) + zstr(if (p == null || p.pss == 0) "" else "coverart.jpg")))
    }

    /** Everything the app learns on connecting: the answer to its initial request. */
    @Synchronized
    fun pushAll() {
        push(di(MASTER shl 8, 0x05, bytes(volume, 0, maxVolume)))
        pushStatus()
        sources.forEach {
            push(identification(it))
            push(mediaStatus(it))
        }
        push(di(activeSource, 0x08, bytes(1)))
        listOf(1, 2, 3, 4, 5, 10, 11, 15, 16, 20, 21).forEach { push(deviceInfoMsg(it)) }
        push(Msg(0x3A, bytes(6, 0, 0, if (headphones) 1 else 0, 0)))
        push(stationList()); push(favourites())
        if (activeSource == fm.address) pushTuner()
        pushNowPlaying()
    }

    companion object {
        val SERVICES = mapOf(10 to "tidal", 15 to "qobuz", 20 to "deezer")
        /** Stream source names of the app's track info: media type of the matching source, cover-art play-screen code. */
        val STREAM_SOURCES = mapOf("upnp" to (8 to 0x11), "radio" to (22 to 0xE3), "podcast" to (26 to 0xE4),
            "tidal" to (19 to 0xE0), "deezer" to (21 to 0xE1), "qobuz" to (20 to 0xE2))
    }
}

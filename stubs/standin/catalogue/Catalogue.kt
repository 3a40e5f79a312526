// Stands in for the streaming-catalogue HTTP API whose root URL the device hands out (http://127.0.0.1:8088/): tokens
// signed with the device secret, Basic authorization on every other request, directories/listings of radios, podcast
// feeds and album services with pagination, a Deezer Flow program served page by page with its skips, search forms and
// search over catalogue.json (next to this file), service login forms (checked against known accounts), browser (OAuth)
// logins, and redirects to stream URLs that are served here too.
package standin.catalogue

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import standin.HttpHost
import standin.Request
import standin.Response
import standin.device.Device
import standin.image
import java.io.Closeable
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

fun md5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

class Catalogue(private val device: Device, val port: Int = 8088, dataText: String = Catalogue::class.java.getResource("catalogue.json")!!.readText()) : Closeable {
    val root = "http://127.0.0.1:$port/"
    private val data = JsonParser.parseString(dataText).asJsonObject
    private val radios = data["radios"].asJsonArray.map { it.asJsonObject }
    private val feeds = data["feeds"].asJsonArray.map { it.asJsonObject }
    private val albums = data["albums"].asJsonArray.map { it.asJsonObject }

    /** One issued token: its time, when it was issued (ms) and the services logged in with it. */
    class Session(val time: Long, val issuedAt: Long, val locale: String) {
        val loggedIn: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }

    val sessions = ConcurrentHashMap<String, Session>()
    /** Service accounts (user name to password) the catalogue knows; a service without one takes the device's own credentials. */
    val accounts = ConcurrentHashMap<String, Pair<String, String>>()
    /** Services that ask for a login in the browser (OAuth) instead of a login form. */
    val oauth: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val requests = CopyOnWriteArrayList<String>()
    /** Ids of the radios in the user's catalogue favourites, changed by the radios' favourite actions. */
    val favourites: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The user's playlists at the album services: name to the ids of their tracks, added to by the tracks' playlist action. */
    val playlists = linkedMapOf("Evening" to CopyOnWriteArrayList<String>(), "Workout" to CopyOnWriteArrayList<String>())
    /** The tracks the Deezer "Flow" program serves next (none until filled: the flow has nothing to play). */
    val flow = CopyOnWriteArrayList<JsonObject>()
    /** Skips the Flow has left (its "skip" element); none sent while null: skips are then unlimited. */
    @Volatile var flowSkips: Int? = null
    val pageSize = 10

    private val server = HttpHost(port, ::handle)

    private fun handle(r: Request): Response {
        val path = r.path
        requests += path + if (r.query.isEmpty()) "" else "?" + r.query.entries.joinToString("&")
        return when {
            // Every audio path gets the same 8192-byte pattern typed audio/mpeg, whatever item or
            // extension the path names; it is not encoded audio, unlike the streams a real
            // catalogue redirects to.
            path.startsWith("audio/") -> Response(200, "audio/mpeg", ByteArray(8192) { (it * 7).toByte() })
            // Instead of artwork this draws a plain square whose colour comes from the part before
            // the last '-' and whose size is the number after it, clamped to 16..600 and 64 when
            // not a number; e.g. "images/rock-300.png" gives a 300-pixel square.
            path.startsWith("images/") -> Response(200, "image/png",
                image(path.substringBeforeLast('-'), path.substringAfterLast('-').removeSuffix(".png").toIntOrNull()?.coerceIn(16, 600) ?: 64))
            path == "authentication" -> send(token(r.query))
            else -> send(authorize(r.headers["authorization"])?.let { resource(path, r.query, it) }
                ?: error("airable", "authorization", "Invalid or expired token"))
        }
    }

    private fun send(body: JsonObject) = Response(200, "application/json; charset=utf-8", body.toString())

    private fun token(q: Map<String, String>): JsonObject {
        val signature = md5(q["device"].orEmpty() + q["locale"].orEmpty() + q["salt"].orEmpty() + device.secret)
        if (q["device"] != device.deviceId.replace(":", "") || q["signature"] != signature || q["salt"].isNullOrEmpty())
            return error("airable", "signature", "Invalid signature")
        val token = UUID.randomUUID().toString().replace("-", "")
        val now = System.currentTimeMillis()
        sessions[token] = Session(now / 1000, now, q["locale"] ?: "en-US")
        return obj("id" to id("airable", "accesstoken", token), "token" to token, "time" to now / 1000)
    }

    /** The session of a "Basic base64(token:md5(token+secret+time))" value whose time is the token's clock, ± a few seconds. */
    private fun authorize(header: String?): Session? = runCatching {
        val decoded = String(Base64.getDecoder().decode(header!!.removePrefix("Basic ").trim()))
        val token = decoded.substringBefore(':')
        val session = sessions[token]!!
        val expected = session.time + (System.currentTimeMillis() - session.issuedAt) / 1000
        session.takeIf { (expected - SLACK..expected + SLACK).any { md5(token + device.secret + it) == decoded.substringAfter(':') } }
    }.getOrNull()

    private fun resource(path: String, q: Map<String, String>, session: Session): JsonObject {
        val seg = path.split('/')
        val page = q["page"]?.toIntOrNull() ?: 1
        val service = when {
            seg[0] in SERVICES -> seg[0]
            seg[0] == "" || seg[0] == "search" -> "qobuz"
            else -> null
        }
        if (service != null && service in LOGIN_SERVICES && service !in session.loggedIn && seg.getOrNull(1) != "login")
            return loginForm(service)
        if (service != null && service in oauth)
            return obj("id" to id(service, "message", "oauth"), "title" to "Login", "description" to "Log in to $service in the browser",
                "buttons" to listOf(obj("id" to id(service, "button", "oauth"), "title" to "Login", "url" to "$root$service/oauth?return=:return:")),
                "code" to obj("url" to "$root$service/oauth/code", "code" to "LOOP-8088"))
        return when {
            path.endsWith("search") -> searchForm(path)
            path.endsWith("search/results") -> search(path, q, page)
            path == "airable/radios" -> listing("airable.radios", "index", "Radios", path,
                listOf(dir("airable", "all", "All stations", "airable/radios/all")) +
                        radios.map { it.s("genre") }.distinct().sorted().map { dir("airable", it, it, "airable/radios/genre/${enc(it)}") } +
                        dir("airable", "favorites", "Favourites", "airable/radios/favorites"), page)
            path == "airable/radios/favorites" -> listing("airable.radios", "favorites", "Favourites", path,
                radios.filter { it.s("id") in favourites }.map { radio(it, false, favourite = true) }, page)
            path == "airable/radios/all" -> listing("airable.radios", "all", "All stations", path, radios.map { radio(it, false) }, page)
            path.startsWith("airable/radios/genre/") -> seg[3].let { genre ->
                listing("airable.radios", "genre", genre, path, radios.filter { it.s("genre") == genre }.map { radio(it, false) }, page)
            }
            seg[0] == "airable" && seg[1] == "radio" -> radios.firstOrNull { it.s("id") == seg[2] }?.let {
                if (seg.getOrNull(3) == "favorite") favourite(it, true)
                else if (seg.getOrNull(3) == "unfavorite") favourite(it, false)
                else if (seg.size > 3) redirect("airable", it.s("id"), it.s("codec"), "Live: ${it.s("title")}") else radio(it, true)
            } ?: notFound()
            path == "airable/feeds" -> listing("airable.feeds", "index", "Podcasts", path, feeds.map { feed(it, false) }, page)
            seg[0] == "airable" && seg[1] == "feed" -> feeds.firstOrNull { it.s("id") == seg[2] }?.let { feed(it, true) } ?: notFound()
            seg[0] == "airable" && seg[1] == "episode" -> redirect("airable", seg[2], "MP3", null)
            service != null -> serviceResource(service, seg, path, q, session, page)
            else -> notFound()
        }
    }

    private fun serviceResource(svc: String, seg: List<String>, path: String, q: Map<String, String>, s: Session, page: Int): JsonObject {
        val own = albums.filter { it.s("service") == svc }
        return when (seg.getOrNull(1) ?: "") {
            "" -> listing(svc, "index", svc.replaceFirstChar { it.uppercase() }, path,
                listOf(dir(svc, "albums", "Albums", "$svc/albums"), dir(svc, "artists", "Artists", "$svc/artists")) +
                        if (svc == "deezer") listOf(program(svc, false)) else emptyList())
            "program" -> if (seg.getOrNull(3) == "skip") skip(svc) else program(svc, true, page)
            "albums" -> listing(svc, "albums", "Albums", path, own.map { album(it, false) }, page)
            "artists" -> listing(svc, "artists", "Artists", path, own.map { it.s("artist") }.distinct().map { artist(svc, it, false) }, page)
            "artist" -> own.map { it.s("artist") }.firstOrNull { slug(it) == seg[2] }?.let { artist(svc, it, true) } ?: notFound()
            "album" -> own.firstOrNull { it.s("id") == seg[2] }?.let { album(it, true) } ?: notFound()
            "track" -> if (seg.getOrNull(3) == "playlist") playlistForm(svc, seg[2]) else redirect(svc, seg[2], "FLAC", null)
            "playlist" -> playlists.keys.firstOrNull { seg.getOrNull(2) == "insert" && slug(it) == q["playlist"] }?.let { name ->
                playlists.getValue(name) += q["track"].orEmpty()
                obj("id" to id(svc, "message", "playlist.inserted"), "title" to name, "description" to "Added to $name", "type" to "info",
                    "buttons" to listOf(obj("id" to id(svc, "button", "ok"), "title" to "OK", "url" to "$root$svc/track/${q["track"]}")))
            } ?: notFound()
            "login" -> if (q["username"].orEmpty().isNotEmpty() && q["username"] to q["password"] == (accounts[svc] ?: (device.users[svc] to device.passwords[svc]))) {
                s.loggedIn += svc
                obj("id" to id(svc, "redirect", "login"), "url" to root + rootPath(svc))
            } else obj("id" to id(svc, "message", "login"), "title" to "Login", "description" to "Invalid user name or password", "buttons" to emptyList<Any>())
            else -> notFound()
        }
    }

    // ---- search ----

    private fun searchForm(path: String): JsonObject {
        val svc = sectionOf(path)
        val options = when (svc) {
            "airable.radios" -> mapOf("all" to "All", "radio" to "Stations")
            "airable.feeds" -> mapOf("all" to "All", "feed" to "Podcasts", "episode" to "Episodes")
            else -> mapOf("all" to "All", "album" to "Albums", "track" to "Tracks", "artist" to "Artists")
        }
        return obj("id" to id(svc, "form", "search"), "title" to "Search", "url" to root + path, "description" to "Search the catalogue",
            "fields" to listOf(
                obj("id" to id(svc, "field", "q"), "title" to "Search", "type" to "text", "value" to "", "required" to true),
                obj("id" to id(svc, "field", "t"), "title" to "Filter", "type" to "select", "value" to "all", "options" to options)),
            "buttons" to listOf(obj("id" to id(svc, "button", "submit"), "title" to "Search", "url" to "$root$path/results")))
    }

    private fun search(path: String, q: Map<String, String>, page: Int): JsonObject {
        val svc = sectionOf(path)
        val term = q["q"].orEmpty().trim().lowercase()
        val t = q["t"] ?: "all"
        fun hit(vararg s: String) = term.isNotEmpty() && s.any { it.lowercase().contains(term) }
        fun wants(type: String) = t == "all" || t == type
        val entries = when (svc) {
            "airable.radios" -> radios.filter { wants("radio") && hit(it.s("title"), it.s("genre"), it.s("place")) }.map { radio(it, false) }
            "airable.feeds" -> feeds.filter { wants("feed") && hit(it.s("title"), it.s("description")) }.map { feed(it, false) } +
                    feeds.flatMap { f -> f["episodes"].asJsonArray.map { it.asJsonObject }.filter { wants("episode") && hit(it.s("title")) }.map { episode(it) } }
            else -> albums.filter { it.s("service") == svc }.let { own ->
                own.map { it.s("artist") }.distinct().filter { wants("artist") && hit(it) }.map { artist(svc, it, false) } +
                        own.filter { wants("album") && hit(it.s("title"), it.s("artist")) }.map { album(it, false) } +
                        own.flatMap { a -> a["tracks"].asJsonArray.map { it.asJsonObject }.filter { wants("track") && hit(it.s("title")) }.map { track(a, it) } }
            }
        }
        return listing(svc, "search", "Search: ${q["q"].orEmpty()}", path, entries, page, "q=${enc(q["q"].orEmpty())}&t=${enc(t)}&")
    }

    private fun sectionOf(path: String) = when {
        path.startsWith("airable/radios") -> "airable.radios"
        path.startsWith("airable/feeds") -> "airable.feeds"
        else -> path.substringBefore('/').takeIf { it in SERVICES } ?: "qobuz"
    }

    // ---- resources ----

    private fun listing(svc: String, listId: String, title: String, path: String, entries: List<JsonObject>, page: Int = 1,
                        extraQuery: String = ""): JsonObject {
        val url = root + path
        val pages = maxOf(1, (entries.size + pageSize - 1) / pageSize)
        val p = page.coerceIn(1, pages)
        val content = obj("entries" to entries.drop((p - 1) * pageSize).take(pageSize))
        if (entries.size > pageSize) {
            fun pageUrl(n: Any) = "$url?${extraQuery}page=$n"
            content.add("collection", obj("size" to entries.size, "limit" to pageSize, "offset" to (p - 1) * pageSize))
            content.add("pagination", obj("next" to (if (p < pages) pageUrl(p + 1) else null), "prev" to (if (p > 1) pageUrl(p - 1) else null),
                "pages" to obj("url" to pageUrl(":value:"), "replace" to ":value:", "current" to p, "values" to (1..pages).toList())))
        }
        return obj("id" to id(svc, "listing", listId), "title" to title, "url" to if (p > 1 || extraQuery.isNotEmpty()) "$url?${extraQuery}page=$p" else url,
            "content" to content)
    }

    /** The Flow; in full the page of its tracks asked for, its url the next page (where the app asks for more tracks). */
    private fun program(svc: String, full: Boolean, page: Int = 1) = obj("id" to id(svc, "program", "flow"), "title" to "Flow",
        "url" to "${root}$svc/program/flow" + if (full) "?page=${page + 1}" else "", "images" to images("flow")).apply {
        if (full) add("content", obj("entries" to flow.drop((page - 1) * pageSize).take(pageSize)))
        if (full) skips(svc)?.let { add("skip", it) }
    }

    private fun skips(svc: String) = flowSkips?.let { obj("available" to it, "status" to "ok", "url" to "${root}$svc/program/flow/skip") }

    /** A skip in the Flow uses up one of the skips left; the reply (no id) gives those left. */
    @Synchronized
    private fun skip(svc: String): JsonObject {
        flowSkips = flowSkips?.let { maxOf(0, it - 1) }
        return skips(svc) ?: notFound()
    }

    /** Fills the Flow with the tracks of the service's first album. */
    fun fillFlow(svc: String = "deezer") = albums.first { it.s("service") == svc }.let { a -> flow += a["tracks"].asJsonArray.map { track(a, it.asJsonObject) } }

    private fun dir(svc: String, dirId: String, title: String, path: String) =
        obj("id" to id(svc, "directory", slug(dirId)), "title" to title, "url" to root + path, "images" to images(dirId))

    private fun radio(r: JsonObject, full: Boolean, favourite: Boolean = false): JsonObject {
        val rid = r.s("id")
        return obj("id" to id("airable", "radio", rid), "title" to r.s("title"), "url" to "${root}airable/radio/$rid",
            "actions" to listOf(if (favourite) obj("id" to id("airable", "action", "favorite.remove"), "title" to "Remove from favourites",
                "url" to "${root}airable/radio/$rid/unfavorite")
            else obj("id" to id("airable", "action", "favorite.insert"), "title" to "Add to favourites", "url" to "${root}airable/radio/$rid/favorite")),
            "slogan" to r.s("slogan"), "description" to "${r.s("genre")} from ${r.s("place")}", "images" to images(rid),
            "streams" to if (!full) null else listOf(obj("id" to id("airable", "radio.stream", rid),
                "title" to "${r.s("codec")}, ${r["bitrate"].asInt}", "url" to "${root}airable/radio/$rid/stream",
                "codec" to obj("id" to r.s("codec").lowercase(), "name" to r.s("codec"), "bitrate" to r["bitrate"].asInt))))
    }

    private fun feed(f: JsonObject, full: Boolean) = obj("id" to id("airable", "feed", f.s("id")), "title" to f.s("title"),
        "url" to "${root}airable/feed/${f.s("id")}", "description" to f.s("description"), "images" to images(f.s("id")),
        "content" to if (full) obj("entries" to f["episodes"].asJsonArray.map { episode(it.asJsonObject) }) else null)

    private fun episode(e: JsonObject) = obj("id" to id("airable", "feed.episode", e.s("id")), "title" to e.s("title"),
        "url" to "${root}airable/episode/${e.s("id")}", "description" to e.s("title"), "date" to "2024-05-01",
        "duration" to e["duration"].asInt, "images" to images(e.s("id")),
        "streams" to listOf(obj("id" to id("airable", "feed.stream", e.s("id")), "title" to "MP3, 128",
            "url" to "${root}airable/episode/${e.s("id")}/stream", "codec" to obj("id" to "mp3", "name" to "MP3", "bitrate" to 128))))

    private fun artist(svc: String, name: String, full: Boolean) = obj("id" to id(svc, "artist", slug(name)), "title" to name,
        "url" to "$root$svc/artist/${slug(name)}", "images" to images(slug(name)),
        "content" to if (full) obj("entries" to albums.filter { it.s("service") == svc && it.s("artist") == name }.map { album(it, false) }) else null)

    /** An album; its release in epoch seconds, as the app reads it (noon UTC of the day in catalogue.json). */
    private fun album(a: JsonObject, full: Boolean): JsonObject {
        val svc = a.s("service")
        return obj("id" to id(svc, "album", a.s("id")), "title" to a.s("title"), "url" to "$root$svc/album/${a.s("id")}",
            "artist" to obj("id" to id(svc, "artist", slug(a.s("artist"))), "title" to a.s("artist"), "url" to "$root$svc/artist/${slug(a.s("artist"))}"),
            "release" to LocalDate.parse(a.s("release")).atTime(12, 0).toEpochSecond(ZoneOffset.UTC), "type" to "album", "images" to images(a.s("id")), "explicit" to false, "actions" to emptyList<Any>(),
            "quality" to if (a["hires"].asBoolean) listOf("hires") else emptyList<String>(),
            "content" to if (full) obj("entries" to a["tracks"].asJsonArray.map { track(a, it.asJsonObject) }) else null)
    }

    private fun track(a: JsonObject, t: JsonObject): JsonObject {
        val svc = a.s("service")
        // Every track offers the same single FLAC stream at 44100 Hz and 16 bits, even on an album
        // whose hires flag is set, whereas a real service describes the streams it actually has.
        return obj("id" to id(svc, "track", t.s("id")), "title" to t.s("title"), "url" to "$root$svc/track/${t.s("id")}",
            "duration" to t["duration"].asInt, "images" to images(a.s("id")),
            "actions" to listOf(obj("id" to id(svc, "action", "playlist.insert"), "title" to "Add to ${svc.replaceFirstChar { it.uppercase() }} playlist",
                "url" to "$root$svc/track/${t.s("id")}/playlist")),
            "artist" to obj("id" to id(svc, "artist", slug(a.s("artist"))), "title" to a.s("artist"), "url" to "$root$svc/artist/${slug(a.s("artist"))}"),
            "album" to obj("id" to id(svc, "album", a.s("id")), "title" to a.s("title"), "url" to "$root$svc/album/${a.s("id")}"),
            "streams" to listOf(obj("id" to id(svc, "stream", t.s("id")), "title" to "FLAC, 1411", "url" to "$root$svc/track/${t.s("id")}/stream",
                "codec" to obj("id" to "flac", "name" to "FLAC", "bitrate" to 1411, "samplerate" to 44100, "bitdepth" to 16))))
    }

    /** Adds the radio to the favourites (or removes it): a message whose button leads back to the radio / the favourites. */
    private fun favourite(r: JsonObject, add: Boolean): JsonObject {
        if (add) favourites += r.s("id") else favourites -= r.s("id")
        val button = if (add) obj("id" to id("airable", "button", "ok"), "title" to "OK", "url" to "${root}airable/radio/${r.s("id")}")
        else obj("id" to id("airable", "button", "finish"), "title" to "OK", "url" to "${root}airable/radios/favorites")
        return obj("id" to id("airable", "message", if (add) "favorite.inserted" else "favorite.deleted"), "title" to "Favourites",
            "description" to "${r.s("title")} was ${if (add) "added to" else "removed from"} your favourites", "type" to "info",
            "buttons" to listOf(button))
    }

    private fun redirect(svc: String, item: String, codec: String, live: String?) = obj("id" to id(svc, "redirect", item),
        "url" to "${root}audio/$item.${if (codec == "FLAC") "flac" else if (codec == "AAC") "aac" else "mp3"}", "live" to live)

    /** Asks which playlist to add the track to (a select field; the track rides along as a hidden field). */
    private fun playlistForm(svc: String, track: String) = obj("id" to id(svc, "form", "playlist.choose"), "title" to "Add to playlist",
        "url" to "$root$svc/track/$track/playlist", "description" to "Choose a playlist",
        "fields" to listOf(obj("id" to id(svc, "field", "playlist"), "title" to "Playlist", "type" to "select",
            "options" to playlists.keys.associateBy { slug(it) }), obj("id" to id(svc, "field", "track"), "type" to "hidden", "value" to track)),
        "buttons" to listOf(obj("id" to id(svc, "button", "forward"), "title" to "Add", "url" to "$root$svc/playlist/insert")))

    private fun loginForm(svc: String) = obj("id" to id(svc, "form", "login"), "title" to "Login", "url" to "$root$svc/login",
        "description" to "Log in to $svc",
        "fields" to listOf(obj("id" to id(svc, "field", "username"), "title" to "User name", "type" to "text", "required" to true),
            obj("id" to id(svc, "field", "password"), "title" to "Password", "type" to "password", "required" to true)),
        "buttons" to listOf(obj("id" to id(svc, "button", "submit"), "title" to "Login", "url" to "$root$svc/login")))

    private fun error(svc: String, errorId: String, message: String) = obj("id" to id(svc, "error", errorId), "message" to message)

    private fun notFound() = error("airable", "notfound", "No such resource")

    private fun images(key: String) = listOf(100, 300, 600).map { obj("url" to "${root}images/${slug(key)}-$it.png", "width" to it, "height" to it) }

    private fun rootPath(svc: String) = if (svc == "qobuz") "" else svc

    override fun close() = server.close()

    companion object {
        const val SLACK = 5
        val SERVICES = listOf("tidal", "deezer", "qobuz")
        val LOGIN_SERVICES = listOf("deezer", "qobuz")

        fun slug(s: String) = s.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
        fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")
        private fun JsonObject.s(key: String): String = this[key].asString
        private fun id(svc: String, type: String, value: String?) = listOf(svc, type, value ?: JsonNull.INSTANCE)

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> if (v != null) add(k, el(v)) } }

        private fun el(v: Any): JsonElement = when (v) {
            is JsonElement -> v
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is List<*> -> JsonArray().apply { v.forEach { add(if (it == null) JsonNull.INSTANCE else el(it)) } }
            is Map<*, *> -> obj(*v.map { (k, x) -> k.toString() to x }.toTypedArray())
            else -> JsonPrimitive(v.toString())
        }
    }
}

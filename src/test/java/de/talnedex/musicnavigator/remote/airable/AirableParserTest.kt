/*
 * Feeds hand-built catalogue JSON to the parser that AirableResourceParserFactory picks for it and
 * checks the typed model that comes back. The small builders splice an id triple of service, data
 * type and id into each object, and the data type decides the resulting class. Tests cover single
 * resources, a radio with its nested parts, codec-to-row mapping, an album page, every listing
 * entry type and inputs that must fail.
 */
package de.talnedex.musicnavigator.remote.airable

import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper as DataRowMapper
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.presentation.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.remote.airable.model.AirableError
import de.talnedex.musicnavigator.remote.airable.model.AirablePlaylist
import de.talnedex.musicnavigator.remote.airable.model.Album
import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Directory
import de.talnedex.musicnavigator.remote.airable.model.Episode
import de.talnedex.musicnavigator.remote.airable.model.Feed
import de.talnedex.musicnavigator.remote.airable.model.Form
import de.talnedex.musicnavigator.remote.airable.model.Genre
import de.talnedex.musicnavigator.remote.airable.model.Language
import de.talnedex.musicnavigator.remote.airable.model.Listing
import de.talnedex.musicnavigator.remote.airable.model.Message
import de.talnedex.musicnavigator.remote.airable.model.Network
import de.talnedex.musicnavigator.remote.airable.model.Place
import de.talnedex.musicnavigator.remote.airable.model.Program
import de.talnedex.musicnavigator.remote.airable.model.Radio
import de.talnedex.musicnavigator.remote.airable.model.Redirect
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Skip
import de.talnedex.musicnavigator.remote.airable.model.Sorting
import de.talnedex.musicnavigator.remote.airable.model.Token
import de.talnedex.musicnavigator.remote.airable.model.Track
import de.talnedex.musicnavigator.remote.airable.parser.AirableResourceParseException
import de.talnedex.musicnavigator.remote.airable.parser.AirableResourceParserFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class AirableParserTest {

    /**
     * The factory chooses the parser from the JSON text itself; every test goes through this one
     * entry point.
     */
    private fun parse(json: String): Resource = AirableResourceParserFactory().getParser(json, 0).parse()

    /**
     * Yields a bare JSON member, not an object, so callers wrap it in braces with their other
     * fields; id("tidal","artist","a1") gives "id":["tidal","artist","a1"].
     */
    private fun id(service: String, type: String, id: String) = """"id":["$service","$type","$id"]"""

    /**
     * The codec name serves as id, title part and URL path, so stream("stream","AAC",64) yields a
     * stream titled "AAC, 64" at /AAC.
     */
    private fun stream(type: String, codec: String, bitrate: Int) =
        """{${id("tidal", type, codec)},"title":"$codec, $bitrate","url":"http://127.0.0.1/$codec",
           "events":{"play":"http://127.0.0.1/play"},"codec":{"name":"$codec","bitrate":$bitrate,"samplerate":44100}}"""

    private val artist = """{${id("tidal", "artist", "a1")},"title":"Artist","url":"http://127.0.0.1/artist"}"""
    private val button = """{${id("tidal", "button", "submit")},"title":"Go","url":"http://127.0.0.1/submit"}"""

    @Test
    fun tokenRedirectErrorSkipFormAndMessage() {
        val token = parse("""{${id("airable", "accesstoken", "t1")},"token":"abc","time":1600000000}""") as Token
        assertEquals("abc" to 1600000000, token.token to token.time)

        val redirect = parse("""{${id("tidal", "redirect", "r1")},"url":"http://127.0.0.1/s","live":"no"}""") as Redirect
        assertEquals("http://127.0.0.1/s", redirect.url)

        val error = parse("""{${id("airable", "error", "authorization")},"message":"expired"}""") as AirableError
        assertEquals("authorization" to "expired", error.id.id to error.message)

        // This body has no id at all, yet it parses as a Skip whose data type reads "skip".
        val skip = parse("""{"available":2,"status":"ok","url":"http://127.0.0.1/skip"}""") as Skip
        assertEquals(listOf<Any>("skip", 2, "ok"), listOf(skip.id.dataType, skip.available, skip.status))

        // Field options come back as a map, buttons keep their own URLs, and the second field has
        // no title.
        val form = parse("""{${id("tidal", "form", "login")},"title":"Login","url":"http://127.0.0.1/login",
            "fields":[{${id("tidal", "field", "username")},"type":"text","title":"User"},
                      {${id("tidal", "field", "password")},"type":"password","options":{"k":"v"},"required":true}],
            "buttons":[$button]}""") as Form
        assertEquals(listOf("text", "password"), form.fields.map { it.type })
        assertEquals(mapOf("k" to "v"), form.fields[1].options)
        assertEquals("http://127.0.0.1/submit", form.buttons.single().url)

        val message = parse("""{${id("tidal", "message", "oauth")},"title":"T","description":"D","type":"info",
            "buttons":[$button],"code":{"url":"http://127.0.0.1/code","code":"42"}}""") as Message
        assertEquals("42", message.code!!.code)
    }

    @Test
    fun radioCarriesItsPlaceLanguageGenresOnAirStreamsAndFeed() {
        // Streams with the data types "radio.stream" and "stream" both land in streams, in source
        // order, as the bitrates 128 then 64 show.
        val radio = parse("""{${id("airable", "radio", "r1")},"title":"Radio","url":"http://127.0.0.1/radio",
            "images":[{"url":"http://127.0.0.1/i.png","width":100,"height":100}],
            "actions":[{${id("airable", "action", "favorite")},"title":"Fav","url":"http://127.0.0.1/fav"}],
            "place":{${id("airable", "place", "de")},"title":"Germany","iso":"DE","geo":[1.5,2.5]},
            "language":{${id("airable", "language", "de")},"title":"German","iso":"de"},
            "genre":[{${id("airable", "genre", "jazz")},"title":"Jazz"}],
            "onair":{${id("airable", "onair", "o1")},"url":"http://127.0.0.1/onair","artist":$artist,
                     "track":{${id("airable", "track", "t1")},"title":"Song"}},
            "streams":[${stream("radio.stream", "MP3", 128)},${stream("stream", "AAC", 64)}],
            "feed":{${id("airable", "feed", "f1")},"title":"Feed"}}""") as Radio
        assertEquals(listOf(1.5f, 2.5f), radio.place!!.geo)
        assertEquals("de", radio.language!!.iso)
        assertEquals("Jazz", radio.genres!!.single().title)
        // The on-air block nests a track and an artist; only the track title is checked.
        assertEquals("Song", radio.onair!!.track.title)
        assertEquals(listOf(128, 64), radio.streams!!.map { it.codec!!.bitrate })
        assertEquals("http://127.0.0.1/play", radio.streams!!.first().events!!.play)
        assertEquals("Feed", radio.feed!!.title)
        assertEquals("Fav", radio.actions!!.single().title)
        assertEquals(100, radio.images!!.single().width)
    }

    @Test
    fun aStreamOfAnotherCodecOrWithoutBitrateStillGivesARow() {
        fun radio(codec: String) = parse("""{${id("airable", "radio", "r1")},"title":"Radio","url":"http://127.0.0.1/radio",
            "streams":[{${id("airable", "stream", "s1")},"title":"Stream","url":"http://127.0.0.1/s1","codec":$codec}]}""") as Radio
        // An unrecognised codec name, here HE-AAC, still yields a row, with the UNKNOWN stream
        // type.
        assertEquals(MimeTypeEntity.UNKNOWN, radio("""{"name":"HE-AAC","bitrate":64}""").mapToRow(0, 0, null).streamType)
        val hiRes = radio("""{"name":"FLAC Hi-Res =< 48 kHz","samplerate":48000,"bitdepth":24}""").mapToRow(0, 0, null)
        // The quality passes through the data mapper and then the presentation mapper before its
        // labels are checked.
        val quality = BrowseRowMapper.mapToQualityView(DataRowMapper.mapFromQualityEntity(hiRes.streamQuality!!))
        // The long codec name shortens to FLAC, 48000 becomes 48kHz and the depth 24bits; the list
        // form joins all three with dots, and the grid form puts the codec on its own line.
        assertEquals("FLAC・48kHz・24bits", quality.infoList)
        assertEquals("FLAC\n48kHz・24bits", quality.infoGrid)
    }

    @Test
    fun albumPageHasCollectionPaginationAndTracksFallBackToTheAlbum() {
        // Track One has streams and a duration but no artist; Two has an artist but no streams;
        // neither names its album.
        val album = parse("""{${id("qobuz", "album", "al1")},"title":"Album","url":"http://127.0.0.1/album",
            "artist":$artist,"release":1600000000,"quality":["hires"],"explicit":true,
            "content":{"entries":[{${id("qobuz", "track", "t1")},"title":"One","duration":61,
                                   "streams":[${stream("stream", "FLAC", 1411)}]},
                                  {${id("qobuz", "track", "t2")},"title":"Two","artist":$artist}],
                       "collection":{"size":40,"limit":2,"offset":20},
                       "pagination":{"next":"http://127.0.0.1/album?p=12","prev":"http://127.0.0.1/album?p=10",
                                     "pages":{"url":"http://127.0.0.1/album?p=:value:","replace":":value:",
                                              "current":11,"values":[1,2,3]}}}}""") as Album
        // A quality list containing "hires" sets isHiRes, and the explicit flag sets isExplicit.
        assertTrue(album.isHiRes && album.isExplicit)
        assertEquals("Artist", album.artist!!.title)
        val content = album.content!!
        val tracks = content.entries.map { it as Track }
        assertEquals(listOf("One", "Two"), tracks.map { it.title })
        // Each track's album is this album with its content dropped, so distinct leaves exactly
        // one value.
        assertEquals(listOf(album.copy(content = null)), tracks.map { it.album }.distinct())
        assertEquals(61, tracks[0].duration)
        // Collection keeps size 40, limit 2 and offset 20 as given.
        assertEquals(listOf(40, 2, 20), content.collection!!.let { listOf(it.size, it.limit, it.offset) })
        assertEquals("http://127.0.0.1/album?p=12", content.pagination!!.next)
        assertEquals(listOf(1, 2, 3), content.pagination!!.pages!!.values)
        assertEquals(11, content.pagination!!.pages!!.current)
    }

    @Test
    fun listingEntriesOfEveryRowType() {
        // One entry per row type, with episode and feed.episode, and filter and directory, mapping
        // to the same class, so the list below has repeats.
        val entries = listOf(
            """{${id("airable", "sorting", "s")},"title":"A-Z","current":true}""",
            """{${id("airable", "language", "l")},"title":"English"}""",
            """{${id("airable", "episode", "e")},"title":"E1","streams":[${stream("feed.stream", "MP3", 96)}],"duration":30}""",
            """{${id("airable", "feed.episode", "e2")},"title":"E2","streams":[]}""",
            artist,
            """{${id("airable", "filter", "f")},"title":"Filter"}""",
            """{${id("airable", "directory", "d")},"title":"Dir","url":"http://127.0.0.1/dir"}""",
            """{${id("airable", "feed", "fe")},"title":"Feed","content":{"entries":[]}}""",
            """{${id("airable", "genre", "g")},"title":"Genre"}""",
            """{${id("airable", "place", "p")},"title":"Place"}""",
            """{${id("tidal", "playlist", "pl")},"title":"Mix","tracks":12}""",
            """{${id("deezer", "program", "pr")},"title":"Flow","skip":{"available":1,"status":"ok","url":"u"}}""",
            """{${id("airable", "network", "n")},"title":"Net","description":"D"}""",
            """{${id("tidal", "track", "t")},"title":"Song"}""",
            """{${id("airable", "radio", "r")},"title":"Radio"}""")
        val listing = parse("""{${id("airable", "listing", "top")},"title":"Top","url":"http://127.0.0.1/top",
            "content":{"entries":[${entries.joinToString(",")}]}}""") as Listing
        val types = listOf(Sorting::class, Language::class, Episode::class, Episode::class, Artist::class, Directory::class,
            Directory::class, Feed::class, Genre::class, Place::class, AirablePlaylist::class, Program::class,
            Network::class, Track::class, Radio::class)
        assertEquals(types, listing.content!!.entries.map { it::class })
        // Index 7 is the feed whose JSON does carry a content object.
        val feed = listing.content!!.entries[7] as Feed
        assertNull("content is parsed one level deep only", feed.content)
        // Index 10 is the playlist, whose tracks field is a count; 11 is the program with its skip
        // block; 2 is the episode with its single MP3 stream.
        assertEquals(12, (listing.content!!.entries[10] as AirablePlaylist).tracks)
        assertEquals(1, (listing.content!!.entries[11] as Program).skip!!.available)
        assertEquals(96, (listing.content!!.entries[2] as Episode).streams.single().codec!!.bitrate)
    }

    @Test
    fun unknownDataTypeOrBrokenIdFails() {
        // One unknown data type, and one id holding only the service part.
        for (json in listOf("""{${id("airable", "podcast", "x")}}""", """{"id":["airable"]}""")) {
            // Only AirableResourceParseException passes; fail throws an AssertionError, which the
            // catch does not take, so a successful parse fails the test.
            try {
                parse(json)
                fail("parsed $json")
            } catch (e: AirableResourceParseException) {
            }
        }
    }
}

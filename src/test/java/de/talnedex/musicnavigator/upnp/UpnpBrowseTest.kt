/*
 * Checks how UpnpBrowseImpl.parseBrowseContent turns a DIDL-Lite document, parsed by the jUPnP
 * DIDLParser, into browse rows numbered from a given start index. The objects are a plain
 * container, a music album, a FLAC track, a track with an unknown MIME type and a photo, so each
 * mapping rule meets one case.
 */
package de.talnedex.musicnavigator.upnp

import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.upnp.browse.UpnpBrowseImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.jupnp.support.contentdirectory.DIDLParser
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules by which a media server's DIDL-Lite objects become browse rows: kinds, playable formats, details. */
@RunWith(RobolectricTestRunner::class)
class UpnpBrowseTest {

    // children of the root "0", as DIDL-Lite objects
    private val root = listOf(
        container("1", "Albums", "object.container"),
        container("2", "Blue", "object.container.album.musicAlbum", "http://127.0.0.1:9/blue.jpg"),
        track("3", "Song", "audio/x-flac"),
        track("4", "Odd", "audio/x-unknown"),
        """<item id="5" parentID="0" restricted="1"><dc:title>Photo</dc:title><upnp:class>object.item.imageItem.photo</upnp:class></item>""")

    /**
     * Without art, the albumArtURI element is left out entirely.
     */
    private fun container(id: String, title: String, clazz: String, art: String? = null) =
        """<container id="$id" parentID="0" restricted="1"><dc:title>$title</dc:title><upnp:class>$clazz</upnp:class>""" +
            (art?.let { "<upnp:albumArtURI>$it</upnp:albumArtURI>" } ?: "") + "</container>"

    /**
     * The tracks differ only in id and MIME type, so any difference between rows 3 and 4 comes
     * from the MIME type in protocolInfo.
     */
    private fun track(id: String, title: String, mime: String) =
        """<item id="$id" parentID="0" restricted="1"><dc:title>$title</dc:title><dc:creator>Band</dc:creator>""" +
            "<upnp:artist>Singer</upnp:artist><upnp:album>Blue</upnp:album><upnp:genre>Jazz</upnp:genre><dc:date>2001-01-01</dc:date>" +
            "<upnp:albumArtURI>http://127.0.0.1:9/$id.jpg</upnp:albumArtURI><upnp:class>object.item.audioItem.musicTrack</upnp:class>" +
            """<res protocolInfo="http-get:*:$mime:*" duration="0:03:25.500" size="5242880" sampleFrequency="44100" """ +
            """bitsPerSample="16" nrAudioChannels="2">http://127.0.0.1:9/$id.flac</res></item>"""

    /**
     * The namespace declarations let the parser resolve the dc: and upnp: elements.
     */
    private fun didl(objects: List<String>) =
        """<DIDL-Lite xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/" xmlns:dc="http://purl.org/dc/elements/1.1/" """ +
            """xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/">${objects.joinToString("")}</DIDL-Lite>"""

    @Test
    fun mappersTurnDidlIntoContainerTrackAndUnknownRows() {
        val rows = UpnpBrowseImpl(UpnpServiceConnection(RuntimeEnvironment.getApplication()))
            .parseBrowseContent(10, DIDLParser().parse(didl(root)))

        // The rows keep document order, and the start index 10 shifts every index, so the five
        // objects get 10 to 14.
        assertEquals(listOf("1", "2", "3", "4", "5"), rows.map { it.path })
        assertEquals((10..14).toList(), rows.map { it.index })
        assertEquals(listOf(BrowseRowEntityType.CONTAINER, BrowseRowEntityType.ALBUM, BrowseRowEntityType.TRACK,
            BrowseRowEntityType.TRACK, BrowseRowEntityType.UNKNOWN), rows.map { it.type })
        // The track with the unknown MIME type and the photo are disabled, while both containers
        // and the FLAC track stay enabled.
        assertEquals(listOf(false, false, false, true, true), rows.map { it.disabled })
        // For the album, the art goes to the small URL; a track's art goes to the large one.
        assertEquals("http://127.0.0.1:9/blue.jpg", rows[1].albumArtUrlSmall)
        val song = rows[2]
        // 0:03:25.500 becomes 205 seconds, which is 3 × 60 + 25 with the fraction dropped; artist
        // and album fill the two details.
        assertEquals(listOf<Any?>("Song", "http://127.0.0.1:9/3.flac", MimeTypeEntity.FLAC, 205L, "Singer", "Blue", "http://127.0.0.1:9/3.jpg"),
            listOf(song.name, song.link, song.contentFormat, song.duration, song.detail1, song.detail2, song.albumArtUrlLarge))
        val info = song.info!!.associate { it.key to it.value }
        // The dc:creator, not upnp:artist, becomes the album artist.
        assertEquals("Band", info[RowInfoKeyEntity.ALBUM_ARTIST])
        // The info text keeps hours, minutes and seconds and drops the fraction.
        assertEquals("0:03:25", info[RowInfoKeyEntity.DURATION])
        assertEquals("44100 Hz", info[RowInfoKeyEntity.SAMPLE_FREQ])
        assertEquals(MimeTypeEntity.UNKNOWN, rows[3].contentFormat)
    }
}

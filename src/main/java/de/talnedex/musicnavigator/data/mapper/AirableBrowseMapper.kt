/*
 * Converts Airable browse entities into the app's generic browse list and row entities, and
 * converts Airable ids to and from string paths. A path is "airable:" followed by slash-separated
 * segments: three for a list id, or six for a row, where the first three are the list id and the
 * last three are the row id. mapToBrowseRow builds the row path from both ids and classifies the
 * row with mapIdToRowType. getRowDisabled uses the same classification. Root rows and search URLs
 * join a caller-supplied root URL with the per-media-type path from airablePathMap.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MediaTypeEntity as ME
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity

object AirableBrowseMapper {

    /**
     * Root listing id for each media type. mapSourceToRootBrowseRow reads this map with getValue,
     * so a media type without an entry throws NoSuchElementException.
     */
    val rootIdMap = mapOf(
        ME.INTERNET_RADIO to Triple("airable.radios", "listing", "index"),
        ME.PODCASTS to Triple("airable.feeds", "listing", "index"),
        ME.TIDAL to Triple("tidal", "listing", "index"),
        ME.QOBUZ to Triple("", "listing", "index"),
        ME.DEEZER to Triple("deezer", "listing", "index"),
        ME.HIGHRESAUDIO to Triple("highresaudio", "listing", "index"),
    ).mapValues { AirableIdEntity(it.value.first, it.value.second, it.value.third) }

    val airablePathMap = mapOf(
        ME.INTERNET_RADIO to "/airable/radios",
        ME.PODCASTS to "/airable/feeds",
        ME.TIDAL to "/tidal",
        ME.QOBUZ to "",
        ME.DEEZER to "/deezer",
        ME.HIGHRESAUDIO to "/highresaudio",
    )

    val SEARCH_ENDPOINT = "/search"

    /**
     * Builds the entry row for a play source at index 0. For example, INTERNET_RADIO with root URL
     * R yields the id airable.radios/listing/index and the URL "R/airable/radios".
     */
    fun mapSourceToRootBrowseRow(
        rootUrl: String,
        source: PlaySourceEntity
    ): AirableBrowseRowEntity {
        return AirableBrowseRowEntity(
            id = rootIdMap.getValue(source.mediaType),
            index = 0,
            name = source.name,
            url = rootUrl + airablePathMap[source.mediaType]
        )
    }

    fun mapToBrowseRow(listId: AirableIdEntity, row: AirableBrowseRowEntity): BrowseRowEntity {
        return BrowseRowEntity(
            path = mapIdToRowPath(listId, row.id),
            index = row.index,
            type = mapIdToRowType(row.id),
            name = row.name,
            link = row.streamUrl,
            contentFormat = row.streamType,
            streamInfo = row.streamName,
            streamQuality = row.streamQuality,
            duration = row.duration,
            detail1 = row.detail1,
            detail2 = row.detail2,
            albumArtUrlSmall = row.albumArtUrls?.get(0),
            albumArtUrlMedium = row.albumArtUrls?.get(1),
            albumArtUrlLarge = row.albumArtUrls?.get(2),
            hasContextMenu = row.hasActions,
            disabled = getRowDisabled(row),
            info = row.info,
            tags = row.tags
        )
    }

    /**
     * A TRACK row is disabled when it has no stream URL, and a container-type row is disabled when
     * its URL is empty. Every other row type stays enabled.
     */
    private fun getRowDisabled(row: AirableBrowseRowEntity): Boolean {
        val type = mapIdToRowType(row.id)
        return if (type == BrowseRowEntityType.TRACK) {
            row.streamUrl == null
        } else if (type in BrowseRowEntityType.CONTAINER_TYPES) {
            row.url.isEmpty()
        } else {
            false
        }
    }

    /**
     * The size comes from the collection size when a collection is present, and otherwise from the
     * number of loaded entries.
     */
    fun mapToBrowseList(list: AirableBrowseListEntity): BrowseListEntity {
        return BrowseListEntity(
            path = mapIdToPath(list.id),
            title = list.title,
            size = list.collection?.size ?: list.entries.size,
            detail = list.detail,
            albumArtUrlSmall = list.albumArtUrls?.get(0),
            albumArtUrlMedium = list.albumArtUrls?.get(1),
            albumArtUrlLarge = list.albumArtUrls?.get(2),
            hasContextMenu = list.hasActions,
            info = list.info,
            tags = list.tags
        )
    }

    /**
     * Reverses mapIdToPath. Everything after the first colon must split into exactly three
     * segments, so "airable:tidal/listing/index" gives sType tidal, iType listing and id index.
     */
    fun mapPathToId(path: String): AirableIdEntity {
        val parts = path.substringAfter(":").split('/')
        if (parts.size != 3) throw IllegalArgumentException("Invalid airable path: $path")
        return AirableIdEntity(sType = parts[0], iType = parts[1], id = parts[2])
    }

    fun mapIdToPath(id: AirableIdEntity): String {
        return "airable:${id.sType}/${id.iType}/${id.id}"
    }

    /**
     * Needs a six-segment row path and returns only its first three segments, which identify the
     * list that holds the row.
     */
    fun mapPathToListId(path: String): AirableIdEntity {
        val parts = path.substringAfter(":").split('/')
        if (parts.size != 6) throw IllegalArgumentException("Invalid airable row path: $path")
        return AirableIdEntity(sType = parts[0], iType = parts[1], id = parts[2])
    }

    /**
     * Needs the same six-segment shape as mapPathToListId and returns the last three segments,
     * which identify the row.
     */
    fun mapPathToRowId(path: String): AirableIdEntity {
        val parts = path.substringAfter(":").split('/')
        if (parts.size != 6) throw IllegalArgumentException("Invalid airable row path: $path")
        return AirableIdEntity(sType = parts[3], iType = parts[4], id = parts[5])
    }

    /**
     * For example, list tidal/listing/index with row tidal/album/42 gives
     * "airable:tidal/listing/index/tidal/album/42".
     */
    fun mapIdToRowPath(listId: AirableIdEntity, id: AirableIdEntity): String {
        return "airable:${listId.sType}/${listId.iType}/${listId.id}/${id.sType}/${id.iType}/${id.id}"
    }

    fun mapSourceToSearchPath(rootUrl: String, source: PlaySourceEntity): String {
        return rootUrl + airablePathMap[source.mediaType] + SEARCH_ENDPOINT
    }

    /**
     * Builds a row path whose list part is the service's listing/index root. mapPathToListId then
     * returns sType/listing/index, and mapPathToRowId returns the given id unchanged.
     */
    fun mapIdToPathRedirect(id: AirableIdEntity): String {
        return "airable:${id.sType}/listing/index/${id.sType}/${id.iType}/${id.id}"
    }

    /**
     * The exact iType match is checked first. Only unknown iTypes fall through to the substring
     * checks on the id.
     */
    fun mapIdToRowType(id: AirableIdEntity): BrowseRowEntityType {
        return when (id.iType) {
            "radio" -> BrowseRowEntityType.TRACK
            "episode" -> BrowseRowEntityType.TRACK
            "feed.episode" -> BrowseRowEntityType.TRACK // podcast episode
            "track" -> BrowseRowEntityType.TRACK
            "album" -> BrowseRowEntityType.ALBUM
            "artist" -> BrowseRowEntityType.ARTIST
            "program" -> BrowseRowEntityType.FLOW
            "genre" -> BrowseRowEntityType.CONTAINER
            "sorting" -> BrowseRowEntityType.SORTING
            else -> {
                // some containers have the type encoded in the id
                if (id.id.contains('.')) {
                    // These checks run in order, so an id containing both "playlists" and "tracks"
                    // becomes PLAYLIST_CONTAINER. An id that has a dot but matches none of the
                    // words becomes CONTAINER.
                    if (id.id.contains("playlists")) {
                        BrowseRowEntityType.PLAYLIST_CONTAINER
                    } else if (id.id.contains("artists")) {
                        BrowseRowEntityType.ARTIST_CONTAINER
                    } else if (id.id.contains("albums")) {
                        BrowseRowEntityType.ALBUM_CONTAINER
                    } else if (id.id.contains("tracks")) {
                        BrowseRowEntityType.TRACK_CONTAINER
                    } else if (id.id.contains("programs")) {
                        BrowseRowEntityType.MIX_CONTAINER
                    } else {
                        BrowseRowEntityType.CONTAINER
                    }
                } else {
                    BrowseRowEntityType.CONTAINER
                }
            }
        }
    }
}

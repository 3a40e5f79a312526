/*
 * Rebuilds playlists from the cache, turning the stored album art string back into a list of URLs.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedPlaylist
import de.talnedex.musicnavigator.data.model.PlaylistEntity

object PlaylistEntityMapper {

    fun mapFromCached(playlist: CachedPlaylist): PlaylistEntity {
        return PlaylistEntity(
            id = playlist.id,
            name = playlist.name,
            size = playlist.size,
            albumArtUrl = parseAlbumArtUrl(playlist.albumArtUrl)
        )
    }

    /**
     * Splits on "; " and maps the literal text null to an empty string, so "a; null" gives ["a",
     * ""], and an empty input gives one empty entry.
     */
    private fun parseAlbumArtUrl(albumArtUrl: String): List<String> {
        return albumArtUrl.split("; ").map {
            var result = it
            if (it == "null") result = ""
            result
        }

    }
}

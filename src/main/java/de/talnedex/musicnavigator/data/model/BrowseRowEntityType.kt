/*
 * Classifies browse rows into kinds. A shared list groups the kinds that count as containers, so
 * callers can test membership instead of matching each kind.
 */
package de.talnedex.musicnavigator.data.model

enum class BrowseRowEntityType {
    UNKNOWN,
    CONTAINER,
    ALBUM_CONTAINER,
    ARTIST_CONTAINER,
    FAVORITE_CONTAINER,
    FLOW_CONTAINER,
    MIX_CONTAINER,
    PLAYLIST_CONTAINER,
    TRACK_CONTAINER,
    GENRE,
    ARTIST,
    ALBUM,
    TRACK,
    RADIO,
    CD_TRACK,
    SORTING,
    FLOW,
    PAGE_PREV,
    PAGE_NEXT,
    HIDDEN;

    companion object {
        /**
         * Besides every *_CONTAINER kind, this includes GENRE, ARTIST and ALBUM. It excludes FLOW,
         * SORTING, paging, HIDDEN and UNKNOWN.
         */
        val CONTAINER_TYPES = listOf(
            CONTAINER,
            ALBUM_CONTAINER,
            ARTIST_CONTAINER,
            FAVORITE_CONTAINER,
            FLOW_CONTAINER,
            MIX_CONTAINER,
            PLAYLIST_CONTAINER,
            TRACK_CONTAINER,
            GENRE,
            ARTIST,
            ALBUM
        )
    }
}

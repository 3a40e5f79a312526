/*
 * Kinds of rows a browse list can hold, from container kinds and playable items to sorting, paging
 * and hidden rows.
 */
package de.talnedex.musicnavigator.domain.model

enum class BrowseRowType {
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
    HIDDEN
}

package de.talnedex.musicnavigator.presentation.model

enum class BrowseRowViewType {
    UNKNOWN,
    CONTAINER,
    ALBUM_CONTAINER,
    ARTIST_CONTAINER,
    FAVORITE_CONTAINER,
    FLOW_CONTAINER,
    MIX_CONTAINER,
    PLAYLIST_CONTAINER,
    TRACK_CONTAINER,
    /**
     * GENRE, ARTIST and ALBUM are listed in CONTAINER_TYPES, not PLAYABLE_TYPES, so they behave as
     * list branches.
     */
    GENRE,
    ARTIST,
    ALBUM,
    TRACK,
    RADIO,
    CD_TRACK,
    SORTING,
    FLOW,
    // scrolling to previous list page
    PAGE_PREV,
    // scrolling to next list page
    PAGE_NEXT,
    /**
     * UNKNOWN, SORTING and HIDDEN belong to none of the groups below.
     */
    HIDDEN;

    companion object {
        // some groups
        // row is playable
        val PLAYABLE_TYPES = listOf(TRACK, RADIO, CD_TRACK, FLOW)
        // row is an "container" / list branch.
        val CONTAINER_TYPES = listOf(
            CONTAINER, ALBUM_CONTAINER, ARTIST_CONTAINER,
            FAVORITE_CONTAINER, FLOW_CONTAINER, MIX_CONTAINER,
            PLAYLIST_CONTAINER, TRACK_CONTAINER,
            GENRE, ARTIST, ALBUM,
        )
        val SCROLL_TYPES = listOf(PAGE_PREV, PAGE_NEXT)
    }
}

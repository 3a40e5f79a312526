/*
 * Icons for context menu actions. DEFAULT comes first, followed by icons for favorites, presets,
 * playlists, queue additions, album and artist links, filter and rescan.
 */
package de.talnedex.musicnavigator.presentation.model

enum class ContextActionIconView {
    DEFAULT,
    ADD_ALL_TO_PLAYLIST,
    ADD_TO_FAV,
    ADD_TO_PLAYLIST,
    ADD_TO_PRESETS,
    ADD_TRACK_NEXT,
    ADD_LIST_NEXT,
    DELETE_PLAYLIST,
    NEW_PLAYLIST,
    QUEUE_ADD_TRACK,
    QUEUE_ADD_LIST,
    REMOVE_FROM_FAV,
    REMOVE_FROM_PLAYLIST,
    REMOVE_FROM_PRESETS,
    RENAME_PLAYLIST,
    SHOW_ALBUM,
    SHOW_ARTIST,
    FILTER,
    RESCAN
}

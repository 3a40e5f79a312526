/*
 * String tags that name the fixed fragments; browse fragments instead get tags built from the
 * prefix.
 */
package de.talnedex.musicnavigator.presentation.model

object FragmentTags {
    const val BACKGROUND: String    = "background"
    const val SOURCES: String       = "sources_root"
    const val PLAYLISTS: String     = "playlists_root"
    const val FAVORITES: String     = "favorites"
    const val SEARCH: String        = "search"
    const val SETTINGS: String      = "settings"
    const val BROWSE_PREFIX: String = "browse_"
}

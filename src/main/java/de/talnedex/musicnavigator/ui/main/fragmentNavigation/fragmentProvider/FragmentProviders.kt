/*
 * Maps a fragment tag to the provider that builds that fragment, creating a new provider on every
 * call.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import timber.log.Timber

class FragmentProviders {

    companion object {
        fun get(fragmentTag: String): FragmentProvider {
            Timber.d("navigation fragmentProvider/get: $fragmentTag")

            // The first matching branch wins. "sources_root" and "playlists_root" must match
            // exactly and the others match by prefix, so "browse_albums" gives
            // BrowseFragmentProvider. Unknown tags throw IllegalArgumentException.
            return when {
                fragmentTag == "sources_root" -> SourcesFragmentProvider()
                fragmentTag.startsWith("browse_") -> BrowseFragmentProvider()
                fragmentTag == "playlists_root" -> PlaylistsFragmentProvider()
                fragmentTag.startsWith("background") -> BackgroundFragmentProvider()
                fragmentTag.startsWith("settings") -> SettingsFragmentProvider()
                fragmentTag.startsWith("favorites") -> FavoritesFragmentProvider()
                else -> throw IllegalArgumentException("Cant match provider with fragmentTag ${fragmentTag}")
            }
        }
    }
}

/*
 * Creates a PlaylistsFragment whose only argument is the row under "root_row", and depth is
 * ignored. A null row fails requireNotNull with IllegalArgumentException, and a row that is not
 * Parcelable fails the cast with ClassCastException.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.ui.main.playlists.PlaylistsFragment

class PlaylistsFragmentProvider : FragmentProvider() {

    override fun provideFragment(row: FragmentRow?, depth: Int): Fragment {
        requireNotNull(row) { "row == null!!!" }

        val bundle = Bundle().apply {
            putParcelable("root_row", row as Parcelable)
        }

        val fragment = PlaylistsFragment()
        fragment.arguments = bundle
        return fragment
    }
}

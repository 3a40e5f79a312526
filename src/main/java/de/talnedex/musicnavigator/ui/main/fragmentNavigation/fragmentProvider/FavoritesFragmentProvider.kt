/*
 * Creates a FavoritesFragment whose only argument is the row under "root_row"; depth is not passed
 * on. A null row throws IllegalArgumentException, and a row that is not Parcelable fails at the
 * cast.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.ui.main.favorites.FavoritesFragment

class FavoritesFragmentProvider : FragmentProvider() {

    override fun provideFragment(row: FragmentRow?, depth: Int): Fragment {
        requireNotNull(row) { "row == null!!!" }

        val bundle = Bundle().apply {
            putParcelable("root_row", row as Parcelable)
        }

        val fragment = FavoritesFragment()
        fragment.arguments = bundle
        return fragment
    }
}

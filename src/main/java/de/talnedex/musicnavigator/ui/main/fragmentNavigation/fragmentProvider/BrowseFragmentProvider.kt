/*
 * Builds the browse fragment for a BrowseRowView. The row's type picks a container or album browse
 * fragment, and the row and navigation depth reach that fragment as its "root_row" and "depth"
 * arguments.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.ui.browse.AlbumBrowseFragment
import de.talnedex.musicnavigator.ui.browse.BaseBrowseFragment
import de.talnedex.musicnavigator.ui.browse.ContainerBrowseFragment
import timber.log.Timber

class BrowseFragmentProvider : FragmentProvider() {

    override fun provideFragment(row: FragmentRow?, depth: Int): Fragment {
        // A null row, or a row of another FragmentRow type, fails here with
        // IllegalArgumentException before any fragment is created.
        requireNotNull(row) { "row == null!!!" }
        require(row is BrowseRowView) { "Can't provide Browse fragment for row type ${row::class.java}" }

        Timber.v("provideFragment: $row")

        // Branches are checked top to bottom, so a type listed both above and in PLAYABLE_TYPES
        // gets a fragment instead of the exception. Any type not matched falls back to the
        // container fragment.
        val fragment: BaseBrowseFragment = when {
            row.type == BrowseRowViewType.CONTAINER || row.type == BrowseRowViewType.SORTING -> ContainerBrowseFragment()
            row.type == BrowseRowViewType.ALBUM || row.type == BrowseRowViewType.ARTIST || row.type == BrowseRowViewType.GENRE -> AlbumBrowseFragment()
            row.type in BrowseRowViewType.PLAYABLE_TYPES -> throw IllegalArgumentException("Can't provide Browse fragment for row type ${row.type}")
            else -> ContainerBrowseFragment()
        }

        val bundle = Bundle().apply {
            putParcelable("root_row", row as Parcelable)
            putInt("depth", depth)
        }

        fragment.arguments = bundle
        return fragment
    }
}

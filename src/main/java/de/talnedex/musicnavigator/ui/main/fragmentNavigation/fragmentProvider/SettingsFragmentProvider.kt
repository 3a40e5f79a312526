/*
 * Chooses between the about screen and the settings screen for a settings folder row, and passes
 * the row and depth on as fragment arguments.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.presentation.model.SettingFolderView
import de.talnedex.musicnavigator.ui.settings.AboutFragment
import de.talnedex.musicnavigator.ui.settings.SettingsFragment
import timber.log.Timber

class SettingsFragmentProvider : FragmentProvider() {

    override fun provideFragment(row: FragmentRow?, depth: Int): Fragment {
        // Only null or a SettingFolderView is accepted, and anything else throws
        // IllegalArgumentException.
        require(row == null || row is SettingFolderView) { "Can't provide Settings fragment for row type ${row?.javaClass}" }

        Timber.v("provideFragment: $row")

        // A path ending in "about", such as "general/about", selects the about screen, which gets
        // only the depth. A null path falls through to SettingsFragment.
        if (row is SettingFolderView && row.path != null && row.path?.endsWith("about") == true) {
            return provideAboutFragment(depth)
        } else {
            val fragment = SettingsFragment()

            // With a null row the SettingsFragment gets no arguments at all, not even the depth.
            row?.let {
                val bundle = Bundle().apply {
                    putParcelable("root_row", row as Parcelable)
                    putInt("depth", depth)
                }

                fragment.arguments = bundle
            }

            return fragment
        }
    }

    private fun provideAboutFragment(level: Int): Fragment {
        val fragment = AboutFragment()
        val bundle = Bundle().apply {
            putInt("depth", level)
        }
        fragment.arguments = bundle
        return fragment
    }
}

package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.ui.main.BackgroundFragment

class BackgroundFragmentProvider : FragmentProvider() {

    /**
     * The background picks its variant from the tag it is added with, so no arguments are set.
     */
    override fun provideFragment(row: FragmentRow?, depth: Int): Fragment {
        return BackgroundFragment()
    }
}

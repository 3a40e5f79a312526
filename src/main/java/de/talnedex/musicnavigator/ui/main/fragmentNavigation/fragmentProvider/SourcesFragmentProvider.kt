package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.FragmentRow
import de.talnedex.musicnavigator.ui.main.sources.SourcesFragment

class SourcesFragmentProvider : FragmentProvider() {

    /**
     * The sources screen is the root of its stack and takes neither a row nor a depth.
     */
    override fun provideFragment(row: FragmentRow?, depth: Int): Fragment {
        return SourcesFragment()
    }
}

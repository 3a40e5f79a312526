/*
 * Base type for factories that turn an optional row and a navigation depth into a fragment.
 */
package de.talnedex.musicnavigator.ui.main.fragmentNavigation.fragmentProvider

import androidx.fragment.app.Fragment
import de.talnedex.musicnavigator.presentation.model.FragmentRow

abstract class FragmentProvider {
    abstract fun provideFragment(row: FragmentRow? = null, depth: Int): Fragment
}

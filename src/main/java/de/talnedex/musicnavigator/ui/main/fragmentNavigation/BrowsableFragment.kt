package de.talnedex.musicnavigator.ui.main.fragmentNavigation

import android.view.View
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.FragmentState

/**
 * A fragment of a FragmentStack whose position (state) and width are driven by the
 * FragmentStackRenderer.
 */
interface BrowsableFragment {

    fun getFragmentRoot(): View?

    fun getRootRow(): BrowseRowView?

    fun updateState(fullscreen: Boolean, state: FragmentState)

    fun executeAction(action: BrowsableFragmentAction)
}

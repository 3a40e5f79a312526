/*
 * Creates SourcesFragmentViewModel from the three play-source interactors handed to it, for use
 * with a ViewModelProvider.
 */
package de.talnedex.musicnavigator.presentation.main.sources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.source.GetActivePlaySource
import de.talnedex.musicnavigator.domain.interactor.source.GetPlaySources
import de.talnedex.musicnavigator.domain.interactor.source.SetPlaySources

class SourcesFragmentViewModelFactory(
    private val getPlaySources: GetPlaySources,
    private val setPlaySources: SetPlaySources,
    private val getActivePlaySource: GetActivePlaySource
) : ViewModelProvider.Factory {

    /**
     * Any class assignable from SourcesFragmentViewModel gets a new instance cast unchecked to T,
     * and every other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(SourcesFragmentViewModel::class.java))
            SourcesFragmentViewModel(getPlaySources, setPlaySources, getActivePlaySource) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")
}

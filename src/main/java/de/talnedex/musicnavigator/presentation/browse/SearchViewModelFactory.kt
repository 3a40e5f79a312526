/*
 * Creates SearchViewModel instances from the two injected search use cases. Each create call
 * builds a new model, which starts loading the search form from its init block.
 */
package de.talnedex.musicnavigator.presentation.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchForm
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchRow

import javax.inject.Inject

/**
 * [ViewModelProvider.Factory] for [SearchViewModel] instances.
 */
class SearchViewModelFactory @Inject constructor(
        private val getSearchForm: GetSearchForm,
        private val getSearchRow: GetSearchRow
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SearchViewModel or any supertype of it; any other class falls through to the
        // exception.
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(getSearchForm, getSearchRow) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}

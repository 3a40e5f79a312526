/*
 * Gives SearchFragment's subcomponent a SearchViewModelFactory built from the search-form and
 * search-row interactors, which Dagger resolves from the enclosing graph.
 */
package de.talnedex.musicnavigator.ui.injection.ui.browse

import dagger.Module
import dagger.Provides
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchForm
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchRow
import de.talnedex.musicnavigator.presentation.browse.SearchViewModelFactory

@Module
class SearchFragmentModule {

    /**
     * Unscoped, so each injection request builds a fresh factory.
     */
    @Provides
    fun providesSearchViewModelFactory(
        getSearchForm: GetSearchForm,
        getSearchRow: GetSearchRow
    ): SearchViewModelFactory {
        return SearchViewModelFactory(
            getSearchForm,
            getSearchRow
        )
    }
}

/*
 * Provides a SearchViewModelFactory built by SearchFragmentModule from a GetSearchForm and a
 * GetSearchRow. get() resolves both providers, the form first, and passes the results to the
 * static providesSearchViewModelFactory. That method calls the module and null-checks what it
 * returns.
 */
package de.talnedex.musicnavigator.ui.injection.ui.browse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchForm;
import de.talnedex.musicnavigator.domain.interactor.browse.search.GetSearchRow;
import de.talnedex.musicnavigator.presentation.browse.SearchViewModelFactory;

import javax.inject.Provider;

public final class SearchFragmentModule_ProvidesSearchViewModelFactoryFactory implements Factory<SearchViewModelFactory> {
  private final SearchFragmentModule module;

  private final Provider<GetSearchForm> getSearchFormProvider;

  private final Provider<GetSearchRow> getSearchRowProvider;

  public SearchFragmentModule_ProvidesSearchViewModelFactoryFactory(
      SearchFragmentModule module, Provider<GetSearchForm> getSearchFormProvider,
      Provider<GetSearchRow> getSearchRowProvider) {
    this.module = module;
    this.getSearchFormProvider = getSearchFormProvider;
    this.getSearchRowProvider = getSearchRowProvider;
  }

  @Override
  public SearchViewModelFactory get() {
    // Both inputs are fetched anew on each call and nothing is stored, so repeated get() calls
    // each invoke the module method again.
    return providesSearchViewModelFactory(module, getSearchFormProvider.get(), getSearchRowProvider.get());
  }

  public static SearchFragmentModule_ProvidesSearchViewModelFactoryFactory create(
      SearchFragmentModule module, Provider<GetSearchForm> getSearchFormProvider,
      Provider<GetSearchRow> getSearchRowProvider) {
    return new SearchFragmentModule_ProvidesSearchViewModelFactoryFactory(module, getSearchFormProvider, getSearchRowProvider);
  }

  public static SearchViewModelFactory providesSearchViewModelFactory(
      SearchFragmentModule instance, GetSearchForm getSearchForm, GetSearchRow getSearchRow) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSearchViewModelFactory(getSearchForm, getSearchRow), "Cannot return null from a non-@Nullable @Provides method");
  }
}

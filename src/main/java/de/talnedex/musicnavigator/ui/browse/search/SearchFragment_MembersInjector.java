/*
 * Injects a SearchFragment, which the call to DaggerAppCompatDialogFragment's injector shows to be
 * a subtype of that class. The Android injector is set first, then searchViewModelFactory.
 */
package de.talnedex.musicnavigator.ui.browse.search;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.browse.SearchViewModelFactory;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Its get() runs only inside injectMembers, once per fragment injected.
   */
  private final Provider<SearchViewModelFactory> searchViewModelFactoryProvider;

  public SearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.searchViewModelFactoryProvider = searchViewModelFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SearchViewModelFactory> searchViewModelFactoryProvider) {
    return new SearchFragment_MembersInjector(androidInjectorProvider, searchViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // The dialog base class's injector is used here, not DaggerFragment's, because the fragment is
    // a dialog.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSearchViewModelFactory(instance, searchViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so it needs package or wider visibility; a later call replaces the
   * value.
   */
  public static void injectSearchViewModelFactory(
      SearchFragment instance, SearchViewModelFactory searchViewModelFactory) {
    instance.searchViewModelFactory = searchViewModelFactory;
  }
}

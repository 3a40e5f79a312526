/*
 * Fills the three injectable fields of a FavoritesFragment: injectMembers pulls the Android
 * injector for the DaggerFragment base, the browse view model factory and the adapter from their
 * providers, in that order, and writes each straight into the instance.
 */
package de.talnedex.musicnavigator.ui.main.favorites;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider;

  /**
   * The adapter also comes from a provider; whether each fragment gets its own adapter depends on
   * the binding's scope, since get() is called once per injection.
   */
  private final Provider<FavoritesBrowseAdapter> adapterProvider;

  public FavoritesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<FavoritesBrowseAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.browseFragmentViewModelFactoryProvider = browseFragmentViewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<FavoritesBrowseAdapter> adapterProvider) {
    return new FavoritesFragment_MembersInjector(androidInjectorProvider, browseFragmentViewModelFactoryProvider, adapterProvider);
  }

  /**
   * A provider that throws stops the sequence and leaves later fields unset; a second call
   * replaces every field with new get() results.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBrowseFragmentViewModelFactory(instance, browseFragmentViewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectBrowseFragmentViewModelFactory(
      FavoritesFragment instance, BrowseFragmentViewModelFactory browseFragmentViewModelFactory) {
    instance.browseFragmentViewModelFactory = browseFragmentViewModelFactory;
  }

  /**
   * Direct field write with no null check; the adapter field must stay visible to this package.
   */
  public static void injectAdapter(FavoritesFragment instance, FavoritesBrowseAdapter adapter) {
    instance.adapter = adapter;
  }
}

/*
 * Fills an AlbumBrowseFragment's injected fields from four providers, top of the class hierarchy
 * first: the DaggerFragment Android injector, then the BaseBrowseFragment view model factory, then
 * its own themeUtils and adapter. The inherited fields are written through the other injectors'
 * static methods, and the own fields are assigned directly, so none of them can be private.
 */
package de.talnedex.musicnavigator.ui.browse;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;
import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class AlbumBrowseFragment_MembersInjector implements MembersInjector<AlbumBrowseFragment> {
  /**
   * Providers are held unresolved; each is asked once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider;

  private final Provider<ThemeUtils> themeUtilsProvider;

  private final Provider<AlbumBrowseAdapter> adapterProvider;

  public AlbumBrowseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<ThemeUtils> themeUtilsProvider, Provider<AlbumBrowseAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.browseFragmentViewModelFactoryProvider = browseFragmentViewModelFactoryProvider;
    this.themeUtilsProvider = themeUtilsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AlbumBrowseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<ThemeUtils> themeUtilsProvider, Provider<AlbumBrowseAdapter> adapterProvider) {
    return new AlbumBrowseFragment_MembersInjector(androidInjectorProvider, browseFragmentViewModelFactoryProvider, themeUtilsProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AlbumBrowseFragment instance) {
    // Passing the fragment to DaggerFragment_MembersInjector and
    // BaseBrowseFragment_MembersInjector compiles only because AlbumBrowseFragment is a subtype of
    // both classes.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseBrowseFragment_MembersInjector.injectBrowseFragmentViewModelFactory(instance, browseFragmentViewModelFactoryProvider.get());
    injectThemeUtils(instance, themeUtilsProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static and provider-free, so it can be called with a ready ThemeUtils.
   */
  public static void injectThemeUtils(AlbumBrowseFragment instance, ThemeUtils themeUtils) {
    instance.themeUtils = themeUtils;
  }

  /**
   * Overwrites any adapter already set; nothing here checks for null.
   */
  public static void injectAdapter(AlbumBrowseFragment instance, AlbumBrowseAdapter adapter) {
    instance.adapter = adapter;
  }
}

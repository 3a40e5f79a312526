/*
 * Injects a BaseBrowseFragment with the Android injector inherited from DaggerFragment first, then
 * browseFragmentViewModelFactory. Subclass injectors call injectBrowseFragmentViewModelFactory
 * directly rather than using this class.
 */
package de.talnedex.musicnavigator.ui.browse;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;

import javax.inject.Provider;

public final class BaseBrowseFragment_MembersInjector implements MembersInjector<BaseBrowseFragment> {
  /**
   * Kept as providers and resolved at injectMembers time, so each injected fragment gets whatever
   * the providers return then.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider;

  public BaseBrowseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.browseFragmentViewModelFactoryProvider = browseFragmentViewModelFactoryProvider;
  }

  public static MembersInjector<BaseBrowseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider) {
    return new BaseBrowseFragment_MembersInjector(androidInjectorProvider, browseFragmentViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBrowseFragment instance) {
    // The base DaggerFragment field comes first, matching the class hierarchy from the top down.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBrowseFragmentViewModelFactory(instance, browseFragmentViewModelFactoryProvider.get());
  }

  /**
   * Also called by the AlbumBrowseFragment and ContainerBrowseFragment injectors for their
   * inherited field; it assigns the field directly.
   */
  public static void injectBrowseFragmentViewModelFactory(
      BaseBrowseFragment instance, BrowseFragmentViewModelFactory browseFragmentViewModelFactory) {
    instance.browseFragmentViewModelFactory = browseFragmentViewModelFactory;
  }
}

/*
 * Fills the three injectable fields of a PlaylistsFragment: the Android injector for the
 * DaggerFragment base, the browse view model factory and the playlist adapter, each taken from its
 * provider and written directly into the instance by injectMembers.
 */
package de.talnedex.musicnavigator.ui.main.playlists;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.talnedex.musicnavigator.presentation.browse.BrowseFragmentViewModelFactory;

import javax.inject.Provider;

public final class PlaylistsFragment_MembersInjector implements MembersInjector<PlaylistsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider;

  /**
   * get() on this provider runs once per injection, so the binding's scope alone decides whether
   * fragments share an adapter.
   */
  private final Provider<PlaylistBrowseAdapter> adapterProvider;

  public PlaylistsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<PlaylistBrowseAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.browseFragmentViewModelFactoryProvider = browseFragmentViewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PlaylistsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BrowseFragmentViewModelFactory> browseFragmentViewModelFactoryProvider,
      Provider<PlaylistBrowseAdapter> adapterProvider) {
    return new PlaylistsFragment_MembersInjector(androidInjectorProvider, browseFragmentViewModelFactoryProvider, adapterProvider);
  }

  /**
   * Order is base-class injector, factory, adapter; if a get() throws, the fields after it stay
   * unset, and calling this again overwrites all three.
   */
  @Override
  public void injectMembers(PlaylistsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBrowseFragmentViewModelFactory(instance, browseFragmentViewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectBrowseFragmentViewModelFactory(
      PlaylistsFragment instance, BrowseFragmentViewModelFactory browseFragmentViewModelFactory) {
    instance.browseFragmentViewModelFactory = browseFragmentViewModelFactory;
  }

  /**
   * Writes the field with no null check; it must stay visible to this package for the direct write
   * to compile.
   */
  public static void injectAdapter(PlaylistsFragment instance, PlaylistBrowseAdapter adapter) {
    instance.adapter = adapter;
  }
}

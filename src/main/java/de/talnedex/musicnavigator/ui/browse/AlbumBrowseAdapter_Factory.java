/*
 * Builds AlbumBrowseAdapter objects that depend on ThemeUtils obtained through a Provider.
 * create() wraps the provider in a new factory, and each get() fetches ThemeUtils and constructs a
 * new adapter.
 */
package de.talnedex.musicnavigator.ui.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class AlbumBrowseAdapter_Factory implements Factory<AlbumBrowseAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public AlbumBrowseAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public AlbumBrowseAdapter get() {
    // Every call yields a distinct adapter, even when the provider returns the same ThemeUtils.
    return newInstance(themeUtilsProvider.get());
  }

  public static AlbumBrowseAdapter_Factory create(Provider<ThemeUtils> themeUtilsProvider) {
    return new AlbumBrowseAdapter_Factory(themeUtilsProvider);
  }

  public static AlbumBrowseAdapter newInstance(ThemeUtils themeUtils) {
    return new AlbumBrowseAdapter(themeUtils);
  }
}

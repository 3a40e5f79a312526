/*
 * Creates PlaylistBrowseAdapter instances for Dagger. Each get call takes a ThemeUtils from the
 * stored provider and passes it to the adapter's constructor, and no adapter is kept, so every
 * request returns a new one.
 */
package de.talnedex.musicnavigator.ui.main.playlists;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class PlaylistBrowseAdapter_Factory implements Factory<PlaylistBrowseAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public PlaylistBrowseAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public PlaylistBrowseAdapter get() {
    return newInstance(themeUtilsProvider.get());
  }

  public static PlaylistBrowseAdapter_Factory create(Provider<ThemeUtils> themeUtilsProvider) {
    return new PlaylistBrowseAdapter_Factory(themeUtilsProvider);
  }

  /**
   * Static so an adapter can be built from a ThemeUtils in hand, skipping the provider.
   */
  public static PlaylistBrowseAdapter newInstance(ThemeUtils themeUtils) {
    return new PlaylistBrowseAdapter(themeUtils);
  }
}

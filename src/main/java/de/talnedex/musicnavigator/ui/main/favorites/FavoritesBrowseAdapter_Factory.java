/*
 * Creates FavoritesBrowseAdapter instances for Dagger. Each get call takes a ThemeUtils from the
 * stored provider and passes it to the adapter's constructor, and no adapter is kept, so every
 * request returns a new one.
 */
package de.talnedex.musicnavigator.ui.main.favorites;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class FavoritesBrowseAdapter_Factory implements Factory<FavoritesBrowseAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public FavoritesBrowseAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public FavoritesBrowseAdapter get() {
    return newInstance(themeUtilsProvider.get());
  }

  /**
   * Only wraps the ThemeUtils provider; no ThemeUtils is fetched until get runs.
   */
  public static FavoritesBrowseAdapter_Factory create(Provider<ThemeUtils> themeUtilsProvider) {
    return new FavoritesBrowseAdapter_Factory(themeUtilsProvider);
  }

  public static FavoritesBrowseAdapter newInstance(ThemeUtils themeUtils) {
    return new FavoritesBrowseAdapter(themeUtils);
  }
}

/*
 * Produces SourcesAdapter objects for Dagger. get fetches a ThemeUtils from the stored provider on
 * each call and constructs a new adapter with it, so adapters are never reused by this factory.
 */
package de.talnedex.musicnavigator.ui.main.sources;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class SourcesAdapter_Factory implements Factory<SourcesAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public SourcesAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public SourcesAdapter get() {
    return newInstance(themeUtilsProvider.get());
  }

  /**
   * Stores the provider only; the ThemeUtils lookup is deferred until get.
   */
  public static SourcesAdapter_Factory create(Provider<ThemeUtils> themeUtilsProvider) {
    return new SourcesAdapter_Factory(themeUtilsProvider);
  }

  public static SourcesAdapter newInstance(ThemeUtils themeUtils) {
    return new SourcesAdapter(themeUtils);
  }
}

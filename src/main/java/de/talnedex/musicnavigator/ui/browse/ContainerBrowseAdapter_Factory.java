/*
 * Builds ContainerBrowseAdapter objects that need a ThemeUtils, which comes from an injected
 * Provider. create() wraps that provider in a new factory, and each get() fetches ThemeUtils and
 * constructs a new adapter.
 */
package de.talnedex.musicnavigator.ui.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class ContainerBrowseAdapter_Factory implements Factory<ContainerBrowseAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public ContainerBrowseAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public ContainerBrowseAdapter get() {
    // A new adapter is made on every call, while ThemeUtils sharing depends on the provider's
    // binding.
    return newInstance(themeUtilsProvider.get());
  }

  public static ContainerBrowseAdapter_Factory create(Provider<ThemeUtils> themeUtilsProvider) {
    return new ContainerBrowseAdapter_Factory(themeUtilsProvider);
  }

  public static ContainerBrowseAdapter newInstance(ThemeUtils themeUtils) {
    return new ContainerBrowseAdapter(themeUtils);
  }
}

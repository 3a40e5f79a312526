/*
 * Builds SetupDeviceSourcesAdapter objects that need a ThemeUtils from an injected Provider.
 * create() stores the provider in a new factory, and each get() asks the provider for ThemeUtils
 * before constructing a new adapter.
 */
package de.talnedex.musicnavigator.ui.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.ui.ThemeUtils;

import javax.inject.Provider;

public final class SetupDeviceSourcesAdapter_Factory
    implements Factory<SetupDeviceSourcesAdapter> {
  private final Provider<ThemeUtils> themeUtilsProvider;

  public SetupDeviceSourcesAdapter_Factory(Provider<ThemeUtils> themeUtilsProvider) {
    this.themeUtilsProvider = themeUtilsProvider;
  }

  @Override
  public SetupDeviceSourcesAdapter get() {
    // The adapter is never cached, and whether ThemeUtils is shared rests on the provider's
    // binding.
    return newInstance(themeUtilsProvider.get());
  }

  public static SetupDeviceSourcesAdapter_Factory create(
      Provider<ThemeUtils> themeUtilsProvider) {
    return new SetupDeviceSourcesAdapter_Factory(themeUtilsProvider);
  }

  public static SetupDeviceSourcesAdapter newInstance(ThemeUtils themeUtils) {
    return new SetupDeviceSourcesAdapter(themeUtils);
  }
}

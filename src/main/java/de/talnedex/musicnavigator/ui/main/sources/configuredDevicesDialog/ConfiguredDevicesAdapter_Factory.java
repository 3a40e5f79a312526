/*
 * Makes ConfiguredDevicesAdapter objects, which need no dependencies. For that reason the factory
 * is kept as one shared instance, while each get call still builds a new adapter.
 */
package de.talnedex.musicnavigator.ui.main.sources.configuredDevicesDialog;

import dagger.internal.Factory;

public final class ConfiguredDevicesAdapter_Factory implements Factory<ConfiguredDevicesAdapter> {
  @Override
  public ConfiguredDevicesAdapter get() {
    return newInstance();
  }

  public static ConfiguredDevicesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfiguredDevicesAdapter newInstance() {
    return new ConfiguredDevicesAdapter();
  }

  /**
   * This holder creates the single factory only when create first touches it, relying on JVM class
   * initialization, which runs once.
   */
  private static final class InstanceHolder {
    private static final ConfiguredDevicesAdapter_Factory INSTANCE = new ConfiguredDevicesAdapter_Factory();
  }
}

/*
 * Builds the DeviceSettingsRepository from a DeviceRepository, a DeviceSettingsCache and a
 * MicrocontrollerTunnel, passed to the DataModule's provide method. The DeviceRepository comes
 * from the DeviceRepository factory in this package, so resolving this binding can first build
 * that repository. Providers are stored at construction and asked only inside get.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceSettingsCache;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceSettingsRepository> {
  private final DataModule module;

  /**
   * Supplies the value produced by the DeviceRepository factory; calling get here triggers that
   * provider each time.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceSettingsCache> settingsCacheProvider;

  private final Provider<MicrocontrollerTunnel> tunnelProvider;

  public DataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceSettingsCache> settingsCacheProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsCacheProvider = settingsCacheProvider;
    this.tunnelProvider = tunnelProvider;
  }

  @Override
  public DeviceSettingsRepository get() {
    return provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), settingsCacheProvider.get(), tunnelProvider.get());
  }

  public static DataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceSettingsCache> settingsCacheProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider) {
    return new DataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, settingsCacheProvider, tunnelProvider);
  }

  /**
   * A null result from the module is replaced by a NullPointerException with the given message, so
   * callers never receive null.
   */
  public static DeviceSettingsRepository provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, DeviceRepository deviceRepository,
      DeviceSettingsCache deviceSettingsCache, MicrocontrollerTunnel microcontrollerTunnel) {
    return Preconditions.checkNotNull(instance.provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoRelease(deviceRepository, deviceSettingsCache, microcontrollerTunnel), "Cannot return null from a non-@Nullable @Provides method");
  }
}

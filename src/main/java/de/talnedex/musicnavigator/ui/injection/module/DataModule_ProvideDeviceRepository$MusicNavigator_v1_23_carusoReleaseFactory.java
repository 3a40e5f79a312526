/*
 * Builds the DeviceRepository from two tunnels (microcontroller and streaming client), a REST API,
 * a device cache and the app settings repository. It passes them to the DataModule's provide
 * method. Its product is consumed by both the DeviceBrowseSource factory and the
 * DeviceSettingsRepository factory in this package. Each get asks the providers anew, so any
 * sharing of one DeviceRepository between those consumers comes from how the provider for it is
 * scoped, not from this factory.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceCache;
import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.StreamingClientTunnel;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRepository> {
  private final DataModule module;

  /**
   * Its value is passed as the parameter named deviceRemote in the static provide method; the
   * names differ but the position matches.
   */
  private final Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider;

  private final Provider<StreamingClientTunnel> streamingClientTunnelProvider;

  private final Provider<DeviceRestApi> deviceRestApiProvider;

  private final Provider<DeviceCache> deviceCacheProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public DataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider,
      Provider<StreamingClientTunnel> streamingClientTunnelProvider,
      Provider<DeviceRestApi> deviceRestApiProvider, Provider<DeviceCache> deviceCacheProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.module = module;
    this.microcontrollerTunnelProvider = microcontrollerTunnelProvider;
    this.streamingClientTunnelProvider = streamingClientTunnelProvider;
    this.deviceRestApiProvider = deviceRestApiProvider;
    this.deviceCacheProvider = deviceCacheProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository$MusicNavigator_v1_23_carusoRelease(module, microcontrollerTunnelProvider.get(), streamingClientTunnelProvider.get(), deviceRestApiProvider.get(), deviceCacheProvider.get(), appSettingsRepositoryProvider.get());
  }

  /**
   * Only wraps the constructor and resolves no provider.
   */
  public static DataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<MicrocontrollerTunnel> microcontrollerTunnelProvider,
      Provider<StreamingClientTunnel> streamingClientTunnelProvider,
      Provider<DeviceRestApi> deviceRestApiProvider, Provider<DeviceCache> deviceCacheProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new DataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, microcontrollerTunnelProvider, streamingClientTunnelProvider, deviceRestApiProvider, deviceCacheProvider, appSettingsRepositoryProvider);
  }

  /**
   * The parameter names here (deviceRemote, streamingClientRemote, deviceRestApiRemote) differ
   * from the field names, but the types fix the order. A null result is rejected by checkNotNull,
   * which throws a NullPointerException with the message below.
   */
  public static DeviceRepository provideDeviceRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, MicrocontrollerTunnel deviceRemote,
      StreamingClientTunnel streamingClientRemote, DeviceRestApi deviceRestApiRemote,
      DeviceCache deviceCache, AppSettingsRepository appSettingsRepository) {
    return Preconditions.checkNotNull(instance.provideDeviceRepository$MusicNavigator_v1_23_carusoRelease(deviceRemote, streamingClientRemote, deviceRestApiRemote, deviceCache, appSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

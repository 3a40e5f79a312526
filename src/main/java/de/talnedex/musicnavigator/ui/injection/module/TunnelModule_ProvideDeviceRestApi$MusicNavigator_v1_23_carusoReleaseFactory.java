/*
 * Turns a DeviceRestApiService into a DeviceRestApi by calling TunnelModule's
 * provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease. The input type is what
 * TunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory yields.
 * DeviceRestApi is in turn a dependency of the RestSourceRepository and MainUsbBrowseSource
 * factories.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;

import javax.inject.Provider;

public final class TunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRestApi> {
  private final TunnelModule module;

  private final Provider<DeviceRestApiService> deviceRestApiServiceProvider;

  public TunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory(
      TunnelModule module,
      Provider<DeviceRestApiService> deviceRestApiServiceProvider) {
    this.module = module;
    this.deviceRestApiServiceProvider = deviceRestApiServiceProvider;
  }

  @Override
  public DeviceRestApi get() {
    // The service is resolved before the module call, so if the provider throws, the module is
    // never invoked.
    return provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease(module, deviceRestApiServiceProvider.get());
  }

  public static TunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory create(
      TunnelModule module,
      Provider<DeviceRestApiService> deviceRestApiServiceProvider) {
    return new TunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRestApiServiceProvider);
  }

  public static DeviceRestApi provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease(
      TunnelModule instance, DeviceRestApiService deviceRestApiService) {
    return Preconditions.checkNotNull(instance.provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease(deviceRestApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

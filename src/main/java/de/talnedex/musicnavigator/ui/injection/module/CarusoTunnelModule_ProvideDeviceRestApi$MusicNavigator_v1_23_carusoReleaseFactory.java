/*
 * Supplies a DeviceRestApi by passing a DeviceRestApiService to CarusoTunnelModule's
 * provideDeviceRestApi. The only dependency comes through a Provider stored at construction. get()
 * resolves it on each call and routes it through the static helper, which turns a null result from
 * the module into a NullPointerException with the message shown.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;

import javax.inject.Provider;

public final class CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRestApi> {
  private final CarusoTunnelModule module;

  private final Provider<DeviceRestApiService> deviceRestApiServiceProvider;

  public CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<DeviceRestApiService> deviceRestApiServiceProvider) {
    this.module = module;
    this.deviceRestApiServiceProvider = deviceRestApiServiceProvider;
  }

  @Override
  public DeviceRestApi get() {
    // Because the service is resolved inside get(), every DeviceRestApi produced here is built
    // from whatever the Provider returns at that moment.
    return provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease(module, deviceRestApiServiceProvider.get());
  }

  public static CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<DeviceRestApiService> deviceRestApiServiceProvider) {
    return new CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRestApiServiceProvider);
  }

  /**
   * Lets a caller that already has a resolved service skip the factory instance.
   */
  public static DeviceRestApi provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, DeviceRestApiService deviceRestApiService) {
    return Preconditions.checkNotNull(instance.provideDeviceRestApi$MusicNavigator_v1_23_carusoRelease(deviceRestApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

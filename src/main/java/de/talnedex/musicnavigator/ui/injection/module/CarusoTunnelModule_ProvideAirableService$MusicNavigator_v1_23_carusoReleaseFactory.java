/*
 * Supplies a DeviceRestApiService by passing an OkHttpClient to CarusoTunnelModule's
 * provideAirableService method. On every call, get() fetches the client from its Provider and
 * routes it through the static helper, which turns a null result into a NullPointerException.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRestApiService> {
  private final CarusoTunnelModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DeviceRestApiService get() {
    // The client is fetched again on every call. Whether it is the same instance each time depends
    // on the Provider passed in.
    return provideAirableService$MusicNavigator_v1_23_carusoRelease(module, okHttpClientProvider.get());
  }

  public static CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory(module, okHttpClientProvider);
  }

  /**
   * Usable without a factory instance when an OkHttpClient is already at hand.
   */
  public static DeviceRestApiService provideAirableService$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideAirableService$MusicNavigator_v1_23_carusoRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

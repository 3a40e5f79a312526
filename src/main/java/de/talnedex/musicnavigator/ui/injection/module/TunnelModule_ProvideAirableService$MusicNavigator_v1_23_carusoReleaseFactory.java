/*
 * Produces a DeviceRestApiService, not an AirableService, by passing an OkHttpClient to
 * TunnelModule's provideAirableService$MusicNavigator_v1_23_carusoRelease. That bound type is the
 * only dependency of TunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory.
 * The static helper rejects a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRestApiService> {
  private final TunnelModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory(
      TunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DeviceRestApiService get() {
    // Resolves the client first and then calls the module; nothing is kept between calls.
    return provideAirableService$MusicNavigator_v1_23_carusoRelease(module, okHttpClientProvider.get());
  }

  public static TunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory create(
      TunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new TunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory(module, okHttpClientProvider);
  }

  public static DeviceRestApiService provideAirableService$MusicNavigator_v1_23_carusoRelease(
      TunnelModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideAirableService$MusicNavigator_v1_23_carusoRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

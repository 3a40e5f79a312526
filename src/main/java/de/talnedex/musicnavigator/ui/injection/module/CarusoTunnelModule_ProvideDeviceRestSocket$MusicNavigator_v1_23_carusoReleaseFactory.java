/*
 * Supplies a DeviceRestSocket by passing an OkHttpClient to CarusoTunnelModule's
 * provideDeviceRestSocket. On each call, get() fetches the client from its Provider and hands it
 * to the static helper. The helper calls the module and throws a NullPointerException rather than
 * returning null.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceRestSocket;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CarusoTunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRestSocket> {
  private final CarusoTunnelModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CarusoTunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoTunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DeviceRestSocket get() {
    // Nothing is cached: two get() calls make two module calls, each with its own fetch of the
    // client.
    return provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease(module, okHttpClientProvider.get());
  }

  public static CarusoTunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoTunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CarusoTunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory(module, okHttpClientProvider);
  }

  /**
   * Static so that a caller already holding an OkHttpClient can use it without constructing the
   * factory.
   */
  public static DeviceRestSocket provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease(
      CarusoTunnelModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

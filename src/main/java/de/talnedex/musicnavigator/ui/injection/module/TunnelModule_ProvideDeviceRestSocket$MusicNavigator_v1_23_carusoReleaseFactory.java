/*
 * Produces a DeviceRestSocket from an OkHttpClient through TunnelModule's
 * provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease. It takes the same dependency type as
 * the DeviceRestApiService factory. Its result is one of the seven inputs of the
 * MainUsbBrowseSource factory.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.DeviceRestSocket;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceRestSocket> {
  private final TunnelModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public TunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory(
      TunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DeviceRestSocket get() {
    // Resolves the client and calls the module on every invocation, with no caching in this class.
    return provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease(module, okHttpClientProvider.get());
  }

  public static TunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory create(
      TunnelModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new TunnelModule_ProvideDeviceRestSocket$MusicNavigator_v1_23_carusoReleaseFactory(module, okHttpClientProvider);
  }

  public static DeviceRestSocket provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease(
      TunnelModule instance, OkHttpClient okHttpClient) {
    // checkNotNull throws NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceRestSocket$MusicNavigator_v1_23_carusoRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

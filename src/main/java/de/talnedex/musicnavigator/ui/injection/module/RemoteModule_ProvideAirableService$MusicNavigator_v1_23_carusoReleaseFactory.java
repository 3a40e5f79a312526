/*
 * Creates an AirableService from an OkHttpClient through RemoteModule's
 * provideAirableService$MusicNavigator_v1_23_carusoRelease. The client type matches what
 * RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory returns. Which
 * provider is actually passed in is up to the caller of create() or the constructor.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.remote.airable.AirableService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AirableService> {
  private final RemoteModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory(
      RemoteModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AirableService get() {
    // Resolves the client first and then builds the service, and each call repeats both steps.
    return provideAirableService$MusicNavigator_v1_23_carusoRelease(module, okHttpClientProvider.get());
  }

  public static RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory create(
      RemoteModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory(module, okHttpClientProvider);
  }

  public static AirableService provideAirableService$MusicNavigator_v1_23_carusoRelease(
      RemoteModule instance, OkHttpClient okHttpClient) {
    // A null from the module method becomes a NullPointerException here instead of a null
    // AirableService handed to callers.
    return Preconditions.checkNotNull(instance.provideAirableService$MusicNavigator_v1_23_carusoRelease(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces an OkHttpClient from an HttpLoggingInterceptor through RemoteModule's
 * provideOkHttpClient$MusicNavigator_v1_23_carusoRelease. Its input type matches the interceptor
 * factory's output. Its output type is what the AirableService, DeviceRestApiService and
 * DeviceRestSocket factories take, though the actual wiring is set by whoever constructs these
 * factories.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<OkHttpClient> {
  private final RemoteModule module;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory(
      RemoteModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks the interceptor provider and the module again. Whether clients are shared
    // depends on that module method and on any caching placed around this factory.
    return provideOkHttpClient$MusicNavigator_v1_23_carusoRelease(module, httpLoggingInterceptorProvider.get());
  }

  public static RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory create(
      RemoteModule module,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory(module, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient$MusicNavigator_v1_23_carusoRelease(
      RemoteModule instance, HttpLoggingInterceptor httpLoggingInterceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient$MusicNavigator_v1_23_carusoRelease(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

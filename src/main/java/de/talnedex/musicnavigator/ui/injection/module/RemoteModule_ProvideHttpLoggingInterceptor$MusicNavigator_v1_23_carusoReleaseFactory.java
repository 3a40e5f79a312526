/*
 * Supplies an HttpLoggingInterceptor from RemoteModule's no-argument
 * provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoRelease; the module is its only state,
 * and both get() and the static helper return the module's result after a non-null check.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<HttpLoggingInterceptor> {
  private final RemoteModule module;

  public RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory(
      RemoteModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // With no dependencies to resolve, each call is a single module call, and any setup of the
    // interceptor happens inside that method.
    return provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoRelease(module);
  }

  public static RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory create(
      RemoteModule module) {
    return new RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoRelease(
      RemoteModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

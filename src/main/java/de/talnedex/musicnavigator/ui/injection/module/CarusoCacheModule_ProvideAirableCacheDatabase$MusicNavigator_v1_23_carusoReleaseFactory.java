/*
 * Produces the cache database from the Application object. get resolves the Application through
 * its provider and hands it, with the stored module instance, to the static provide method, which
 * calls the module and refuses a null result. create mirrors the constructor, and neither
 * validates its arguments, so a null provider shows up only when get runs.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AirableCacheDatabase> {
  private final CarusoCacheModule module;

  private final Provider<Application> applicationProvider;

  public CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AirableCacheDatabase get() {
    return provideAirableCacheDatabase$MusicNavigator_v1_23_carusoRelease(module, applicationProvider.get());
  }

  public static CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    return new CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory(module, applicationProvider);
  }

  public static AirableCacheDatabase provideAirableCacheDatabase$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, Application application) {
    // The checkNotNull wrapper turns a null database from the module into an immediate
    // NullPointerException at this point.
    return Preconditions.checkNotNull(instance.provideAirableCacheDatabase$MusicNavigator_v1_23_carusoRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the PlaylistDatabase that the PlaylistCache factory depends on, resolving the
 * Application through applicationProvider and letting the module build the database from it. The
 * static helper performs the module call and the null check, while get only adds the provider
 * lookup, and the factory itself keeps no database.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.PlaylistDatabase;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaylistDatabase> {
  private final CarusoCacheModule module;

  private final Provider<Application> applicationProvider;

  public CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlaylistDatabase get() {
    return providePlaylistDatabase$MusicNavigator_v1_23_carusoRelease(module, applicationProvider.get());
  }

  public static CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    return new CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory(module, applicationProvider);
  }

  public static PlaylistDatabase providePlaylistDatabase$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, Application application) {
    // A null database from the module causes a NullPointerException here instead of reaching the
    // PlaylistCache factory.
    return Preconditions.checkNotNull(instance.providePlaylistDatabase$MusicNavigator_v1_23_carusoRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

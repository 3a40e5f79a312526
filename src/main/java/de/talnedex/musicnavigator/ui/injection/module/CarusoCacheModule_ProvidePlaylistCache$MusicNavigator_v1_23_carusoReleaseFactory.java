/*
 * Returns a PlaylistCache that the module builds from a PlaylistDatabase, which get requests from
 * databaseProvider on every call before delegating to the static helper. That helper throws
 * NullPointerException with its message if the module yields null, so callers never receive a null
 * cache.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.PlaylistDatabase;
import de.talnedex.musicnavigator.data.repository.PlaylistCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaylistCache> {
  private final CarusoCacheModule module;

  private final Provider<PlaylistDatabase> databaseProvider;

  public CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<PlaylistDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaylistCache get() {
    // If the database provider throws, the module method is never reached and no cache is created.
    return providePlaylistCache$MusicNavigator_v1_23_carusoRelease(module, databaseProvider.get());
  }

  public static CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<PlaylistDatabase> databaseProvider) {
    return new CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory(module, databaseProvider);
  }

  public static PlaylistCache providePlaylistCache$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, PlaylistDatabase playlistDatabase) {
    return Preconditions.checkNotNull(instance.providePlaylistCache$MusicNavigator_v1_23_carusoRelease(playlistDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

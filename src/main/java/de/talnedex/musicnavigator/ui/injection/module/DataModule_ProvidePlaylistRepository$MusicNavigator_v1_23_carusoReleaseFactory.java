/*
 * Supplies a PlaylistRepository by fetching a PlaylistCache from its provider and passing it to
 * the DataModule's provider method. get() routes through the static helper, so both entry points
 * apply the same null check.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.PlaylistCache;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;

import javax.inject.Provider;

public final class DataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaylistRepository> {
  private final DataModule module;

  private final Provider<PlaylistCache> playlistCacheProvider;

  public DataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<PlaylistCache> playlistCacheProvider) {
    this.module = module;
    this.playlistCacheProvider = playlistCacheProvider;
  }

  @Override
  public PlaylistRepository get() {
    // Each invocation does a fresh lookup of the cache provider and a fresh module call.
    return providePlaylistRepository$MusicNavigator_v1_23_carusoRelease(module, playlistCacheProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same two arguments.
   */
  public static DataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<PlaylistCache> playlistCacheProvider) {
    return new DataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, playlistCacheProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module returns null.
   */
  public static PlaylistRepository providePlaylistRepository$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, PlaylistCache playlistCache) {
    return Preconditions.checkNotNull(instance.providePlaylistRepository$MusicNavigator_v1_23_carusoRelease(playlistCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

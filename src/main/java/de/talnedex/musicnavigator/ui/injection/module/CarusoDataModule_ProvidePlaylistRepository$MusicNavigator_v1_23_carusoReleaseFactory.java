/*
 * Supplies a PlaylistRepository that the module builds around a PlaylistCache obtained from a
 * provider. The module's PreloadPlaylist method takes a PlaylistRepository as its only input, so
 * this binding sits beneath that one. The cache provider is stored at construction and only
 * resolved inside get, which repeats on every call.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.repository.PlaylistCache;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PlaylistRepository> {
  private final CarusoDataModule module;

  private final Provider<PlaylistCache> playlistCacheProvider;

  public CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<PlaylistCache> playlistCacheProvider) {
    this.module = module;
    this.playlistCacheProvider = playlistCacheProvider;
  }

  @Override
  public PlaylistRepository get() {
    // The cache is resolved per call and passed straight to the module; this factory keeps no
    // repository between calls.
    return providePlaylistRepository$MusicNavigator_v1_23_carusoRelease(module, playlistCacheProvider.get());
  }

  public static CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<PlaylistCache> playlistCacheProvider) {
    return new CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, playlistCacheProvider);
  }

  public static PlaylistRepository providePlaylistRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, PlaylistCache playlistCache) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePlaylistRepository$MusicNavigator_v1_23_carusoRelease(playlistCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

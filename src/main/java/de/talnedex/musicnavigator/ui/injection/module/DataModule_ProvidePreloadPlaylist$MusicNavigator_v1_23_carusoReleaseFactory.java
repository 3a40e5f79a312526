/*
 * Supplies a PreloadPlaylist by resolving a PlaylistRepository and asking the DataModule to build
 * from it, with the static helper failing on a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;

import javax.inject.Provider;

public final class DataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreloadPlaylist> {
  private final DataModule module;

  /**
   * Provider for the repository that the module receives; it is asked once per get() call.
   */
  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public DataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.module = module;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public PreloadPlaylist get() {
    // Nothing is cached, so two calls may yield two different PreloadPlaylist objects unless the
    // module or the providers reuse them.
    return providePreloadPlaylist$MusicNavigator_v1_23_carusoRelease(module, playlistRepositoryProvider.get());
  }

  public static DataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new DataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory(module, playlistRepositoryProvider);
  }

  /**
   * The same non-null rule applies whether this is reached from get() or called directly.
   */
  public static PreloadPlaylist providePreloadPlaylist$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, PlaylistRepository playlistRepository) {
    return Preconditions.checkNotNull(instance.providePreloadPlaylist$MusicNavigator_v1_23_carusoRelease(playlistRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

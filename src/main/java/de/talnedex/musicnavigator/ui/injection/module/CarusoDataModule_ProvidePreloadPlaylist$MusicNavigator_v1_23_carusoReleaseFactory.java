/*
 * Provides a PreloadPlaylist interactor that the module creates from a PlaylistRepository. The
 * module's PlaylistRepository method, in turn, wraps a PlaylistCache. The repository provider is
 * stored at construction. get resolves it, calls the module and checks the result for null, doing
 * the whole sequence again on each request.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<PreloadPlaylist> {
  private final CarusoDataModule module;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  public CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<PlaylistRepository> playlistRepositoryProvider) {
    this.module = module;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  @Override
  public PreloadPlaylist get() {
    // The playlist repository is obtained first, which runs its own provider's resolution before
    // the module builds the interactor.
    return providePreloadPlaylist$MusicNavigator_v1_23_carusoRelease(module, playlistRepositoryProvider.get());
  }

  public static CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<PlaylistRepository> playlistRepositoryProvider) {
    return new CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory(module, playlistRepositoryProvider);
  }

  /**
   * Static route for callers that already hold a PlaylistRepository. It skips the provider and
   * still applies the null check.
   */
  public static PreloadPlaylist providePreloadPlaylist$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, PlaylistRepository playlistRepository) {
    // A null PreloadPlaylist from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreloadPlaylist$MusicNavigator_v1_23_carusoRelease(playlistRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that builds a PlaylistBrowseSource from six providers. The constructor and create
 * only store the providers without calling them. Each get() pulls one value from every provider
 * and passes them to newInstance, which calls the PlaylistBrowseSource constructor. Whether a
 * provider hands out a fresh or a shared object is decided by whoever supplies that provider, not
 * by this class.
 */
package de.talnedex.musicnavigator.data.browse.playlist;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class PlaylistBrowseSource_Factory implements Factory<PlaylistBrowseSource> {
  /**
   * Each provider field is kept for the factory's whole lifetime and queried again on every get().
   */
  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<PlaylistContextMenu> playlistContextMenuProvider;

  private final Provider<StringTranslation> translationProvider;

  private final Provider<CreateNewPlaylist> createNewPlaylistProvider;

  private final Provider<PreloadQueue> preloadQueueProvider;

  public PlaylistBrowseSource_Factory(Provider<SourceRepository> sourceRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlaylistContextMenu> playlistContextMenuProvider,
      Provider<StringTranslation> translationProvider,
      Provider<CreateNewPlaylist> createNewPlaylistProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.playlistContextMenuProvider = playlistContextMenuProvider;
    this.translationProvider = translationProvider;
    this.createNewPlaylistProvider = createNewPlaylistProvider;
    this.preloadQueueProvider = preloadQueueProvider;
  }

  @Override
  public PlaylistBrowseSource get() {
    // Providers are resolved in constructor-parameter order, once per call, and newInstance always
    // uses new, so two get() calls never return the same PlaylistBrowseSource.
    return newInstance(sourceRepositoryProvider.get(), playlistRepositoryProvider.get(), playlistContextMenuProvider.get(), translationProvider.get(), createNewPlaylistProvider.get(), preloadQueueProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() runs, so a failing provider
   * shows up at get() time rather than here.
   */
  public static PlaylistBrowseSource_Factory create(Provider<SourceRepository> sourceRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<PlaylistContextMenu> playlistContextMenuProvider,
      Provider<StringTranslation> translationProvider,
      Provider<CreateNewPlaylist> createNewPlaylistProvider,
      Provider<PreloadQueue> preloadQueueProvider) {
    return new PlaylistBrowseSource_Factory(sourceRepositoryProvider, playlistRepositoryProvider, playlistContextMenuProvider, translationProvider, createNewPlaylistProvider, preloadQueueProvider);
  }

  /**
   * Builds the source straight from ready dependencies, skipping the providers. The argument order
   * must match the PlaylistBrowseSource constructor, so adding or reordering a constructor
   * parameter means changing this method, get() and create together.
   */
  public static PlaylistBrowseSource newInstance(SourceRepository sourceRepository,
      PlaylistRepository playlistRepository,
      PlaylistContextMenu playlistContextMenu,
      StringTranslation translation,
      CreateNewPlaylist createNewPlaylist,
      PreloadQueue preloadQueue) {
    return new PlaylistBrowseSource(sourceRepository, playlistRepository, playlistContextMenu, translation, createNewPlaylist, preloadQueue);
  }
}

/*
 * Dagger factory for PlaylistContextMenu that holds seven providers, one per constructor argument.
 * The constructor and create only store them. Each get() resolves every provider and forwards the
 * values to newInstance, which calls the PlaylistContextMenu constructor in the same order. Every
 * get() therefore builds a new menu object, while whether its dependencies are shared depends on
 * what the providers return.
 */
package de.talnedex.musicnavigator.data.browse.playlist;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu;

import javax.inject.Provider;

public final class PlaylistContextMenu_Factory implements Factory<PlaylistContextMenu> {
  /**
   * Each provider field is kept for the factory's lifetime and queried again on every get().
   */
  private final Provider<GetPlaylistMenu> getPlaylistMenuProvider;

  private final Provider<GetPlaylistTrackMenu> getPlaylistTrackMenuProvider;

  private final Provider<CreateNewPlaylist> createNewPlaylistProvider;

  private final Provider<DeletePlaylist> deletePlaylistProvider;

  private final Provider<RenamePlaylist> renamePlaylistProvider;

  private final Provider<DeletePlaylistTrack> deletePlaylistTrackProvider;

  private final Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  public PlaylistContextMenu_Factory(Provider<GetPlaylistMenu> getPlaylistMenuProvider,
      Provider<GetPlaylistTrackMenu> getPlaylistTrackMenuProvider,
      Provider<CreateNewPlaylist> createNewPlaylistProvider,
      Provider<DeletePlaylist> deletePlaylistProvider,
      Provider<RenamePlaylist> renamePlaylistProvider,
      Provider<DeletePlaylistTrack> deletePlaylistTrackProvider,
      Provider<MainContextMenuHandler> mainContextMenuHandlerProvider) {
    this.getPlaylistMenuProvider = getPlaylistMenuProvider;
    this.getPlaylistTrackMenuProvider = getPlaylistTrackMenuProvider;
    this.createNewPlaylistProvider = createNewPlaylistProvider;
    this.deletePlaylistProvider = deletePlaylistProvider;
    this.renamePlaylistProvider = renamePlaylistProvider;
    this.deletePlaylistTrackProvider = deletePlaylistTrackProvider;
    this.mainContextMenuHandlerProvider = mainContextMenuHandlerProvider;
  }

  @Override
  public PlaylistContextMenu get() {
    // Providers are resolved in constructor order. All seven types differ, so a misordered
    // argument fails to compile rather than wiring in the wrong dependency.
    return newInstance(getPlaylistMenuProvider.get(), getPlaylistTrackMenuProvider.get(), createNewPlaylistProvider.get(), deletePlaylistProvider.get(), renamePlaylistProvider.get(), deletePlaylistTrackProvider.get(), mainContextMenuHandlerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs, so a failing provider surfaces
   * at get() time, not here.
   */
  public static PlaylistContextMenu_Factory create(Provider<GetPlaylistMenu> getPlaylistMenuProvider,
      Provider<GetPlaylistTrackMenu> getPlaylistTrackMenuProvider,
      Provider<CreateNewPlaylist> createNewPlaylistProvider,
      Provider<DeletePlaylist> deletePlaylistProvider,
      Provider<RenamePlaylist> renamePlaylistProvider,
      Provider<DeletePlaylistTrack> deletePlaylistTrackProvider,
      Provider<MainContextMenuHandler> mainContextMenuHandlerProvider) {
    return new PlaylistContextMenu_Factory(getPlaylistMenuProvider, getPlaylistTrackMenuProvider, createNewPlaylistProvider, deletePlaylistProvider, renamePlaylistProvider, deletePlaylistTrackProvider, mainContextMenuHandlerProvider);
  }

  /**
   * Builds the menu straight from ready dependencies without any provider. A change to the
   * PlaylistContextMenu constructor must be repeated here, in get() and in create.
   */
  public static PlaylistContextMenu newInstance(GetPlaylistMenu getPlaylistMenu,
      GetPlaylistTrackMenu getPlaylistTrackMenu,
      CreateNewPlaylist createNewPlaylist,
      DeletePlaylist deletePlaylist,
      RenamePlaylist renamePlaylist,
      DeletePlaylistTrack deletePlaylistTrack,
      MainContextMenuHandler mainContextMenuHandler) {
    return new PlaylistContextMenu(getPlaylistMenu, getPlaylistTrackMenu, createNewPlaylist, deletePlaylist, renamePlaylist, deletePlaylistTrack, mainContextMenuHandler);
  }
}

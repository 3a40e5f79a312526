/*
 * Supplies GetPlaylistMenu instances through Dagger's Factory interface. The two providers are
 * fixed at construction. Each get() draws one RenamePlaylist and one DeletePlaylist from them and
 * hands both to newInstance, which runs the GetPlaylistMenu constructor, so every call returns a
 * new menu object.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist;

import javax.inject.Provider;

public final class GetPlaylistMenu_Factory implements Factory<GetPlaylistMenu> {
  private final Provider<RenamePlaylist> renamePlaylistProvider;

  private final Provider<DeletePlaylist> deletePlaylistProvider;

  public GetPlaylistMenu_Factory(Provider<RenamePlaylist> renamePlaylistProvider,
      Provider<DeletePlaylist> deletePlaylistProvider) {
    this.renamePlaylistProvider = renamePlaylistProvider;
    this.deletePlaylistProvider = deletePlaylistProvider;
  }

  @Override
  public GetPlaylistMenu get() {
    // Arguments evaluate left to right, so the rename provider is queried before the delete
    // provider.
    return newInstance(renamePlaylistProvider.get(), deletePlaylistProvider.get());
  }

  public static GetPlaylistMenu_Factory create(Provider<RenamePlaylist> renamePlaylistProvider,
      Provider<DeletePlaylist> deletePlaylistProvider) {
    return new GetPlaylistMenu_Factory(renamePlaylistProvider, deletePlaylistProvider);
  }

  public static GetPlaylistMenu newInstance(RenamePlaylist renamePlaylist,
      DeletePlaylist deletePlaylist) {
    return new GetPlaylistMenu(renamePlaylist, deletePlaylist);
  }
}

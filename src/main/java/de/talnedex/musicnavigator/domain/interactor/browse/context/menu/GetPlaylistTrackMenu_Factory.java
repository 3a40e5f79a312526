/*
 * Produces GetPlaylistTrackMenu objects for Dagger. The single DeletePlaylistTrack provider is
 * kept from construction and queried once per get(), and the result goes through newInstance into
 * the constructor, giving a new menu each time.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack;

import javax.inject.Provider;

public final class GetPlaylistTrackMenu_Factory implements Factory<GetPlaylistTrackMenu> {
  private final Provider<DeletePlaylistTrack> deletePlaylistTrackProvider;

  public GetPlaylistTrackMenu_Factory(
      Provider<DeletePlaylistTrack> deletePlaylistTrackProvider) {
    this.deletePlaylistTrackProvider = deletePlaylistTrackProvider;
  }

  @Override
  public GetPlaylistTrackMenu get() {
    return newInstance(deletePlaylistTrackProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it only wraps the provider and builds
   * nothing until get() is called.
   */
  public static GetPlaylistTrackMenu_Factory create(
      Provider<DeletePlaylistTrack> deletePlaylistTrackProvider) {
    return new GetPlaylistTrackMenu_Factory(deletePlaylistTrackProvider);
  }

  public static GetPlaylistTrackMenu newInstance(
      DeletePlaylistTrack deletePlaylistTrack) {
    return new GetPlaylistTrackMenu(deletePlaylistTrack);
  }
}

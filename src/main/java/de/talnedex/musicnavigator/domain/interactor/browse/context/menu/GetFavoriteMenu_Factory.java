/*
 * Builds GetFavoriteMenu objects for Dagger's Factory contract. get() asks the stored
 * RemoveFromFavorites provider for one dependency and passes it to newInstance, which calls the
 * constructor, so each get() yields a fresh GetFavoriteMenu.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites;

import javax.inject.Provider;

public final class GetFavoriteMenu_Factory implements Factory<GetFavoriteMenu> {
  private final Provider<RemoveFromFavorites> removeFromFavoritesProvider;

  public GetFavoriteMenu_Factory(Provider<RemoveFromFavorites> removeFromFavoritesProvider) {
    this.removeFromFavoritesProvider = removeFromFavoritesProvider;
  }

  @Override
  public GetFavoriteMenu get() {
    return newInstance(removeFromFavoritesProvider.get());
  }

  public static GetFavoriteMenu_Factory create(
      Provider<RemoveFromFavorites> removeFromFavoritesProvider) {
    return new GetFavoriteMenu_Factory(removeFromFavoritesProvider);
  }

  /**
   * Static path that skips providers, for callers that already hold a RemoveFromFavorites and want
   * to build the menu directly.
   */
  public static GetFavoriteMenu newInstance(RemoveFromFavorites removeFromFavorites) {
    return new GetFavoriteMenu(removeFromFavorites);
  }
}

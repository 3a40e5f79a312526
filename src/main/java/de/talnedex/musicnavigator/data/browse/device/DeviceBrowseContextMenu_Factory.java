/*
 * Builds DeviceBrowseContextMenu objects from a favourite-menu lookup, a remove-from-favourites
 * action and a GenericContextMenu. create() and the constructor store the three providers
 * unchanged. get() resolves them anew on every call and passes the results to newInstance(), which
 * only calls the constructor. Callers that already hold the three objects can call newInstance()
 * directly and bypass the providers.
 */
package de.talnedex.musicnavigator.data.browse.device;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.GenericContextMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu;

import javax.inject.Provider;

public final class DeviceBrowseContextMenu_Factory implements Factory<DeviceBrowseContextMenu> {
  private final Provider<GetFavoriteMenu> getFavoriteMenuProvider;

  private final Provider<RemoveFromFavorites> removeFromFavoritesProvider;

  private final Provider<GenericContextMenu> genericContextMenuProvider;

  public DeviceBrowseContextMenu_Factory(Provider<GetFavoriteMenu> getFavoriteMenuProvider,
      Provider<RemoveFromFavorites> removeFromFavoritesProvider,
      Provider<GenericContextMenu> genericContextMenuProvider) {
    this.getFavoriteMenuProvider = getFavoriteMenuProvider;
    this.removeFromFavoritesProvider = removeFromFavoritesProvider;
    this.genericContextMenuProvider = genericContextMenuProvider;
  }

  @Override
  public DeviceBrowseContextMenu get() {
    // Lookups follow the constructor parameter order: GetFavoriteMenu, then RemoveFromFavorites,
    // then GenericContextMenu. A provider that throws stops the later ones from being asked.
    return newInstance(getFavoriteMenuProvider.get(), removeFromFavoritesProvider.get(), genericContextMenuProvider.get());
  }

  public static DeviceBrowseContextMenu_Factory create(
      Provider<GetFavoriteMenu> getFavoriteMenuProvider,
      Provider<RemoveFromFavorites> removeFromFavoritesProvider,
      Provider<GenericContextMenu> genericContextMenuProvider) {
    return new DeviceBrowseContextMenu_Factory(getFavoriteMenuProvider, removeFromFavoritesProvider, genericContextMenuProvider);
  }

  public static DeviceBrowseContextMenu newInstance(GetFavoriteMenu getFavoriteMenu,
      RemoveFromFavorites removeFromFavorites, GenericContextMenu genericContextMenu) {
    return new DeviceBrowseContextMenu(getFavoriteMenu, removeFromFavorites, genericContextMenu);
  }
}

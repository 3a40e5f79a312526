/*
 * Builds UpnpContextMenu objects from five collaborators: a Upnp menu lookup, add-to-playlist,
 * filter and rescan actions, and a MainContextMenuHandler. The factory keeps one provider per
 * collaborator and resolves all five on every get(). A new menu object is built per call, while
 * the collaborators themselves are whatever the providers return. newInstance() takes the same
 * five values in the same order and calls the constructor directly.
 */
package de.talnedex.musicnavigator.data.browse.upnp;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu;

import javax.inject.Provider;

public final class UpnpContextMenu_Factory implements Factory<UpnpContextMenu> {
  private final Provider<GetUpnpMenu> getUpnpMenuProvider;

  private final Provider<AddToPlaylist> addToPlaylistProvider;

  private final Provider<UpnpFilter> upnpFilterProvider;

  private final Provider<UpnpRescan> upnpRescanProvider;

  private final Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  /**
   * The providers are kept exactly as given with no null checks, so a missing one fails with
   * NullPointerException only when get() asks it.
   */
  public UpnpContextMenu_Factory(Provider<GetUpnpMenu> getUpnpMenuProvider,
      Provider<AddToPlaylist> addToPlaylistProvider, Provider<UpnpFilter> upnpFilterProvider,
      Provider<UpnpRescan> upnpRescanProvider,
      Provider<MainContextMenuHandler> mainContextMenuHandlerProvider) {
    this.getUpnpMenuProvider = getUpnpMenuProvider;
    this.addToPlaylistProvider = addToPlaylistProvider;
    this.upnpFilterProvider = upnpFilterProvider;
    this.upnpRescanProvider = upnpRescanProvider;
    this.mainContextMenuHandlerProvider = mainContextMenuHandlerProvider;
  }

  @Override
  public UpnpContextMenu get() {
    // Providers are asked left to right, GetUpnpMenu first and MainContextMenuHandler last. If one
    // throws, the ones after it are never asked and no menu is built.
    return newInstance(getUpnpMenuProvider.get(), addToPlaylistProvider.get(), upnpFilterProvider.get(), upnpRescanProvider.get(), mainContextMenuHandlerProvider.get());
  }

  public static UpnpContextMenu_Factory create(Provider<GetUpnpMenu> getUpnpMenuProvider,
      Provider<AddToPlaylist> addToPlaylistProvider, Provider<UpnpFilter> upnpFilterProvider,
      Provider<UpnpRescan> upnpRescanProvider,
      Provider<MainContextMenuHandler> mainContextMenuHandlerProvider) {
    return new UpnpContextMenu_Factory(getUpnpMenuProvider, addToPlaylistProvider, upnpFilterProvider, upnpRescanProvider, mainContextMenuHandlerProvider);
  }

  public static UpnpContextMenu newInstance(GetUpnpMenu getUpnpMenu, AddToPlaylist addToPlaylist,
      UpnpFilter upnpFilter, UpnpRescan upnpRescan,
      MainContextMenuHandler mainContextMenuHandler) {
    return new UpnpContextMenu(getUpnpMenu, addToPlaylist, upnpFilter, upnpRescan, mainContextMenuHandler);
  }
}

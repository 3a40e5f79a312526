/*
 * Supplies GetUpnpMenu instances via Dagger's Factory interface. Three providers, for
 * AddToPlaylist, UpnpFilter and UpnpRescan, are stored at construction and never replaced. Each
 * get() pulls one object from each provider and passes them to newInstance, which calls the
 * GetUpnpMenu constructor, so each call yields a new menu.
 */
package de.talnedex.musicnavigator.domain.interactor.browse.context.menu;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan;

import javax.inject.Provider;

public final class GetUpnpMenu_Factory implements Factory<GetUpnpMenu> {
  private final Provider<AddToPlaylist> addToPlaylistProvider;

  private final Provider<UpnpFilter> upnpFilterProvider;

  private final Provider<UpnpRescan> upnpRescanProvider;

  public GetUpnpMenu_Factory(Provider<AddToPlaylist> addToPlaylistProvider,
      Provider<UpnpFilter> upnpFilterProvider, Provider<UpnpRescan> upnpRescanProvider) {
    this.addToPlaylistProvider = addToPlaylistProvider;
    this.upnpFilterProvider = upnpFilterProvider;
    this.upnpRescanProvider = upnpRescanProvider;
  }

  @Override
  public GetUpnpMenu get() {
    // Providers are queried left to right: add-to-playlist, then filter, then rescan. A provider
    // that throws stops the later ones from being asked.
    return newInstance(addToPlaylistProvider.get(), upnpFilterProvider.get(), upnpRescanProvider.get());
  }

  public static GetUpnpMenu_Factory create(Provider<AddToPlaylist> addToPlaylistProvider,
      Provider<UpnpFilter> upnpFilterProvider, Provider<UpnpRescan> upnpRescanProvider) {
    return new GetUpnpMenu_Factory(addToPlaylistProvider, upnpFilterProvider, upnpRescanProvider);
  }

  public static GetUpnpMenu newInstance(AddToPlaylist addToPlaylist, UpnpFilter upnpFilter,
      UpnpRescan upnpRescan) {
    return new GetUpnpMenu(addToPlaylist, upnpFilter, upnpRescan);
  }
}

/*
 * Builds UpnpQueueBrowseSource objects from a LocalPlayer and a UpnpBrowseSource, following the
 * same pattern as the Airable queue factory but with the Upnp browse source in place of the
 * Airable one. get() resolves both providers per call and passes them to newInstance(), which
 * simply calls the constructor.
 */
package de.talnedex.musicnavigator.data.browse.queue;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class UpnpQueueBrowseSource_Factory implements Factory<UpnpQueueBrowseSource> {
  private final Provider<LocalPlayer> localPlayerProvider;

  private final Provider<UpnpBrowseSource> upnpBrowseSourceProvider;

  public UpnpQueueBrowseSource_Factory(Provider<LocalPlayer> localPlayerProvider,
      Provider<UpnpBrowseSource> upnpBrowseSourceProvider) {
    this.localPlayerProvider = localPlayerProvider;
    this.upnpBrowseSourceProvider = upnpBrowseSourceProvider;
  }

  @Override
  public UpnpQueueBrowseSource get() {
    return newInstance(localPlayerProvider.get(), upnpBrowseSourceProvider.get());
  }

  /**
   * Each call returns a new factory holding the two given providers, and nothing is cached between
   * calls.
   */
  public static UpnpQueueBrowseSource_Factory create(Provider<LocalPlayer> localPlayerProvider,
      Provider<UpnpBrowseSource> upnpBrowseSourceProvider) {
    return new UpnpQueueBrowseSource_Factory(localPlayerProvider, upnpBrowseSourceProvider);
  }

  public static UpnpQueueBrowseSource newInstance(LocalPlayer localPlayer,
      UpnpBrowseSource upnpBrowseSource) {
    return new UpnpQueueBrowseSource(localPlayer, upnpBrowseSource);
  }
}

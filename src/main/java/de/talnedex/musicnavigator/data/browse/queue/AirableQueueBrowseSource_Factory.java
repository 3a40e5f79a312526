/*
 * Builds AirableQueueBrowseSource objects by pairing a LocalPlayer with an AirableBrowseSource
 * taken from providers. get() asks for both on every call and hands them to newInstance(), which
 * calls the constructor directly. Unlike the holder-backed GenericContextMenu factory, create()
 * here returns a new factory each time it is called.
 */
package de.talnedex.musicnavigator.data.browse.queue;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;

import javax.inject.Provider;

public final class AirableQueueBrowseSource_Factory implements Factory<AirableQueueBrowseSource> {
  private final Provider<LocalPlayer> localPlayerProvider;

  private final Provider<AirableBrowseSource> airableBrowseSourceProvider;

  public AirableQueueBrowseSource_Factory(Provider<LocalPlayer> localPlayerProvider,
      Provider<AirableBrowseSource> airableBrowseSourceProvider) {
    this.localPlayerProvider = localPlayerProvider;
    this.airableBrowseSourceProvider = airableBrowseSourceProvider;
  }

  @Override
  public AirableQueueBrowseSource get() {
    // The LocalPlayer provider is asked first, then the AirableBrowseSource provider, because Java
    // evaluates arguments left to right.
    return newInstance(localPlayerProvider.get(), airableBrowseSourceProvider.get());
  }

  public static AirableQueueBrowseSource_Factory create(Provider<LocalPlayer> localPlayerProvider,
      Provider<AirableBrowseSource> airableBrowseSourceProvider) {
    return new AirableQueueBrowseSource_Factory(localPlayerProvider, airableBrowseSourceProvider);
  }

  public static AirableQueueBrowseSource newInstance(LocalPlayer localPlayer,
      AirableBrowseSource airableBrowseSource) {
    return new AirableQueueBrowseSource(localPlayer, airableBrowseSource);
  }
}

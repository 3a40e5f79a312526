/*
 * Builds PlayQueueControllerProvider objects for Dagger, each wrapping a PlayQueueAdapter drawn
 * from the adapter provider on every get call. Whether that adapter is new or shared is decided by
 * the provider given to create, not by this factory.
 */
package de.talnedex.musicnavigator.ui.play;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayQueueControllerProvider_Factory implements Factory<PlayQueueControllerProvider> {
  private final Provider<PlayQueueAdapter> adapterProvider;

  public PlayQueueControllerProvider_Factory(Provider<PlayQueueAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PlayQueueControllerProvider get() {
    // Fetching the adapter here, not in the constructor, defers adapter creation until a
    // controller provider is actually requested.
    return newInstance(adapterProvider.get());
  }

  public static PlayQueueControllerProvider_Factory create(Provider<PlayQueueAdapter> adapterProvider) {
    return new PlayQueueControllerProvider_Factory(adapterProvider);
  }

  public static PlayQueueControllerProvider newInstance(PlayQueueAdapter adapter) {
    return new PlayQueueControllerProvider(adapter);
  }
}

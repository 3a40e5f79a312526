/*
 * Creates LocalPlaybackManager objects for Dagger from three providers: a queue repository, a
 * MicrocontrollerTunnel and a TrackInfoSender. The constructor stores the providers once, and they
 * are resolved only inside get(), so none of the dependencies is built until a manager is
 * requested.
 */
package de.talnedex.musicnavigator.data.queue.local_queue;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.QueueRepository;

import javax.inject.Provider;

public final class LocalPlaybackManager_Factory implements Factory<LocalPlaybackManager> {
  private final Provider<QueueRepository> queueRepositoryProvider;

  private final Provider<MicrocontrollerTunnel> tunnelProvider;

  private final Provider<TrackInfoSender> trackInfoSenderProvider;

  public LocalPlaybackManager_Factory(Provider<QueueRepository> queueRepositoryProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<TrackInfoSender> trackInfoSenderProvider) {
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.tunnelProvider = tunnelProvider;
    this.trackInfoSenderProvider = trackInfoSenderProvider;
  }

  @Override
  public LocalPlaybackManager get() {
    // Each call returns a new LocalPlaybackManager. Whether the three dependencies are shared
    // between managers is decided by the providers, not by this factory.
    return newInstance(queueRepositoryProvider.get(), tunnelProvider.get(), trackInfoSenderProvider.get());
  }

  public static LocalPlaybackManager_Factory create(
      Provider<QueueRepository> queueRepositoryProvider,
      Provider<MicrocontrollerTunnel> tunnelProvider,
      Provider<TrackInfoSender> trackInfoSenderProvider) {
    return new LocalPlaybackManager_Factory(queueRepositoryProvider, tunnelProvider, trackInfoSenderProvider);
  }

  /**
   * Calls the constructor directly with already resolved arguments, in the same order get() uses.
   */
  public static LocalPlaybackManager newInstance(QueueRepository queueRepository,
      MicrocontrollerTunnel tunnel, TrackInfoSender trackInfoSender) {
    return new LocalPlaybackManager(queueRepository, tunnel, trackInfoSender);
  }
}

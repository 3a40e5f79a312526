/*
 * Builds a LocalPlayer by handing four dependencies to CarusoDataModule's providesLocalPlayer
 * method. The constructor or create() stores the module and one Provider per dependency. Each
 * get() asks every Provider for a value and passes the results to the static helper, which calls
 * the module and rejects a null result. Nothing is cached here, so each get() call invokes the
 * module method again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager;
import de.talnedex.musicnavigator.data.repository.QueueRepository;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<LocalPlayer> {
  /**
   * The module's method does the actual construction. The factory keeps the reference it is given
   * without a null check, so a null module fails only when get() runs.
   */
  private final CarusoDataModule module;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<QueueRepository> queueRepositoryProvider;

  private final Provider<LocalPlaybackManager> localPlaybackManagerProvider;

  private final Provider<ClearSourceQueue> clearSourceQueueProvider;

  public CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<QueueRepository> queueRepositoryProvider,
      Provider<LocalPlaybackManager> localPlaybackManagerProvider,
      Provider<ClearSourceQueue> clearSourceQueueProvider) {
    this.module = module;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.localPlaybackManagerProvider = localPlaybackManagerProvider;
    this.clearSourceQueueProvider = clearSourceQueueProvider;
  }

  @Override
  public LocalPlayer get() {
    // Java evaluates arguments left to right, so the four Providers are queried in this order. If
    // a Provider throws, the module is never reached.
    return providesLocalPlayer$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), queueRepositoryProvider.get(), localPlaybackManagerProvider.get(), clearSourceQueueProvider.get());
  }

  public static CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<QueueRepository> queueRepositoryProvider,
      Provider<LocalPlaybackManager> localPlaybackManagerProvider,
      Provider<ClearSourceQueue> clearSourceQueueProvider) {
    return new CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, queueRepositoryProvider, localPlaybackManagerProvider, clearSourceQueueProvider);
  }

  /**
   * Static so that a caller already holding the resolved dependencies can build a LocalPlayer
   * without a factory instance. A null from the module becomes a NullPointerException carrying the
   * message below, so null never reaches the consumer.
   */
  public static LocalPlayer providesLocalPlayer$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, SourceRepository sourceRepository, QueueRepository queueRepository,
      LocalPlaybackManager localPlaybackManager, ClearSourceQueue clearSourceQueue) {
    return Preconditions.checkNotNull(instance.providesLocalPlayer$MusicNavigator_v1_23_carusoRelease(sourceRepository, queueRepository, localPlaybackManager, clearSourceQueue), "Cannot return null from a non-@Nullable @Provides method");
  }
}

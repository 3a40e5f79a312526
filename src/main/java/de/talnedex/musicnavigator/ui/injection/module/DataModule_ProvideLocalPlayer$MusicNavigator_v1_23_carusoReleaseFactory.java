/*
 * Supplies a LocalPlayer for dependency injection by taking a SourceRepository, a QueueRepository
 * and a LocalPlaybackManager from their providers and handing them to the DataModule's provider
 * method. The instance get() and the static helper share one path: get() resolves the three
 * dependencies, and the static method calls the module and rejects a null result. No result is
 * kept here, so each get() call asks the module again unless the supplied providers or an outer
 * scope reuse instances.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager;
import de.talnedex.musicnavigator.data.repository.QueueRepository;
import de.talnedex.musicnavigator.domain.repository.LocalPlayer;
import de.talnedex.musicnavigator.domain.repository.SourceRepository;

import javax.inject.Provider;

public final class DataModule_ProvideLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<LocalPlayer> {
  /**
   * The module instance whose provider method builds each LocalPlayer; it is held for the
   * factory's whole lifetime.
   */
  private final DataModule module;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  private final Provider<QueueRepository> queueRepositoryProvider;

  private final Provider<LocalPlaybackManager> localPlaybackManagerProvider;

  public DataModule_ProvideLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory(DataModule module,
      Provider<SourceRepository> sourceRepositoryProvider,
      Provider<QueueRepository> queueRepositoryProvider,
      Provider<LocalPlaybackManager> localPlaybackManagerProvider) {
    this.module = module;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
    this.localPlaybackManagerProvider = localPlaybackManagerProvider;
  }

  @Override
  public LocalPlayer get() {
    // Dependencies are resolved in parameter order, so if one provider fails, the later providers
    // are never asked.
    return provideLocalPlayer$MusicNavigator_v1_23_carusoRelease(module, sourceRepositoryProvider.get(), queueRepositoryProvider.get(), localPlaybackManagerProvider.get());
  }

  public static DataModule_ProvideLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<SourceRepository> sourceRepositoryProvider,
      Provider<QueueRepository> queueRepositoryProvider,
      Provider<LocalPlaybackManager> localPlaybackManagerProvider) {
    return new DataModule_ProvideLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory(module, sourceRepositoryProvider, queueRepositoryProvider, localPlaybackManagerProvider);
  }

  /**
   * Can be called directly when the three dependencies are already at hand; a null from the module
   * becomes a NullPointerException carrying the message below.
   */
  public static LocalPlayer provideLocalPlayer$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, SourceRepository sourceRepository, QueueRepository queueRepository,
      LocalPlaybackManager localPlaybackManager) {
    return Preconditions.checkNotNull(instance.provideLocalPlayer$MusicNavigator_v1_23_carusoRelease(sourceRepository, queueRepository, localPlaybackManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

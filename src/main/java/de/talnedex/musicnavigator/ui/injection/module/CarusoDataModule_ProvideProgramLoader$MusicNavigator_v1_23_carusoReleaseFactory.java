/*
 * Builds a ProgramLoader for the dependency graph. get() pulls an AirableResourceManager and an
 * AirableCache from their providers and passes both to CarusoDataModule's provide method. The
 * static provide method lets a caller that already holds both objects reach the same module call
 * directly. Neither path stores the result, so every get() runs the module method again and
 * returns whatever it yields.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ProgramLoader> {
  private final CarusoDataModule module;

  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  private final Provider<AirableCache> airableCacheProvider;

  public CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<AirableCache> airableCacheProvider) {
    this.module = module;
    this.airableResourceManagerProvider = airableResourceManagerProvider;
    this.airableCacheProvider = airableCacheProvider;
  }

  @Override
  public ProgramLoader get() {
    // Java evaluates the arguments left to right, so the resource manager is fetched before the
    // cache; if either provider throws, the module method is not called.
    return provideProgramLoader$MusicNavigator_v1_23_carusoRelease(module, airableResourceManagerProvider.get(), airableCacheProvider.get());
  }

  public static CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<AirableCache> airableCacheProvider) {
    return new CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory(module, airableResourceManagerProvider, airableCacheProvider);
  }

  public static ProgramLoader provideProgramLoader$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, AirableResourceManager airableResourceManager,
      AirableCache airableCache) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive a null ProgramLoader.
    return Preconditions.checkNotNull(instance.provideProgramLoader$MusicNavigator_v1_23_carusoRelease(airableResourceManager, airableCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

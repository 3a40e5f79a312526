/*
 * Supplies a ProgramLoader that the DataModule builds from an AirableResourceManager and an
 * AirableCache. get() pulls both from their providers, resource manager first, and passes them
 * with the stored module to the static helper. The helper calls the module and throws
 * NullPointerException if it returns null. The factory holds no result, so each get() repeats the
 * lookup and construction unless the providers or an outer scope reuse objects.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader;

import javax.inject.Provider;

public final class DataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ProgramLoader> {
  private final DataModule module;

  private final Provider<AirableResourceManager> airableResourceManagerProvider;

  /**
   * Provider for the cache dependency; its get() runs only when this factory's get() does.
   */
  private final Provider<AirableCache> airableCacheProvider;

  public DataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module, Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<AirableCache> airableCacheProvider) {
    this.module = module;
    this.airableResourceManagerProvider = airableResourceManagerProvider;
    this.airableCacheProvider = airableCacheProvider;
  }

  @Override
  public ProgramLoader get() {
    return provideProgramLoader$MusicNavigator_v1_23_carusoRelease(module, airableResourceManagerProvider.get(), airableCacheProvider.get());
  }

  public static DataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory create(
      DataModule module, Provider<AirableResourceManager> airableResourceManagerProvider,
      Provider<AirableCache> airableCacheProvider) {
    return new DataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory(module, airableResourceManagerProvider, airableCacheProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the loader directly, under the same
   * non-null rule.
   */
  public static ProgramLoader provideProgramLoader$MusicNavigator_v1_23_carusoRelease(
      DataModule instance, AirableResourceManager airableResourceManager,
      AirableCache airableCache) {
    return Preconditions.checkNotNull(instance.provideProgramLoader$MusicNavigator_v1_23_carusoRelease(airableResourceManager, airableCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the cache that get returns by first obtaining the cache database from its provider and
 * then passing it to the cache module's provides method. The database is requested again on every
 * get call, so whether callers share one database depends on how that provider is bound, not on
 * this class.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase;
import de.talnedex.musicnavigator.data.repository.AirableCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<AirableCache> {
  private final CarusoCacheModule module;

  private final Provider<AirableCacheDatabase> airableCacheDatabaseProvider;

  public CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module,
      Provider<AirableCacheDatabase> airableCacheDatabaseProvider) {
    this.module = module;
    this.airableCacheDatabaseProvider = airableCacheDatabaseProvider;
  }

  @Override
  public AirableCache get() {
    // The database provider runs before the module method, so a failure while producing the
    // database stops the cache from being created at all.
    return provideAirableCache$MusicNavigator_v1_23_carusoRelease(module, airableCacheDatabaseProvider.get());
  }

  public static CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module,
      Provider<AirableCacheDatabase> airableCacheDatabaseProvider) {
    return new CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory(module, airableCacheDatabaseProvider);
  }

  public static AirableCache provideAirableCache$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, AirableCacheDatabase airableCacheDatabase) {
    // A null return from the module raises NullPointerException with the given message instead of
    // passing null on.
    return Preconditions.checkNotNull(instance.provideAirableCache$MusicNavigator_v1_23_carusoRelease(airableCacheDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a SourceCache on top of a DevicesDatabase. On each get the database is fetched from
 * databaseProvider and passed, with the stored module, to the module's provides method, and a null
 * result is refused. It reads from the same database type as the DeviceCache factory.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.DevicesDatabase;
import de.talnedex.musicnavigator.data.repository.SourceCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SourceCache> {
  private final CarusoCacheModule module;

  private final Provider<DevicesDatabase> databaseProvider;

  public CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<DevicesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SourceCache get() {
    // Because the provider is consulted on each call, the database instance used depends on that
    // provider's binding, not on this factory.
    return providePlaySourceCache$MusicNavigator_v1_23_carusoRelease(module, databaseProvider.get());
  }

  public static CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<DevicesDatabase> databaseProvider) {
    return new CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory(module, databaseProvider);
  }

  public static SourceCache providePlaySourceCache$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, DevicesDatabase devicesDatabase) {
    return Preconditions.checkNotNull(instance.providePlaySourceCache$MusicNavigator_v1_23_carusoRelease(devicesDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

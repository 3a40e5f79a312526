/*
 * Creates the DeviceCache from a DevicesDatabase. get takes the database from databaseProvider and
 * passes it, with the stored module, to the module's provides method, whose result must not be
 * null. The same DevicesDatabase type is also the input to the SourceCache factory in this
 * package, so both caches depend on whatever that provider binding returns.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.DevicesDatabase;
import de.talnedex.musicnavigator.data.repository.DeviceCache;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DeviceCache> {
  private final CarusoCacheModule module;

  private final Provider<DevicesDatabase> databaseProvider;

  public CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<DevicesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceCache get() {
    return provideDeviceSourceCache$MusicNavigator_v1_23_carusoRelease(module, databaseProvider.get());
  }

  public static CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<DevicesDatabase> databaseProvider) {
    return new CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory(module, databaseProvider);
  }

  public static DeviceCache provideDeviceSourceCache$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, DevicesDatabase devicesDatabase) {
    // checkNotNull throws NullPointerException with the message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceSourceCache$MusicNavigator_v1_23_carusoRelease(devicesDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}

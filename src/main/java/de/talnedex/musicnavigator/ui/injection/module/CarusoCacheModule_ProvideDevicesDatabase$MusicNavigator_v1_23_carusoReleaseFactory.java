/*
 * Obtains a DevicesDatabase by resolving the Application from applicationProvider and asking the
 * module to build the database from it; the static helper checks that the module did not return
 * null. Its output is the input that the DeviceCache and SourceCache factories here require.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.cache.db.DevicesDatabase;

import javax.inject.Provider;

public final class CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<DevicesDatabase> {
  private final CarusoCacheModule module;

  private final Provider<Application> applicationProvider;

  public CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DevicesDatabase get() {
    // No result is stored, so each get call asks the module to produce a database again.
    return provideDevicesDatabase$MusicNavigator_v1_23_carusoRelease(module, applicationProvider.get());
  }

  public static CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoCacheModule module, Provider<Application> applicationProvider) {
    return new CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory(module, applicationProvider);
  }

  public static DevicesDatabase provideDevicesDatabase$MusicNavigator_v1_23_carusoRelease(
      CarusoCacheModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideDevicesDatabase$MusicNavigator_v1_23_carusoRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

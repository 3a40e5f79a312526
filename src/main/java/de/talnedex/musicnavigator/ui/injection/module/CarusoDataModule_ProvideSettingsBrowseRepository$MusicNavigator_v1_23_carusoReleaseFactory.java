/*
 * Provides a SettingsBrowseRepository that CarusoDataModule builds from a DeviceRepository and a
 * SettingsSourceProvider. get() resolves both through javax.inject providers and forwards them,
 * together with the stored module, to the static provide method. That method calls the module and
 * refuses a null result.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SettingsBrowseRepository> {
  private final CarusoDataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Holds a javax.inject Provider whose get() yields a SettingsSourceProvider object; the two
   * provider layers are distinct, and only the outer one is unwrapped here.
   */
  private final Provider<SettingsSourceProvider> settingsProvider;

  public CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SettingsSourceProvider> settingsProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsBrowseRepository get() {
    // Each call resolves the device repository before the settings source provider and passes both
    // straight through; no value is cached.
    return provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoRelease(module, deviceRepositoryProvider.get(), settingsProvider.get());
  }

  public static CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SettingsSourceProvider> settingsProvider) {
    return new CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(module, deviceRepositoryProvider, settingsProvider);
  }

  public static SettingsBrowseRepository provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, DeviceRepository deviceRepository,
      SettingsSourceProvider settingsSourceProvider) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoRelease(deviceRepository, settingsSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces a SettingsBrowseRepository for Dagger. get() pulls a DeviceRepository and a
 * SettingsSourceProvider from the stored providers, in that order, and passes both with DataModule
 * to the static helper. The helper calls the module method and throws if that method returns null.
 * Each get() repeats these steps, because the factory keeps no instance.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository;

import javax.inject.Provider;

public final class DataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<SettingsBrowseRepository> {
  private final DataModule module;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Supplies the SettingsSourceProvider value; it is read on every get(), not at construction.
   */
  private final Provider<SettingsSourceProvider> settingsProvider;

  public DataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SettingsSourceProvider> settingsProvider) {
    this.module = module;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SettingsBrowseRepository get() {
    return provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoRelease(
        module, deviceRepositoryProvider.get(), settingsProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks, so null providers are accepted here and
   * only fail later inside get().
   */
  public static DataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory
      create(
          DataModule module,
          Provider<DeviceRepository> deviceRepositoryProvider,
          Provider<SettingsSourceProvider> settingsProvider) {
    return new DataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory(
        module, deviceRepositoryProvider, settingsProvider);
  }

  public static SettingsBrowseRepository
      provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoRelease(
          DataModule instance,
          DeviceRepository deviceRepository,
          SettingsSourceProvider settingsProvider) {
    // The two arguments are passed by position, but their types differ, so swapping them would not
    // compile.
    return Preconditions.checkNotNull(
        instance.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoRelease(
            deviceRepository, settingsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

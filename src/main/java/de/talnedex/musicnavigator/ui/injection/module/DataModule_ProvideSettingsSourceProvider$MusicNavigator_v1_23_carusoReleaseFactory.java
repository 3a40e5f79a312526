/*
 * Assembles a SettingsSourceProvider for Dagger from four browse sources: app settings, device
 * settings, manuals and tutorials. get() fetches one value from each of the four providers, in
 * that field order, and forwards them with DataModule to the static helper. The helper calls the
 * module method and rejects a null result with an exception. The factory caches nothing, so each
 * get() triggers four provider calls and a fresh call to the module method. The module and
 * providers are final and fixed at construction.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.DeviceSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.ManualsSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider;
import de.talnedex.musicnavigator.data.settings.TutorialsSettingsBrowse;

import javax.inject.Provider;

public final class DataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory
    implements Factory<SettingsSourceProvider> {
  private final DataModule module;

  /**
   * The first of the four browse providers; together with the next three it is read once per
   * get(), in declaration order.
   */
  private final Provider<AppSettingsBrowse> appSettingsBrowseProvider;

  private final Provider<DeviceSettingsBrowse> deviceSettingsBrowseProvider;

  private final Provider<ManualsSettingsBrowse> manualsSettingsBrowseProvider;

  private final Provider<TutorialsSettingsBrowse> tutorialsSettingsBrowseProvider;

  public DataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
      DataModule module,
      Provider<AppSettingsBrowse> appSettingsBrowseProvider,
      Provider<DeviceSettingsBrowse> deviceSettingsBrowseProvider,
      Provider<ManualsSettingsBrowse> manualsSettingsBrowseProvider,
      Provider<TutorialsSettingsBrowse> tutorialsSettingsBrowseProvider) {
    this.module = module;
    this.appSettingsBrowseProvider = appSettingsBrowseProvider;
    this.deviceSettingsBrowseProvider = deviceSettingsBrowseProvider;
    this.manualsSettingsBrowseProvider = manualsSettingsBrowseProvider;
    this.tutorialsSettingsBrowseProvider = tutorialsSettingsBrowseProvider;
  }

  @Override
  public SettingsSourceProvider get() {
    // The arguments are evaluated left to right, so a provider that throws stops the providers
    // after it from being called and stops the module method from running.
    return provideSettingsSourceProvider$MusicNavigator_v1_23_carusoRelease(
        module,
        appSettingsBrowseProvider.get(),
        deviceSettingsBrowseProvider.get(),
        manualsSettingsBrowseProvider.get(),
        tutorialsSettingsBrowseProvider.get());
  }

  /**
   * Returns a new factory on every call. Two factories built from the same inputs each still
   * delegate to the same module object.
   */
  public static DataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory
      create(
          DataModule module,
          Provider<AppSettingsBrowse> appSettingsBrowseProvider,
          Provider<DeviceSettingsBrowse> deviceSettingsBrowseProvider,
          Provider<ManualsSettingsBrowse> manualsSettingsBrowseProvider,
          Provider<TutorialsSettingsBrowse> tutorialsSettingsBrowseProvider) {
    return new DataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
        module,
        appSettingsBrowseProvider,
        deviceSettingsBrowseProvider,
        manualsSettingsBrowseProvider,
        tutorialsSettingsBrowseProvider);
  }

  /**
   * Parameter names are shorter than the types, but each of the four positions has its own type,
   * so an out-of-order argument fails at compile time. A null from the module method becomes a
   * NullPointerException with the message below.
   */
  public static SettingsSourceProvider
      provideSettingsSourceProvider$MusicNavigator_v1_23_carusoRelease(
          DataModule instance,
          AppSettingsBrowse appSettings,
          DeviceSettingsBrowse deviceSettings,
          ManualsSettingsBrowse manualsSettings,
          TutorialsSettingsBrowse tutorialsSettings) {
    return Preconditions.checkNotNull(
        instance.provideSettingsSourceProvider$MusicNavigator_v1_23_carusoRelease(
            appSettings, deviceSettings, manualsSettings, tutorialsSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

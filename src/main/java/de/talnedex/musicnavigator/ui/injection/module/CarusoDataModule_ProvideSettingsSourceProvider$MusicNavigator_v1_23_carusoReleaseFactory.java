/*
 * Assembles a SettingsSourceProvider from an AppSettingsBrowse, a CarusoSettingsBrowse and a
 * CarusoAudioSettingsBrowse. The factory keeps the module and one provider per browse source.
 * get() pulls all three and passes them, in that fixed order, to the static provide method, which
 * lets CarusoDataModule build the result and throws if it is null. Nothing is stored, so each
 * get() calls the module again.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<SettingsSourceProvider> {
  private final CarusoDataModule module;

  private final Provider<AppSettingsBrowse> appSettingsBrowseProvider;

  private final Provider<CarusoSettingsBrowse> carusoSettingsBrowseProvider;

  private final Provider<CarusoAudioSettingsBrowse> carusoAudioSettingsBrowseProvider;

  public CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoDataModule module, Provider<AppSettingsBrowse> appSettingsBrowseProvider,
      Provider<CarusoSettingsBrowse> carusoSettingsBrowseProvider,
      Provider<CarusoAudioSettingsBrowse> carusoAudioSettingsBrowseProvider) {
    this.module = module;
    this.appSettingsBrowseProvider = appSettingsBrowseProvider;
    this.carusoSettingsBrowseProvider = carusoSettingsBrowseProvider;
    this.carusoAudioSettingsBrowseProvider = carusoAudioSettingsBrowseProvider;
  }

  @Override
  public SettingsSourceProvider get() {
    // The three providers are resolved left to right (app, Caruso, then audio settings browse)
    // before the module method runs; an exception from any of them stops the rest.
    return provideSettingsSourceProvider$MusicNavigator_v1_23_carusoRelease(module, appSettingsBrowseProvider.get(), carusoSettingsBrowseProvider.get(), carusoAudioSettingsBrowseProvider.get());
  }

  public static CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoDataModule module, Provider<AppSettingsBrowse> appSettingsBrowseProvider,
      Provider<CarusoSettingsBrowse> carusoSettingsBrowseProvider,
      Provider<CarusoAudioSettingsBrowse> carusoAudioSettingsBrowseProvider) {
    return new CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory(module, appSettingsBrowseProvider, carusoSettingsBrowseProvider, carusoAudioSettingsBrowseProvider);
  }

  /**
   * Usable without providers when all three browse objects are already at hand; it forwards them
   * unchanged to the module method in the same order.
   */
  public static SettingsSourceProvider provideSettingsSourceProvider$MusicNavigator_v1_23_carusoRelease(
      CarusoDataModule instance, AppSettingsBrowse appSettingsBrowse,
      CarusoSettingsBrowse carusoSettingsBrowse,
      CarusoAudioSettingsBrowse carusoAudioSettingsBrowse) {
    // Throws NullPointerException with the given message if the module returns null, and otherwise
    // returns its value as is.
    return Preconditions.checkNotNull(instance.provideSettingsSourceProvider$MusicNavigator_v1_23_carusoRelease(appSettingsBrowse, carusoSettingsBrowse, carusoAudioSettingsBrowse), "Cannot return null from a non-@Nullable @Provides method");
  }
}

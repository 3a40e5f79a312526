/*
 * Builds GetCarusoAudioSettingsRows objects for Dagger from providers of the audio settings
 * section and the subwoofer-crossover section. Each get call queries the settings-section provider
 * and then the crossover provider, and passes both values to newInstance. The settings section is
 * itself built with a crossover section. Whether that section and the one passed here are the same
 * instance depends on how the providers are bound.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarusoAudioSettingsRows_Factory implements Factory<GetCarusoAudioSettingsRows> {
  private final Provider<CarusoAudioSettingsSection> settingsSectionProvider;

  private final Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider;

  public GetCarusoAudioSettingsRows_Factory(
      Provider<CarusoAudioSettingsSection> settingsSectionProvider,
      Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider) {
    this.settingsSectionProvider = settingsSectionProvider;
    this.subwooferCrossoverSectionProvider = subwooferCrossoverSectionProvider;
  }

  @Override
  public GetCarusoAudioSettingsRows get() {
    return newInstance(settingsSectionProvider.get(), subwooferCrossoverSectionProvider.get());
  }

  public static GetCarusoAudioSettingsRows_Factory create(
      Provider<CarusoAudioSettingsSection> settingsSectionProvider,
      Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider) {
    return new GetCarusoAudioSettingsRows_Factory(settingsSectionProvider, subwooferCrossoverSectionProvider);
  }

  /**
   * Builds the interactor straight from two ready sections, bypassing the providers.
   */
  public static GetCarusoAudioSettingsRows newInstance(CarusoAudioSettingsSection settingsSection,
      CarusoAudioSubwooferCrossoverSection subwooferCrossoverSection) {
    return new GetCarusoAudioSettingsRows(settingsSection, subwooferCrossoverSection);
  }
}

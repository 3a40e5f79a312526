/*
 * Builds CarusoAudioSettingsSection objects for Dagger from a StringTranslation provider and a
 * subwoofer-crossover section provider. The providers are fixed at construction, through either
 * the constructor or create. Every get call queries the translation provider first and the
 * crossover provider second. It then passes both values to newInstance, which calls the section
 * constructor with the arguments in that same order.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoAudioSettingsSection_Factory implements Factory<CarusoAudioSettingsSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider;

  public CarusoAudioSettingsSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider) {
    this.translationProvider = translationProvider;
    this.subwooferCrossoverSectionProvider = subwooferCrossoverSectionProvider;
  }

  @Override
  public CarusoAudioSettingsSection get() {
    return newInstance(translationProvider.get(), subwooferCrossoverSectionProvider.get());
  }

  public static CarusoAudioSettingsSection_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<CarusoAudioSubwooferCrossoverSection> subwooferCrossoverSectionProvider) {
    return new CarusoAudioSettingsSection_Factory(translationProvider, subwooferCrossoverSectionProvider);
  }

  /**
   * Builds the section directly from a ready translation and crossover section; the argument order
   * must match the CarusoAudioSettingsSection constructor.
   */
  public static CarusoAudioSettingsSection newInstance(StringTranslation translation,
      CarusoAudioSubwooferCrossoverSection subwooferCrossoverSection) {
    return new CarusoAudioSettingsSection(translation, subwooferCrossoverSection);
  }
}

/*
 * Builds CarusoAudioSubwooferCrossoverSection objects for Dagger from a StringTranslation
 * provider. get queries that provider once per call and passes the result to newInstance, which
 * runs the section constructor. create is a static alternative to calling the constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoAudioSubwooferCrossoverSection_Factory implements Factory<CarusoAudioSubwooferCrossoverSection> {
  private final Provider<StringTranslation> translationProvider;

  public CarusoAudioSubwooferCrossoverSection_Factory(
      Provider<StringTranslation> translationProvider) {
    this.translationProvider = translationProvider;
  }

  @Override
  public CarusoAudioSubwooferCrossoverSection get() {
    return newInstance(translationProvider.get());
  }

  public static CarusoAudioSubwooferCrossoverSection_Factory create(
      Provider<StringTranslation> translationProvider) {
    return new CarusoAudioSubwooferCrossoverSection_Factory(translationProvider);
  }

  /**
   * Usable without any provider when a StringTranslation is already at hand.
   */
  public static CarusoAudioSubwooferCrossoverSection newInstance(StringTranslation translation) {
    return new CarusoAudioSubwooferCrossoverSection(translation);
  }
}

/*
 * Supplies CarusoDeviceLanguageSection objects for Dagger from a StringTranslation provider and a
 * CarusoSettingsRepository provider. The providers are stored on construction and called only in
 * get, translation first. newInstance passes both values to the section constructor, so each get
 * makes a new section.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoDeviceLanguageSection_Factory implements Factory<CarusoDeviceLanguageSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider;

  public CarusoDeviceLanguageSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.carusoSettingsRepositoryProvider = carusoSettingsRepositoryProvider;
  }

  @Override
  public CarusoDeviceLanguageSection get() {
    // This is the same dependency pair and order as the streaming quality factory. The two
    // sections read from one CarusoSettingsRepository only if that provider hands out a single
    // instance.
    return newInstance(translationProvider.get(), carusoSettingsRepositoryProvider.get());
  }

  public static CarusoDeviceLanguageSection_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    return new CarusoDeviceLanguageSection_Factory(translationProvider, carusoSettingsRepositoryProvider);
  }

  public static CarusoDeviceLanguageSection newInstance(StringTranslation translation,
      CarusoSettingsRepository carusoSettingsRepository) {
    return new CarusoDeviceLanguageSection(translation, carusoSettingsRepository);
  }
}

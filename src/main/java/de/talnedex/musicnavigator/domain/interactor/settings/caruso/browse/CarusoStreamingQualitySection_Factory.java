/*
 * Supplies CarusoStreamingQualitySection objects for Dagger from a StringTranslation provider and
 * a CarusoSettingsRepository provider. create and the constructor only store them. get fetches the
 * translation, then the repository, and passes them to newInstance, which constructs a new section
 * on every call.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class CarusoStreamingQualitySection_Factory implements Factory<CarusoStreamingQualitySection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider;

  public CarusoStreamingQualitySection_Factory(Provider<StringTranslation> translationProvider,
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.carusoSettingsRepositoryProvider = carusoSettingsRepositoryProvider;
  }

  @Override
  public CarusoStreamingQualitySection get() {
    return newInstance(translationProvider.get(), carusoSettingsRepositoryProvider.get());
  }

  public static CarusoStreamingQualitySection_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    return new CarusoStreamingQualitySection_Factory(translationProvider, carusoSettingsRepositoryProvider);
  }

  /**
   * This provider-free static path is the one get uses, and it can also be called directly with
   * existing objects. It performs no checks, so null arguments reach the constructor unchanged.
   */
  public static CarusoStreamingQualitySection newInstance(StringTranslation translation,
      CarusoSettingsRepository carusoSettingsRepository) {
    return new CarusoStreamingQualitySection(translation, carusoSettingsRepository);
  }
}

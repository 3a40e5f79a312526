/*
 * Builds BrowserGridSizeSection from translation, app-settings repository and platform repository
 * providers. The providers are stored at construction and each one is called only inside get(), in
 * that order. newInstance then passes the three values to the BrowserGridSizeSection constructor,
 * and each get() returns a new section.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.PlatformRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class BrowserGridSizeSection_Factory implements Factory<BrowserGridSizeSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PlatformRepository> platformRepositoryProvider;

  /**
   * Stores the three providers as given. A null one is not detected until get() dereferences it.
   */
  public BrowserGridSizeSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PlatformRepository> platformRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.platformRepositoryProvider = platformRepositoryProvider;
  }

  @Override
  public BrowserGridSizeSection get() {
    // If the platform provider throws, the translation and settings values have already been
    // fetched but no section is created.
    return newInstance(translationProvider.get(), appSettingsRepositoryProvider.get(), platformRepositoryProvider.get());
  }

  public static BrowserGridSizeSection_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PlatformRepository> platformRepositoryProvider) {
    return new BrowserGridSizeSection_Factory(translationProvider, appSettingsRepositoryProvider, platformRepositoryProvider);
  }

  public static BrowserGridSizeSection newInstance(StringTranslation translation,
      AppSettingsRepository appSettingsRepository, PlatformRepository platformRepository) {
    return new BrowserGridSizeSection(translation, appSettingsRepository, platformRepository);
  }
}

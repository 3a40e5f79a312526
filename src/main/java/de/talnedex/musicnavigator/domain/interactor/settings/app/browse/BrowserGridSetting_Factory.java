/*
 * Builds a BrowserGridSetting on each get() from the current values of a translation provider and
 * an app-settings repository provider. Its dependency list is the same as
 * BrowserFullscreenSetting_Factory's.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class BrowserGridSetting_Factory implements Factory<BrowserGridSetting> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public BrowserGridSetting_Factory(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public BrowserGridSetting get() {
    // Both providers are queried on every call, so the new setting object gets whatever instances
    // they return at that moment, shared or fresh.
    return newInstance(translationProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static BrowserGridSetting_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new BrowserGridSetting_Factory(translationProvider, appSettingsRepositoryProvider);
  }

  /**
   * Instance-based path for callers that already hold both dependencies, with translation first
   * and the repository second.
   */
  public static BrowserGridSetting newInstance(StringTranslation translation,
      AppSettingsRepository settings) {
    return new BrowserGridSetting(translation, settings);
  }
}

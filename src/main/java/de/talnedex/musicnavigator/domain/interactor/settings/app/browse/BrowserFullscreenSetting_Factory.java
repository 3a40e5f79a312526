/*
 * Builds a BrowserFullscreenSetting from a translation provider and an app-settings repository
 * provider. Both are resolved each time get() runs, and each call returns a new object.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class BrowserFullscreenSetting_Factory implements Factory<BrowserFullscreenSetting> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public BrowserFullscreenSetting_Factory(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public BrowserFullscreenSetting get() {
    // Translation is fetched first and then the repository, matching the parameter order of
    // newInstance.
    return newInstance(translationProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static BrowserFullscreenSetting_Factory create(
      Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new BrowserFullscreenSetting_Factory(translationProvider, appSettingsRepositoryProvider);
  }

  /**
   * The repository arrives under the parameter name settings and is passed straight to the
   * constructor as its second argument.
   */
  public static BrowserFullscreenSetting newInstance(StringTranslation translation,
      AppSettingsRepository settings) {
    return new BrowserFullscreenSetting(translation, settings);
  }
}

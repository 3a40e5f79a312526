/*
 * Supplies LogEnabledSetting objects for Dagger from a StringTranslation provider and an
 * AppSettingsRepository provider. get fetches both, translation first, and newInstance passes them
 * to the LogEnabledSetting constructor, producing a new object per call.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class LogEnabledSetting_Factory implements Factory<LogEnabledSetting> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public LogEnabledSetting_Factory(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public LogEnabledSetting get() {
    // Nothing is cached, so two get calls yield two LogEnabledSetting instances even if the
    // providers return the same translation and repository.
    return newInstance(translationProvider.get(), appSettingsRepositoryProvider.get());
  }

  /**
   * Only stores the providers. A null provider is accepted here and fails with a
   * NullPointerException on the first get.
   */
  public static LogEnabledSetting_Factory create(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new LogEnabledSetting_Factory(translationProvider, appSettingsRepositoryProvider);
  }

  public static LogEnabledSetting newInstance(StringTranslation translation,
      AppSettingsRepository appSettingsRepository) {
    return new LogEnabledSetting(translation, appSettingsRepository);
  }
}

/*
 * Dagger factory for FastConnectSetting. It holds a translation provider and a settings repository
 * provider; get() calls both, translation first, and hands the results to newInstance, which is a
 * plain constructor call, while create just wraps the two providers in a new factory.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.browse;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

/**
 * Each get() creates a new FastConnectSetting from the current providers.
 */
public final class FastConnectSetting_Factory implements Factory<FastConnectSetting> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public FastConnectSetting_Factory(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public FastConnectSetting get() {
    // Both providers are asked on each call, so the returned setting shares its repository with
    // other objects only if that provider hands out one instance.
    return newInstance(translationProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static FastConnectSetting_Factory create(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new FastConnectSetting_Factory(translationProvider, appSettingsRepositoryProvider);
  }

  public static FastConnectSetting newInstance(StringTranslation translation,
      AppSettingsRepository appSettingsRepository) {
    return new FastConnectSetting(translation, appSettingsRepository);
  }
}

/*
 * Supplies AppThemeSection objects for Dagger from a StringTranslation provider and an
 * AppSettingsRepository provider. create and the constructor only store them. Each get fetches the
 * translation first, then the repository, and passes both to newInstance, which constructs a new
 * section.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;

import javax.inject.Provider;

public final class AppThemeSection_Factory implements Factory<AppThemeSection> {
  private final Provider<StringTranslation> translationProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public AppThemeSection_Factory(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.translationProvider = translationProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public AppThemeSection get() {
    return newInstance(translationProvider.get(), appSettingsRepositoryProvider.get());
  }

  public static AppThemeSection_Factory create(Provider<StringTranslation> translationProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AppThemeSection_Factory(translationProvider, appSettingsRepositoryProvider);
  }

  /**
   * The parameters mirror the AppThemeSection constructor one to one. Adding a dependency there
   * means a new parameter here, a new field, and changes to get and create.
   */
  public static AppThemeSection newInstance(StringTranslation translation,
      AppSettingsRepository appSettingsRepository) {
    return new AppThemeSection(translation, appSettingsRepository);
  }
}

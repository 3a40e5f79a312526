/*
 * Supplies PermissionRequestedSetting objects for Dagger. Its single dependency is an
 * AppSettingsRepository, taken from the stored provider on each get and passed through newInstance
 * to the constructor.
 */
package de.talnedex.musicnavigator.domain.interactor.settings.app.editable;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;

import javax.inject.Provider;

public final class PermissionRequestedSetting_Factory implements Factory<PermissionRequestedSetting> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public PermissionRequestedSetting_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public PermissionRequestedSetting get() {
    // The repository is requested at call time rather than at factory construction, so the factory
    // can be wired before any repository is obtained.
    return newInstance(appSettingsRepositoryProvider.get());
  }

  public static PermissionRequestedSetting_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new PermissionRequestedSetting_Factory(appSettingsRepositoryProvider);
  }

  public static PermissionRequestedSetting newInstance(
      AppSettingsRepository appSettingsRepository) {
    return new PermissionRequestedSetting(appSettingsRepository);
  }
}

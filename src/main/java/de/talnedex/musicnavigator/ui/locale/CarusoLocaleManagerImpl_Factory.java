/*
 * Builds CarusoLocaleManagerImpl for dependency injection from a CarusoSettingsRepository
 * provider. get() resolves the repository on each call and passes it to newInstance, which invokes
 * the constructor directly without a null check, because a constructor cannot return null.
 */
package de.talnedex.musicnavigator.ui.locale;

import dagger.internal.Factory;

import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;

import javax.inject.Provider;

public final class CarusoLocaleManagerImpl_Factory implements Factory<CarusoLocaleManagerImpl> {
  private final Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider;

  public CarusoLocaleManagerImpl_Factory(
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    this.carusoSettingsRepositoryProvider = carusoSettingsRepositoryProvider;
  }

  @Override
  public CarusoLocaleManagerImpl get() {
    // Nothing is cached, so each get() resolves the repository again and builds a separate
    // CarusoLocaleManagerImpl.
    return newInstance(carusoSettingsRepositoryProvider.get());
  }

  public static CarusoLocaleManagerImpl_Factory create(
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    return new CarusoLocaleManagerImpl_Factory(carusoSettingsRepositoryProvider);
  }

  public static CarusoLocaleManagerImpl newInstance(
      CarusoSettingsRepository carusoSettingsRepository) {
    // Lets a caller that already holds a repository construct the manager without a Provider.
    return new CarusoLocaleManagerImpl(carusoSettingsRepository);
  }
}

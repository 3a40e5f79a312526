/*
 * Supplies a LocaleManager that the module builds from a CarusoSettingsRepository fetched through
 * a provider. The provider is stored at construction and is only queried inside get. Creating this
 * factory therefore does no work, and each get call asks the module again because nothing is
 * cached.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.LocaleManager;

import javax.inject.Provider;

public final class CarusoDataModule_ProvideLocaleManagerFactory implements Factory<LocaleManager> {
  private final CarusoDataModule module;

  private final Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider;

  public CarusoDataModule_ProvideLocaleManagerFactory(CarusoDataModule module,
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    this.module = module;
    this.carusoSettingsRepositoryProvider = carusoSettingsRepositoryProvider;
  }

  @Override
  public LocaleManager get() {
    // The settings repository is resolved on every call, immediately before the module runs.
    return provideLocaleManager(module, carusoSettingsRepositoryProvider.get());
  }

  public static CarusoDataModule_ProvideLocaleManagerFactory create(CarusoDataModule module,
      Provider<CarusoSettingsRepository> carusoSettingsRepositoryProvider) {
    return new CarusoDataModule_ProvideLocaleManagerFactory(module, carusoSettingsRepositoryProvider);
  }

  public static LocaleManager provideLocaleManager(CarusoDataModule instance,
      CarusoSettingsRepository carusoSettingsRepository) {
    // A null from the module's method becomes a NullPointerException carrying this message, so
    // dependents never receive a null LocaleManager.
    return Preconditions.checkNotNull(instance.provideLocaleManager(carusoSettingsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

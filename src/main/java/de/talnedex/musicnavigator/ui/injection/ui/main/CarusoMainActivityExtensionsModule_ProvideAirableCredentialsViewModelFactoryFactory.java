/*
 * Supplies an AirableCredentialsViewModelFactory as a Dagger Factory by asking
 * CarusoMainActivityExtensionsModule to build one. Each get() asks the provider for an
 * UpdateAirableCredentials, passes it through the static helper to the module method, and rejects
 * a null result. The class stores no result of its own.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.UpdateAirableCredentials;
import de.talnedex.musicnavigator.presentation.main.extensions.AirableCredentialsViewModelFactory;

import javax.inject.Provider;

public final class CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory implements Factory<AirableCredentialsViewModelFactory> {
  /**
   * Module whose provideAirableCredentialsViewModelFactory does the construction. The constructor
   * does not null-check it, so a null module fails only at the first get().
   */
  private final CarusoMainActivityExtensionsModule module;

  private final Provider<UpdateAirableCredentials> updateAirableCredentialsProvider;

  public CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory(
      CarusoMainActivityExtensionsModule module,
      Provider<UpdateAirableCredentials> updateAirableCredentialsProvider) {
    this.module = module;
    this.updateAirableCredentialsProvider = updateAirableCredentialsProvider;
  }

  @Override
  public AirableCredentialsViewModelFactory get() {
    // The interactor is resolved here at call time rather than in the constructor, so it is
    // fetched again on every get().
    return provideAirableCredentialsViewModelFactory(module, updateAirableCredentialsProvider.get());
  }

  public static CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory create(
      CarusoMainActivityExtensionsModule module,
      Provider<UpdateAirableCredentials> updateAirableCredentialsProvider) {
    return new CarusoMainActivityExtensionsModule_ProvideAirableCredentialsViewModelFactoryFactory(module, updateAirableCredentialsProvider);
  }

  public static AirableCredentialsViewModelFactory provideAirableCredentialsViewModelFactory(CarusoMainActivityExtensionsModule instance,
      UpdateAirableCredentials updateAirableCredentials) {
    // A null return from the module becomes a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideAirableCredentialsViewModelFactory(updateAirableCredentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}

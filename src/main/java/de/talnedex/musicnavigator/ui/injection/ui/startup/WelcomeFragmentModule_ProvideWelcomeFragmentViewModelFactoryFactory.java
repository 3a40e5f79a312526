/*
 * Supplies WelcomeFragmentViewModelFactory by resolving two providers and passing their values to
 * WelcomeFragmentModule's provide method. get() resolves the providers on each call and routes
 * them through the static provideWelcomeFragmentViewModelFactory, which rejects a null result.
 * create() and the constructor only store references.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode;
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery;
import de.talnedex.musicnavigator.presentation.startup.WelcomeFragmentViewModelFactory;

import javax.inject.Provider;

public final class WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory implements Factory<WelcomeFragmentViewModelFactory> {
  private final WelcomeFragmentModule module;

  private final Provider<GetDiscoveryMode> getDiscoveryModeProvider;

  private final Provider<RestartDiscovery> restartDiscoveryProvider;

  public WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory(
      WelcomeFragmentModule module,
      Provider<GetDiscoveryMode> getDiscoveryModeProvider,
      Provider<RestartDiscovery> restartDiscoveryProvider) {
    this.module = module;
    this.getDiscoveryModeProvider = getDiscoveryModeProvider;
    this.restartDiscoveryProvider = restartDiscoveryProvider;
  }

  @Override
  public WelcomeFragmentViewModelFactory get() {
    // The discovery-mode value is resolved before the restart value, and a failure in either stops
    // the module from being called.
    return provideWelcomeFragmentViewModelFactory(module, getDiscoveryModeProvider.get(), restartDiscoveryProvider.get());
  }

  public static WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory create(
      WelcomeFragmentModule module, Provider<GetDiscoveryMode> getDiscoveryModeProvider,
      Provider<RestartDiscovery> restartDiscoveryProvider) {
    return new WelcomeFragmentModule_ProvideWelcomeFragmentViewModelFactoryFactory(module, getDiscoveryModeProvider, restartDiscoveryProvider);
  }

  public static WelcomeFragmentViewModelFactory provideWelcomeFragmentViewModelFactory(
      WelcomeFragmentModule instance, GetDiscoveryMode getDiscoveryMode,
      RestartDiscovery restartDiscovery) {
    // A null from the module method becomes a NullPointerException carrying this message, not a
    // null result for the caller.
    return Preconditions.checkNotNull(instance.provideWelcomeFragmentViewModelFactory(getDiscoveryMode, restartDiscovery), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies WlanWizardViewModelFactory by combining WlanWizardActivityModule with five dependency
 * providers. The providers are stored untouched until get(), which asks each one for a value in
 * parameter order and passes the values to the static provideWlanWizardViewModelFactory. That
 * method calls the module's provide method and throws on a null result. No result is cached, so
 * repeated get() calls reach the module each time.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.GetAvailableNetworks;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkChange;
import de.talnedex.musicnavigator.domain.interactor.device.SaveNetworkConfiguration;
import de.talnedex.musicnavigator.domain.interactor.device.StartWlanWizard;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;
import de.talnedex.musicnavigator.presentation.startup.WlanWizardViewModelFactory;

import javax.inject.Provider;

public final class WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory implements Factory<WlanWizardViewModelFactory> {
  /**
   * The module that performs the actual construction; this class only gathers its arguments.
   */
  private final WlanWizardActivityModule module;

  private final Provider<GetAvailableNetworks> getAvailableNetworksProvider;

  private final Provider<StartWlanWizard> startWlanWizardProvider;

  private final Provider<SaveNetworkConfiguration> saveNetworkConfigurationProvider;

  private final Provider<ListenNetworkChange> listenNetworkChangeProvider;

  /**
   * WifiConnectionManager is the one repository-level dependency here, while the other four are
   * interactors.
   */
  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  /**
   * The references are copied into final fields with no validation; a null argument fails later,
   * at get().
   */
  public WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory(
      WlanWizardActivityModule module,
      Provider<GetAvailableNetworks> getAvailableNetworksProvider,
      Provider<StartWlanWizard> startWlanWizardProvider,
      Provider<SaveNetworkConfiguration> saveNetworkConfigurationProvider,
      Provider<ListenNetworkChange> listenNetworkChangeProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider) {
    this.module = module;
    this.getAvailableNetworksProvider = getAvailableNetworksProvider;
    this.startWlanWizardProvider = startWlanWizardProvider;
    this.saveNetworkConfigurationProvider = saveNetworkConfigurationProvider;
    this.listenNetworkChangeProvider = listenNetworkChangeProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
  }

  @Override
  public WlanWizardViewModelFactory get() {
    // Five provider lookups happen on every call; whether they return shared or fresh objects
    // depends on how each provider was bound.
    return provideWlanWizardViewModelFactory(module, getAvailableNetworksProvider.get(), startWlanWizardProvider.get(), saveNetworkConfigurationProvider.get(), listenNetworkChangeProvider.get(), wifiConnectionManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same six arguments.
   */
  public static WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory create(
      WlanWizardActivityModule module,
      Provider<GetAvailableNetworks> getAvailableNetworksProvider,
      Provider<StartWlanWizard> startWlanWizardProvider,
      Provider<SaveNetworkConfiguration> saveNetworkConfigurationProvider,
      Provider<ListenNetworkChange> listenNetworkChangeProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider) {
    return new WlanWizardActivityModule_ProvideWlanWizardViewModelFactoryFactory(module, getAvailableNetworksProvider, startWlanWizardProvider, saveNetworkConfigurationProvider, listenNetworkChangeProvider, wifiConnectionManagerProvider);
  }

  public static WlanWizardViewModelFactory provideWlanWizardViewModelFactory(
      WlanWizardActivityModule instance, GetAvailableNetworks getAvailableNetworks,
      StartWlanWizard startWlanWizard, SaveNetworkConfiguration saveNetworkConfiguration,
      ListenNetworkChange listenNetworkChange, WifiConnectionManager wifiConnectionManager) {
    // The null check makes a null module result fail at once with this message instead of reaching
    // the code that injects the view model factory.
    return Preconditions.checkNotNull(instance.provideWlanWizardViewModelFactory(getAvailableNetworks, startWlanWizard, saveNetworkConfiguration, listenNetworkChange, wifiConnectionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

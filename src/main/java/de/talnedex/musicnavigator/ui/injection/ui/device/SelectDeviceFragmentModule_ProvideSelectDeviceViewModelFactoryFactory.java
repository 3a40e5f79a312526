/*
 * Supplies the SelectDeviceViewModelFactory from four device interactors: GetDiscoveredPlayers,
 * GetDiscoveryMode, RestartDiscovery and StartDeviceSetup. get() resolves them from their
 * providers in that order. The static provideSelectDeviceViewModelFactory forwards them to
 * SelectDeviceFragmentModule, and a null result is rejected before it can be injected.
 */
package de.talnedex.musicnavigator.ui.injection.ui.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveryMode;
import de.talnedex.musicnavigator.domain.interactor.device.RestartDiscovery;
import de.talnedex.musicnavigator.domain.interactor.device.StartDeviceSetup;
import de.talnedex.musicnavigator.presentation.device.SelectDeviceViewModelFactory;

import javax.inject.Provider;

public final class SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory implements Factory<SelectDeviceViewModelFactory> {
  private final SelectDeviceFragmentModule module;

  /**
   * The field and parameter are named getPlayers while the type is GetDiscoveredPlayers; the
   * module method receives it in first position.
   */
  private final Provider<GetDiscoveredPlayers> getPlayersProvider;

  private final Provider<GetDiscoveryMode> getDiscoveryModeProvider;

  private final Provider<RestartDiscovery> restartDiscoveryProvider;

  private final Provider<StartDeviceSetup> startDeviceSetupProvider;

  /**
   * Each of the four provider types is distinct, so a swapped argument order fails to compile.
   */
  public SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory(
      SelectDeviceFragmentModule module, Provider<GetDiscoveredPlayers> getPlayersProvider,
      Provider<GetDiscoveryMode> getDiscoveryModeProvider,
      Provider<RestartDiscovery> restartDiscoveryProvider,
      Provider<StartDeviceSetup> startDeviceSetupProvider) {
    this.module = module;
    this.getPlayersProvider = getPlayersProvider;
    this.getDiscoveryModeProvider = getDiscoveryModeProvider;
    this.restartDiscoveryProvider = restartDiscoveryProvider;
    this.startDeviceSetupProvider = startDeviceSetupProvider;
  }

  @Override
  public SelectDeviceViewModelFactory get() {
    // Arguments are evaluated left to right, so getPlayersProvider is resolved first and
    // startDeviceSetupProvider last. A failure in an earlier provider skips the later ones and the
    // module call.
    return provideSelectDeviceViewModelFactory(module, getPlayersProvider.get(), getDiscoveryModeProvider.get(), restartDiscoveryProvider.get(), startDeviceSetupProvider.get());
  }

  public static SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory create(
      SelectDeviceFragmentModule module, Provider<GetDiscoveredPlayers> getPlayersProvider,
      Provider<GetDiscoveryMode> getDiscoveryModeProvider,
      Provider<RestartDiscovery> restartDiscoveryProvider,
      Provider<StartDeviceSetup> startDeviceSetupProvider) {
    return new SelectDeviceFragmentModule_ProvideSelectDeviceViewModelFactoryFactory(module, getPlayersProvider, getDiscoveryModeProvider, restartDiscoveryProvider, startDeviceSetupProvider);
  }

  public static SelectDeviceViewModelFactory provideSelectDeviceViewModelFactory(
      SelectDeviceFragmentModule instance, GetDiscoveredPlayers getPlayers,
      GetDiscoveryMode getDiscoveryMode, RestartDiscovery restartDiscovery,
      StartDeviceSetup startDeviceSetup) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideSelectDeviceViewModelFactory(getPlayers, getDiscoveryMode, restartDiscovery, startDeviceSetup), "Cannot return null from a non-@Nullable @Provides method");
  }
}

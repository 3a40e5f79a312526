/*
 * Supplies SourcesFragmentDevicesViewModelFactory to the Dagger graph by delegating to a
 * SourcesFragmentModule provider method. The constructor, or create, stores the module and five
 * use-case providers. Each get call pulls a current instance from every provider and passes them,
 * in a fixed order, to the static helper, which invokes the module method and rejects a null
 * result. Nothing is cached here, so whether get returns the same object depends on the module
 * method and on any scoping wrapped around this factory.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main.sources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.GetConfiguredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetDeviceStatus;
import de.talnedex.musicnavigator.domain.interactor.device.SetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.ToggleDevicePower;
import de.talnedex.musicnavigator.presentation.main.sources.SourcesFragmentDevicesViewModelFactory;

import javax.inject.Provider;

public final class SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory implements Factory<SourcesFragmentDevicesViewModelFactory> {
  private final SourcesFragmentModule module;

  /**
   * The five providers are resolved only inside get, so no use case is obtained until a view model
   * factory is requested.
   */
  private final Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  private final Provider<GetConfiguredPlayers> getConfiguredPlayersProvider;

  private final Provider<SetCurrentPlayer> setCurrentPlayerProvider;

  private final Provider<GetDeviceStatus> getDeviceStatusProvider;

  private final Provider<ToggleDevicePower> toggleDevicePowerProvider;

  public SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory(
      SourcesFragmentModule module, Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<GetConfiguredPlayers> getConfiguredPlayersProvider,
      Provider<SetCurrentPlayer> setCurrentPlayerProvider,
      Provider<GetDeviceStatus> getDeviceStatusProvider,
      Provider<ToggleDevicePower> toggleDevicePowerProvider) {
    this.module = module;
    this.getCurrentPlayerProvider = getCurrentPlayerProvider;
    this.getConfiguredPlayersProvider = getConfiguredPlayersProvider;
    this.setCurrentPlayerProvider = setCurrentPlayerProvider;
    this.getDeviceStatusProvider = getDeviceStatusProvider;
    this.toggleDevicePowerProvider = toggleDevicePowerProvider;
  }

  @Override
  public SourcesFragmentDevicesViewModelFactory get() {
    // Arguments go in the order current player, configured players, set current player, device
    // status, toggle power, matching the module method's parameters. All five types differ, so a
    // swap fails to compile.
    return providesSourcesFragmentDeviceViewModelFactory(module, getCurrentPlayerProvider.get(), getConfiguredPlayersProvider.get(), setCurrentPlayerProvider.get(), getDeviceStatusProvider.get(), toggleDevicePowerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, for wiring this factory from provider
   * instances.
   */
  public static SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory create(
      SourcesFragmentModule module, Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<GetConfiguredPlayers> getConfiguredPlayersProvider,
      Provider<SetCurrentPlayer> setCurrentPlayerProvider,
      Provider<GetDeviceStatus> getDeviceStatusProvider,
      Provider<ToggleDevicePower> toggleDevicePowerProvider) {
    return new SourcesFragmentModule_ProvidesSourcesFragmentDeviceViewModelFactoryFactory(module, getCurrentPlayerProvider, getConfiguredPlayersProvider, setCurrentPlayerProvider, getDeviceStatusProvider, toggleDevicePowerProvider);
  }

  /**
   * Takes already-resolved dependencies, so the view model factory can be produced without going
   * through providers.
   */
  public static SourcesFragmentDevicesViewModelFactory providesSourcesFragmentDeviceViewModelFactory(
      SourcesFragmentModule instance, GetCurrentPlayer getCurrentPlayer,
      GetConfiguredPlayers getConfiguredPlayers, SetCurrentPlayer setCurrentPlayer,
      GetDeviceStatus getDeviceStatus, ToggleDevicePower toggleDevicePower) {
    // checkNotNull throws a NullPointerException with the given message if the module method
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesSourcesFragmentDeviceViewModelFactory(getCurrentPlayer, getConfiguredPlayers, setCurrentPlayer, getDeviceStatus, toggleDevicePower), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies the startup screen's StartupViewModelFactory to the Dagger graph by delegating to
 * StartupActivityModule. The constructor or create() stores the module and seven providers. Each
 * get() pulls one value from every provider, in parameter order, and hands them with the module to
 * provideStartupViewModelFactory, which calls the module's method and rejects a null result.
 * Nothing here caches, so every get() runs the whole chain again.
 */
package de.talnedex.musicnavigator.ui.injection.ui.startup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetDiscoveredPlayers;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange;
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled;
import de.talnedex.musicnavigator.domain.interactor.logs.CollectAppLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.PermissionRequestedSetting;
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager;
import de.talnedex.musicnavigator.presentation.startup.StartupViewModelFactory;

import javax.inject.Provider;

public final class StartupActivityModule_ProvideStartupViewModelFactoryFactory implements Factory<StartupViewModelFactory> {
  /**
   * The module whose provideStartupViewModelFactory method builds the result; the same reference
   * is used on every get().
   */
  private final StartupActivityModule module;

  /**
   * The providers are stored unresolved, so constructing this factory creates none of the
   * dependencies; they are first requested inside get().
   */
  private final Provider<GetDiscoveredPlayers> getPlayersProvider;

  private final Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  private final Provider<CollectAppLogs> collectAppLogsProvider;

  private final Provider<SetAutoConnectEnabled> setAutoConnectEnabledProvider;

  private final Provider<ListenNetworkTypeChange> listenNetworkTypeChangeProvider;

  private final Provider<WifiConnectionManager> wifiConnectionManagerProvider;

  private final Provider<PermissionRequestedSetting> permissionRequestedSettingProvider;

  /**
   * The fields are assigned without null checks, so a null provider only shows up as a
   * NullPointerException when get() dereferences it.
   */
  public StartupActivityModule_ProvideStartupViewModelFactoryFactory(StartupActivityModule module,
      Provider<GetDiscoveredPlayers> getPlayersProvider,
      Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<CollectAppLogs> collectAppLogsProvider,
      Provider<SetAutoConnectEnabled> setAutoConnectEnabledProvider,
      Provider<ListenNetworkTypeChange> listenNetworkTypeChangeProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<PermissionRequestedSetting> permissionRequestedSettingProvider) {
    this.module = module;
    this.getPlayersProvider = getPlayersProvider;
    this.getCurrentPlayerProvider = getCurrentPlayerProvider;
    this.collectAppLogsProvider = collectAppLogsProvider;
    this.setAutoConnectEnabledProvider = setAutoConnectEnabledProvider;
    this.listenNetworkTypeChangeProvider = listenNetworkTypeChangeProvider;
    this.wifiConnectionManagerProvider = wifiConnectionManagerProvider;
    this.permissionRequestedSettingProvider = permissionRequestedSettingProvider;
  }

  @Override
  public StartupViewModelFactory get() {
    // Java evaluates these arguments left to right, so getPlayersProvider is queried first and
    // permissionRequestedSettingProvider last. A provider that throws stops the call before the
    // module is reached.
    return provideStartupViewModelFactory(module, getPlayersProvider.get(), getCurrentPlayerProvider.get(), collectAppLogsProvider.get(), setAutoConnectEnabledProvider.get(), listenNetworkTypeChangeProvider.get(), wifiConnectionManagerProvider.get(), permissionRequestedSettingProvider.get());
  }

  /**
   * A static equivalent of the constructor; it adds no checks and no caching.
   */
  public static StartupActivityModule_ProvideStartupViewModelFactoryFactory create(
      StartupActivityModule module, Provider<GetDiscoveredPlayers> getPlayersProvider,
      Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<CollectAppLogs> collectAppLogsProvider,
      Provider<SetAutoConnectEnabled> setAutoConnectEnabledProvider,
      Provider<ListenNetworkTypeChange> listenNetworkTypeChangeProvider,
      Provider<WifiConnectionManager> wifiConnectionManagerProvider,
      Provider<PermissionRequestedSetting> permissionRequestedSettingProvider) {
    return new StartupActivityModule_ProvideStartupViewModelFactoryFactory(module, getPlayersProvider, getCurrentPlayerProvider, collectAppLogsProvider, setAutoConnectEnabledProvider, listenNetworkTypeChangeProvider, wifiConnectionManagerProvider, permissionRequestedSettingProvider);
  }

  /**
   * Callable without a factory instance when a caller already holds the module and all seven
   * dependencies.
   */
  public static StartupViewModelFactory provideStartupViewModelFactory(
      StartupActivityModule instance, GetDiscoveredPlayers getPlayers,
      GetCurrentPlayer getCurrentPlayer, CollectAppLogs collectAppLogs,
      SetAutoConnectEnabled setAutoConnectEnabled, ListenNetworkTypeChange listenNetworkTypeChange,
      WifiConnectionManager wifiConnectionManager,
      PermissionRequestedSetting permissionRequestedSetting) {
    // checkNotNull returns the module's value unchanged when it is non-null and otherwise throws
    // NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideStartupViewModelFactory(getPlayers, getCurrentPlayer, collectAppLogs, setAutoConnectEnabled, listenNetworkTypeChange, wifiConnectionManager, permissionRequestedSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an ApplicationViewModel by resolving eleven dependencies from their providers and
 * passing them, with the module instance, to the module's provides method. The constructor or
 * create only stores the module and the providers, and nothing is resolved until get is called.
 * Each get call asks every provider again, then delegates to the static provide method, which
 * calls the module and rejects a null result. Callers that already hold the dependencies can use
 * that static method to get the view model without building a factory.
 */
package de.talnedex.musicnavigator.ui.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StartApp;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.domain.repository.LocaleManager;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;

import javax.inject.Provider;

/**
 * Implements Factory, so the injection graph can use it wherever a Provider of
 * ApplicationViewModel is expected.
 */
public final class CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory implements Factory<ApplicationViewModel> {
  /**
   * Module instance whose provides method builds the view model; the same module object serves
   * every get call.
   */
  private final CarusoApplicationModelModule module;

  /**
   * Each provider field is read only inside get, so its dependency is looked up on each call
   * rather than once at construction.
   */
  private final Provider<StartApp> startAppProvider;

  private final Provider<StopApp> stopAppProvider;

  private final Provider<AutoConnect> autoConnectProvider;

  private final Provider<MonitorDeviceRename> monitorDeviceRenameProvider;

  private final Provider<GetQueueActive> getQueueActiveProvider;

  private final Provider<GetPlayerServiceActive> getPlayerServiceActiveProvider;

  private final Provider<SetPlayerServiceActive> setPlayerServiceActiveProvider;

  private final Provider<GetVolume> getVolumeProvider;

  private final Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  private final Provider<ClearQueue> clearQueueProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Stores the arguments without checking them, so a null module or provider shows up only later,
   * as a NullPointerException when get dereferences it.
   */
  public CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory(
      CarusoApplicationModelModule module, Provider<StartApp> startAppProvider,
      Provider<StopApp> stopAppProvider, Provider<AutoConnect> autoConnectProvider,
      Provider<MonitorDeviceRename> monitorDeviceRenameProvider,
      Provider<GetQueueActive> getQueueActiveProvider,
      Provider<GetPlayerServiceActive> getPlayerServiceActiveProvider,
      Provider<SetPlayerServiceActive> setPlayerServiceActiveProvider,
      Provider<GetVolume> getVolumeProvider, Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<ClearQueue> clearQueueProvider, Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.startAppProvider = startAppProvider;
    this.stopAppProvider = stopAppProvider;
    this.autoConnectProvider = autoConnectProvider;
    this.monitorDeviceRenameProvider = monitorDeviceRenameProvider;
    this.getQueueActiveProvider = getQueueActiveProvider;
    this.getPlayerServiceActiveProvider = getPlayerServiceActiveProvider;
    this.setPlayerServiceActiveProvider = setPlayerServiceActiveProvider;
    this.getVolumeProvider = getVolumeProvider;
    this.getCurrentPlayerProvider = getCurrentPlayerProvider;
    this.clearQueueProvider = clearQueueProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public ApplicationViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order,
    // from startAppProvider to localeManagerProvider. If one throws, the providers after it are
    // not called and no view model is built. This class caches nothing, so every call reaches the
    // module method again.
    return provideApplicationViewModel$MusicNavigator_v1_23_carusoRelease(module, startAppProvider.get(), stopAppProvider.get(), autoConnectProvider.get(), monitorDeviceRenameProvider.get(), getQueueActiveProvider.get(), getPlayerServiceActiveProvider.get(), setPlayerServiceActiveProvider.get(), getVolumeProvider.get(), getCurrentPlayerProvider.get(), clearQueueProvider.get(), localeManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks or caching.
   */
  public static CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory create(
      CarusoApplicationModelModule module, Provider<StartApp> startAppProvider,
      Provider<StopApp> stopAppProvider, Provider<AutoConnect> autoConnectProvider,
      Provider<MonitorDeviceRename> monitorDeviceRenameProvider,
      Provider<GetQueueActive> getQueueActiveProvider,
      Provider<GetPlayerServiceActive> getPlayerServiceActiveProvider,
      Provider<SetPlayerServiceActive> setPlayerServiceActiveProvider,
      Provider<GetVolume> getVolumeProvider, Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<ClearQueue> clearQueueProvider, Provider<LocaleManager> localeManagerProvider) {
    return new CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory(module, startAppProvider, stopAppProvider, autoConnectProvider, monitorDeviceRenameProvider, getQueueActiveProvider, getPlayerServiceActiveProvider, setPlayerServiceActiveProvider, getVolumeProvider, getCurrentPlayerProvider, clearQueueProvider, localeManagerProvider);
  }

  /**
   * Does the actual construction for callers that already hold resolved dependencies, passing them
   * to the module in the order it received them.
   */
  public static ApplicationViewModel provideApplicationViewModel$MusicNavigator_v1_23_carusoRelease(
      CarusoApplicationModelModule instance, StartApp startApp, StopApp stopApp,
      AutoConnect autoConnect, MonitorDeviceRename monitorDeviceRename,
      GetQueueActive getQueueActive, GetPlayerServiceActive getPlayerServiceActive,
      SetPlayerServiceActive setPlayerServiceActive, GetVolume getVolume,
      GetCurrentPlayer getCurrentPlayer, ClearQueue clearQueue, LocaleManager localeManager) {
    // checkNotNull returns the value unchanged when it is non-null and otherwise throws
    // NullPointerException carrying the message, so a module method that returns null fails here
    // instead of injecting null into consumers.
    return Preconditions.checkNotNull(instance.provideApplicationViewModel$MusicNavigator_v1_23_carusoRelease(startApp, stopApp, autoConnect, monitorDeviceRename, getQueueActive, getPlayerServiceActive, setPlayerServiceActive, getVolume, getCurrentPlayer, clearQueue, localeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

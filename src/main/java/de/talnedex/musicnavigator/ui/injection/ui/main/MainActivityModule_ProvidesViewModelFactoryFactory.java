/*
 * Supplies a MainActivityViewModelFactory to Dagger by taking twenty dependencies from providers
 * and passing them to MainActivityModule's providesViewModelFactory method. Nineteen are
 * interactors for player and device state, connection errors, browse sources, playlists, favorites
 * and browse configuration, device addition, the queue, power state, network type changes and
 * auto-connect. The twentieth is a StringTranslation. A single instance holds the module and the
 * providers. Every get call resolves all twenty providers in declaration order and routes the
 * values through the static helper, which turns a null result from the module into an exception.
 * The static helper can also be called directly by code that already holds the dependencies.
 */
package de.talnedex.musicnavigator.ui.injection.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talnedex.musicnavigator.domain.interactor.browse.BrowseFavorites;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowsePlaylists;
import de.talnedex.musicnavigator.domain.interactor.browse.BrowseSource;
import de.talnedex.musicnavigator.domain.interactor.browse.GetBrowseConfiguration;
import de.talnedex.musicnavigator.domain.interactor.device.AddNewDevice;
import de.talnedex.musicnavigator.domain.interactor.device.GetConnectionError;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentDeviceRemoved;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetDevicePoweredOff;
import de.talnedex.musicnavigator.domain.interactor.device.GetHideBrowse;
import de.talnedex.musicnavigator.domain.interactor.device.ListenNetworkTypeChange;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDevicePoweredOn;
import de.talnedex.musicnavigator.domain.interactor.device.SetAutoConnectEnabled;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.domain.interactor.source.GetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.ResetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.interactor.source.SetAcceptBrowseSourceChange;
import de.talnedex.musicnavigator.domain.interactor.source.SetActiveBrowseSource;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.main.MainActivityViewModelFactory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for the main screen's view-model factory. Its only state is the
 * final references set in the constructor, so one instance can serve repeated get calls.
 */
public final class MainActivityModule_ProvidesViewModelFactoryFactory implements Factory<MainActivityViewModelFactory> {
  /**
   * Module whose providesViewModelFactory method actually builds the result; this class only
   * gathers its arguments.
   */
  private final MainActivityModule module;

  /**
   * Like every Provider field here, it is read only inside get, so resolving the dependency is
   * deferred until the view-model factory is requested.
   */
  private final Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  private final Provider<GetCurrentDeviceRemoved> getCurrentDeviceRemovedProvider;

  private final Provider<GetConnectionError> getConnectionErrorProvider;

  private final Provider<GetActiveBrowseSource> getActiveBrowseSourceProvider;

  private final Provider<SetActiveBrowseSource> setActiveBrowseSourceProvider;

  private final Provider<SetAcceptBrowseSourceChange> setAcceptBrowseSourceChangeProvider;

  private final Provider<ResetActiveBrowseSource> resetActiveBrowseSourceProvider;

  private final Provider<GetHideBrowse> getHideBrowseProvider;

  /**
   * Field names do not mirror the types in this block: getBrowseSourceProvider yields
   * BrowseSource, getPlaylistsProvider yields BrowsePlaylists, and getFavoritesProvider yields
   * BrowseFavorites.
   */
  private final Provider<BrowseSource> getBrowseSourceProvider;

  private final Provider<BrowsePlaylists> getPlaylistsProvider;

  private final Provider<BrowseFavorites> getFavoritesProvider;

  private final Provider<GetBrowseConfiguration> getBrowseConfigurationProvider;

  private final Provider<AddNewDevice> addNewDeviceProvider;

  private final Provider<ClearQueue> clearQueueProvider;

  private final Provider<GetDevicePoweredOff> getDevicePoweredOffProvider;

  private final Provider<MonitorDevicePoweredOn> monitorDevicePoweredOnProvider;

  private final Provider<ListenNetworkTypeChange> listenNetworkTypeChangeProvider;

  private final Provider<SetAutoConnectEnabled> setAutoConnectEnabledProvider;

  private final Provider<GetQueueActive> getQueueActiveProvider;

  /**
   * The only non-interactor dependency; it is passed last in every argument list.
   */
  private final Provider<StringTranslation> translationProvider;

  /**
   * Assigns fields one to one with no null checks. A null provider surfaces as a
   * NullPointerException at the first get, not here.
   */
  public MainActivityModule_ProvidesViewModelFactoryFactory(MainActivityModule module,
      Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<GetCurrentDeviceRemoved> getCurrentDeviceRemovedProvider,
      Provider<GetConnectionError> getConnectionErrorProvider,
      Provider<GetActiveBrowseSource> getActiveBrowseSourceProvider,
      Provider<SetActiveBrowseSource> setActiveBrowseSourceProvider,
      Provider<SetAcceptBrowseSourceChange> setAcceptBrowseSourceChangeProvider,
      Provider<ResetActiveBrowseSource> resetActiveBrowseSourceProvider,
      Provider<GetHideBrowse> getHideBrowseProvider,
      Provider<BrowseSource> getBrowseSourceProvider,
      Provider<BrowsePlaylists> getPlaylistsProvider,
      Provider<BrowseFavorites> getFavoritesProvider,
      Provider<GetBrowseConfiguration> getBrowseConfigurationProvider,
      Provider<AddNewDevice> addNewDeviceProvider, Provider<ClearQueue> clearQueueProvider,
      Provider<GetDevicePoweredOff> getDevicePoweredOffProvider,
      Provider<MonitorDevicePoweredOn> monitorDevicePoweredOnProvider,
      Provider<ListenNetworkTypeChange> listenNetworkTypeChangeProvider,
      Provider<SetAutoConnectEnabled> setAutoConnectEnabledProvider,
      Provider<GetQueueActive> getQueueActiveProvider,
      Provider<StringTranslation> translationProvider) {
    // The module is stored as-is and used as the receiver of every providesViewModelFactory call
    // made through get.
    this.module = module;
    this.getCurrentPlayerProvider = getCurrentPlayerProvider;
    this.getCurrentDeviceRemovedProvider = getCurrentDeviceRemovedProvider;
    this.getConnectionErrorProvider = getConnectionErrorProvider;
    this.getActiveBrowseSourceProvider = getActiveBrowseSourceProvider;
    this.setActiveBrowseSourceProvider = setActiveBrowseSourceProvider;
    this.setAcceptBrowseSourceChangeProvider = setAcceptBrowseSourceChangeProvider;
    this.resetActiveBrowseSourceProvider = resetActiveBrowseSourceProvider;
    this.getHideBrowseProvider = getHideBrowseProvider;
    this.getBrowseSourceProvider = getBrowseSourceProvider;
    this.getPlaylistsProvider = getPlaylistsProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.getBrowseConfigurationProvider = getBrowseConfigurationProvider;
    this.addNewDeviceProvider = addNewDeviceProvider;
    this.clearQueueProvider = clearQueueProvider;
    this.getDevicePoweredOffProvider = getDevicePoweredOffProvider;
    this.monitorDevicePoweredOnProvider = monitorDevicePoweredOnProvider;
    this.listenNetworkTypeChangeProvider = listenNetworkTypeChangeProvider;
    this.setAutoConnectEnabledProvider = setAutoConnectEnabledProvider;
    this.getQueueActiveProvider = getQueueActiveProvider;
    this.translationProvider = translationProvider;
  }

  @Override
  public MainActivityViewModelFactory get() {
    // Resolves each provider once per call and keeps nothing, so two get calls produce two module
    // invocations. Whether they share interactor objects depends on each provider's binding.
    // Because all twenty parameter types differ, a misordered argument here fails to compile
    // rather than silently swapping dependencies.
    return providesViewModelFactory(module, getCurrentPlayerProvider.get(), getCurrentDeviceRemovedProvider.get(), getConnectionErrorProvider.get(), getActiveBrowseSourceProvider.get(), setActiveBrowseSourceProvider.get(), setAcceptBrowseSourceChangeProvider.get(), resetActiveBrowseSourceProvider.get(), getHideBrowseProvider.get(), getBrowseSourceProvider.get(), getPlaylistsProvider.get(), getFavoritesProvider.get(), getBrowseConfigurationProvider.get(), addNewDeviceProvider.get(), clearQueueProvider.get(), getDevicePoweredOffProvider.get(), monitorDevicePoweredOnProvider.get(), listenNetworkTypeChangeProvider.get(), setAutoConnectEnabledProvider.get(), getQueueActiveProvider.get(), translationProvider.get());
  }

  /**
   * Static factory mirroring the constructor's twenty-one parameters in the same order; it adds no
   * validation or caching of its own.
   */
  public static MainActivityModule_ProvidesViewModelFactoryFactory create(MainActivityModule module,
      Provider<GetCurrentPlayer> getCurrentPlayerProvider,
      Provider<GetCurrentDeviceRemoved> getCurrentDeviceRemovedProvider,
      Provider<GetConnectionError> getConnectionErrorProvider,
      Provider<GetActiveBrowseSource> getActiveBrowseSourceProvider,
      Provider<SetActiveBrowseSource> setActiveBrowseSourceProvider,
      Provider<SetAcceptBrowseSourceChange> setAcceptBrowseSourceChangeProvider,
      Provider<ResetActiveBrowseSource> resetActiveBrowseSourceProvider,
      Provider<GetHideBrowse> getHideBrowseProvider,
      Provider<BrowseSource> getBrowseSourceProvider,
      Provider<BrowsePlaylists> getPlaylistsProvider,
      Provider<BrowseFavorites> getFavoritesProvider,
      Provider<GetBrowseConfiguration> getBrowseConfigurationProvider,
      Provider<AddNewDevice> addNewDeviceProvider, Provider<ClearQueue> clearQueueProvider,
      Provider<GetDevicePoweredOff> getDevicePoweredOffProvider,
      Provider<MonitorDevicePoweredOn> monitorDevicePoweredOnProvider,
      Provider<ListenNetworkTypeChange> listenNetworkTypeChangeProvider,
      Provider<SetAutoConnectEnabled> setAutoConnectEnabledProvider,
      Provider<GetQueueActive> getQueueActiveProvider,
      Provider<StringTranslation> translationProvider) {
    // Passes the arguments straight through, so the resulting instance behaves the same as one
    // built with new.
    return new MainActivityModule_ProvidesViewModelFactoryFactory(module, getCurrentPlayerProvider, getCurrentDeviceRemovedProvider, getConnectionErrorProvider, getActiveBrowseSourceProvider, setActiveBrowseSourceProvider, setAcceptBrowseSourceChangeProvider, resetActiveBrowseSourceProvider, getHideBrowseProvider, getBrowseSourceProvider, getPlaylistsProvider, getFavoritesProvider, getBrowseConfigurationProvider, addNewDeviceProvider, clearQueueProvider, getDevicePoweredOffProvider, monitorDevicePoweredOnProvider, listenNetworkTypeChangeProvider, setAutoConnectEnabledProvider, getQueueActiveProvider, translationProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers. The parameter names differ from the
   * field names (getActiveSource for GetActiveBrowseSource, hideBrowse for GetHideBrowse,
   * queueActive for GetQueueActive), but the positional order matches the constructor's.
   */
  public static MainActivityViewModelFactory providesViewModelFactory(MainActivityModule instance,
      GetCurrentPlayer getCurrentPlayer, GetCurrentDeviceRemoved getCurrentDeviceRemoved,
      GetConnectionError getConnectionError, GetActiveBrowseSource getActiveSource,
      SetActiveBrowseSource setActiveBrowseSource,
      SetAcceptBrowseSourceChange setAcceptBrowseSourceChange,
      ResetActiveBrowseSource resetActiveBrowseSource, GetHideBrowse hideBrowse,
      BrowseSource browseSource, BrowsePlaylists browsePlaylists, BrowseFavorites browseFavorites,
      GetBrowseConfiguration browseConfigurationUseCase, AddNewDevice addNewDeviceUseCase,
      ClearQueue clearQueue, GetDevicePoweredOff devicePoweredOff,
      MonitorDevicePoweredOn monitorDevicePoweredOn,
      ListenNetworkTypeChange listenNetworkTypeChanges, SetAutoConnectEnabled setAutoConnectEnabled,
      GetQueueActive queueActive, StringTranslation translation) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message. Every path through get therefore yields a non-null
    // MainActivityViewModelFactory or fails immediately.
    return Preconditions.checkNotNull(instance.providesViewModelFactory(getCurrentPlayer, getCurrentDeviceRemoved, getConnectionError, getActiveSource, setActiveBrowseSource, setAcceptBrowseSourceChange, resetActiveBrowseSource, hideBrowse, browseSource, browsePlaylists, browseFavorites, browseConfigurationUseCase, addNewDeviceUseCase, clearQueue, devicePoweredOff, monitorDevicePoweredOn, listenNetworkTypeChanges, setAutoConnectEnabled, queueActive, translation), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package de.talnedex.musicnavigator.ui.injection;

import android.app.Application;
import android.content.Context;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase;
import de.talnedex.musicnavigator.data.browse.GenericContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler_Factory;
import de.talnedex.musicnavigator.data.browse.QueueContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu;
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu_Factory;
import de.talnedex.musicnavigator.data.executor.JobExecutor_Factory;
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager;
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager_Factory;
import de.talnedex.musicnavigator.data.repository.Airable;
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.data.repository.AppSettingsCache;
import de.talnedex.musicnavigator.data.repository.BrowseCache;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager;
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager;
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl;
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RemoveFromFavorites_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpFilter_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.UpnpRescan_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect;
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume_Factory;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename_Factory;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StartApp_Factory;
import de.talnedex.musicnavigator.domain.interactor.lifecycle.StopApp_Factory;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive_Factory;
import de.talnedex.musicnavigator.domain.interactor.play.SetPlayerServiceActive_Factory;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue_Factory;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection_Factory;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.StringTranslation;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;
import de.talnedex.musicnavigator.remote.airable.AirableService;
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.BrowseInfoHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoInfoHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.CarusoUrlInfoHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler_Factory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler_Factory;
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;
import de.talnedex.musicnavigator.ui.UiThread_Factory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideAppLogsManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideArchiveManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideContextFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideStringTranslationFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideThemeUtilsFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideUiNavigatorFactory;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvideWifiConnectionManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideLocaleManagerFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindStartupActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindWlanWizardActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule_ContributePlaybackControlService;

import javax.inject.Provider;

/**
 * Application-wide component. Every provider field is assigned once, in initialize, and is not
 * reassigned anywhere in this class. Nothing is constructed while the wiring runs: module methods
 * and constructors run only on the first get() that reaches them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> applicationProvider;

  private Provider<CommandProcessorFactory> commandProcessorFactoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<CarusoDisplayInfoHandler> provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoMicrocontrollerTunnel> provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoSourceRepositoryImpl> carusoSourceRepositoryImplProvider;

  private Provider<DeviceBrowseSource> provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

  private Provider<AutoConnect> autoConnectProvider;

  private Provider<AirableAuthenticator> provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableContextMenu> airableContextMenuProvider;

  private Provider<AirableBrowseSource> provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<GetFavoriteMenu> getFavoriteMenuProvider;

  private Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider;

  private Provider<GetQueueActive> getQueueActiveProvider;

  private Provider<GetSelectPlaylistMenu> getSelectPlaylistMenuProvider;

  private Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  private Provider<GetPlayerServiceActive> getPlayerServiceActiveProvider;

  private Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory> playbackControlServiceSubcomponentFactoryProvider;

  private Provider<DeletePlaylist> deletePlaylistProvider;

  private Provider<DeletePlaylistTrack> deletePlaylistTrackProvider;

  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<GetVolume> getVolumeProvider;

  private Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  private Provider<ClearQueue> clearQueueProvider;

  private Provider<GetEnterNameMessage> getEnterNameMessageProvider;

  private Provider<AddToQueueNext> addToQueueNextProvider;

  private Provider<ClearSourceQueue> provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LocalPlaybackManager> localPlaybackManagerProvider;

  private Provider<MonitorDeviceRename> monitorDeviceRenameProvider;

  private Provider<GetPlaylistMenu> getPlaylistMenuProvider;

  private Provider<AddToPlaylist> addToPlaylistProvider;

  private Provider<AddToQueue> addToQueueProvider;

  private Provider<AppThemeSection> appThemeSectionProvider;

  private Provider<GetUpnpMenu> getUpnpMenuProvider;

  private Provider<Airable> provideAirable$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableCache> provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableCacheDatabase> provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableResourceManager> provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Despite its name, this field holds the DeviceRestApiService from CarusoTunnelModule. The
   * AirableService from RemoteModule is in the field ending in 2. Keep the two apart when
   * rewiring.
   */
  private Provider<DeviceRestApiService> provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Holds the AirableService built by RemoteModule, which is what Airable (364) consumes. The
   * unsuffixed field above holds a different type.
   */
  private Provider<AirableService> provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2;

  private Provider<AppLogsManager> provideAppLogsManagerProvider;

  private Provider<AppSettingsCache> provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AppSettingsRepository> provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ApplicationViewModel> provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ArchiveManager> provideArchiveManagerProvider;

  private Provider<BrowseCache> provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoSettingsRepository> provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceLogsManager> provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<StringTranslation> provideStringTranslationProvider;

  /**
   * Order matters throughout this method. Each create(...) call stores the Provider references it
   * is handed at that moment, so every field must be assigned above the first line that passes it.
   * If an assignment moves below its first use, null is stored, and the failure shows up only at
   * the first get() that walks that path, not here. Example: 301 must stay above 302, 306, 326,
   * 340, 368 and every other line that passes the context provider.
   */
  private void initialize(final ApplicationModule applicationModuleParam, final CarusoApplicationModelModule carusoApplicationModelModuleParam, final CarusoDataModule carusoDataModuleParam, final CarusoCacheModule carusoCacheModuleParam, final CarusoUpnpModule carusoUpnpModuleParam, final CarusoTunnelModule carusoTunnelModuleParam, final RemoteModule remoteModuleParam, final Application applicationParam) {
    // The four subcomponent factory providers read no field of this class, so their place ahead of
    // the other assignments does not depend on order. They are not wrapped in DoubleCheck, so
    // every get() returns a new factory object.
    this.startupActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindStartupActivity.StartupActivitySubcomponent.Factory get() {
        return new StartupActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.wlanWizardActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindWlanWizardActivity.WlanWizardActivitySubcomponent.Factory get() {
        return new WlanWizardActivitySubcomponentFactory();
      }
    };
    this.playbackControlServiceSubcomponentFactoryProvider = new Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory>() {
      @Override
      public ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory get() {
        return new PlaybackControlServiceSubcomponentFactory();
      }
    };
    // InstanceFactory returns this same Application from every get() and rejects a null instance
    // right here. A null application therefore fails during wiring rather than later.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck runs the wrapped factory at most once, under a lock, and then hands the cached
    // instance to every caller on every thread. The single Context is shared by the UPnP service
    // connection, Wi-Fi manager, LS9 tunnel, preferences helper, string translation, log managers
    // and theme utils.
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider));
    // UPnP discovery (304) and UPnP browse (423) both take this provider, so they share one
    // service connection instance.
    this.provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoUpnpModule_ProvideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoUpnpModuleParam, provideContextProvider));
    this.provideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoUpnpModule_ProvideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoUpnpModuleParam, provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideWifiConnectionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideWifiConnectionManagerFactory.create(applicationModuleParam, provideContextProvider));
    // Scoped, so StartApp, StopApp, AutoConnect, MonitorDeviceRename, UpnpRescan and the UPnP
    // browse source all see one discovery repository. It needs 304 and 306 assigned first.
    this.provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideUpnpDiscovery$MusicNavigator_v1_23_carusoReleaseProvider, provideWifiConnectionManagerProvider));
    // JobExecutor and UiThread come from unscoped factories, but wrapping the module methods in
    // DoubleCheck means every use case below shares one thread executor and one post-execution
    // thread.
    this.provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvideThreadExecutor$MusicNavigator_v1_23_carusoReleaseFactory.create(applicationModuleParam, JobExecutor_Factory.create()));
    this.providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePostExecutionThread$MusicNavigator_v1_23_carusoReleaseFactory.create(applicationModuleParam, UiThread_Factory.create()));
    // StartApp and StopApp are unscoped, so each get() builds a new use case. The scoped view
    // model at 412 keeps the one of each it receives when first built.
    this.startAppProvider = StartApp_Factory.create(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.stopAppProvider = StopApp_Factory.create(provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam));
    // Unscoped. The scoped Caruso tunnel at 322 resolves one CommandProcessorFactory when it is
    // first built and keeps it.
    this.commandProcessorFactoryProvider = CommandProcessorFactory_Factory.create(provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam));
    this.provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseProvider, AppendCommandHandler_Factory.create()));
    // Consumers that need the Caruso-specific type take this provider directly: source repository,
    // CarusoSourceRepositoryImpl, authenticator, settings repository, track sender and playback
    // source factory. Consumers that need the generic tunnel take 324 instead, which is built from
    // this one, so this line must stay above 324.
    this.provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, commandProcessorFactoryProvider, CarusoInfoHandler_Factory.create(), provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider, CarusoUrlInfoHandler_Factory.create(), CommandReplyHandler_Factory.create()));
    this.provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideContextProvider, BrowseInfoHandler_Factory.create()));
    // The logging interceptor and OkHttp client are unscoped. The two scoped services at 332 and
    // 362 each resolve the client on their own first build, so each ends up with its own client
    // and interceptor instance.
    this.provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseProvider =
        RemoteModule_ProvideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam);
    this.provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider =
        RemoteModule_ProvideOkHttpClient$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam, provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider));
    // The devices database backs both the device source cache (338) and the play source cache
    // (356). Because it is scoped, both caches share one database instance. The three databases
    // here take the Application provider, not the context provider.
    this.provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    this.provideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    this.providePreferencesHelper$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePreferencesHelper$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideContextProvider));
    this.provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, providePreferencesHelper$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider));
    // The device repository is scoped and most bindings below depend on it. Its first get()
    // resolves, in turn, the generic microcontroller tunnel, the LS9 tunnel, the device REST API
    // (which pulls in an OkHttp client via 332), the device source cache and the app settings
    // repository. All five fields must be assigned above this line.
    this.provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideDeviceRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // AutoConnect and MonitorDeviceRename are unscoped; each get() builds a new instance from the
    // shared repositories and threads.
    this.autoConnectProvider = AutoConnect_Factory.create(
        provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, 
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.monitorDeviceRenameProvider = MonitorDeviceRename_Factory.create(
        provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, 
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePlaySourceCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    // Scoped and needs no other binding. The source repository (360), CarusoSourceRepositoryImpl
    // (377) and local player (382) all receive this one instance.
    this.provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam));
    this.provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideSourceRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2 =
        DoubleCheck.provider(RemoteModule_ProvideAirableService$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam, provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider));
    // Airable uses the RemoteModule service from the field ending in 2, assigned at 362, not the
    // DeviceRestApiService at 332.
    this.provideAirable$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(RemoteModule_ProvideAirable$MusicNavigator_v1_23_carusoReleaseFactory.create(remoteModuleParam, provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2, provideContextProvider));
    this.provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    // Scoped. String translation is passed to most menus, actions and repositories below, so it
    // must stay above 373, the first of them.
    this.provideStringTranslationProvider = DoubleCheck.provider(ApplicationModule_ProvideStringTranslationFactory.create(applicationModuleParam, provideContextProvider));
    this.provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // The locale manager depends on the settings repository (369), which in turn depends on the
    // Caruso tunnel and the device repository. The view model at 412 and the Airable resource
    // manager at 373 both receive this one scoped instance.
    this.provideLocaleManagerProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideLocaleManagerFactory.create(carusoDataModuleParam, provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // Scoped. It needs 364, 366, 346, 368 and 371 already assigned. Queue repository, track
    // sender, program loader, the Airable context menu and the Airable browse source all share
    // this resource manager.
    this.provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAirable$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider, provideLocaleManagerProvider));
    this.provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider));
    // Unscoped, and built from the same four providers as the scoped source repository at 360. The
    // track sender at 378 therefore receives its own CarusoSourceRepositoryImpl, not the shared
    // instance from 360, so any per-instance state in the two is not shared.
    this.carusoSourceRepositoryImplProvider = CarusoSourceRepositoryImpl_Factory.create(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideTrackSender$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideTrackSender$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, carusoSourceRepositoryImplProvider, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider));
    // Unscoped. The scoped local player at 382 keeps the one LocalPlaybackManager it receives.
    this.localPlaybackManagerProvider =
        LocalPlaybackManager_Factory.create(provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideTrackSender$MusicNavigator_v1_23_carusoReleaseProvider);
    // The local player is scoped and feeds GetQueueActive, ClearQueue, the playback source factory
    // and provider, PreloadQueue and PreloadProgram, so all of these act on one player.
    this.providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidesLocalPlayer$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider, localPlaybackManagerProvider, provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider));
    this.getQueueActiveProvider = GetQueueActive_Factory.create(
        providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, 
        providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // RemoveFromFavorites is unscoped and is passed both to GetFavoriteMenu and to
    // DeviceBrowseContextMenu. Each of those gets its own instance, and so does every new
    // GetFavoriteMenu.
    this.removeFromFavoritesProvider = RemoveFromFavorites_Factory.create(provideStringTranslationProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getFavoriteMenuProvider = GetFavoriteMenu_Factory.create(removeFromFavoritesProvider);
    this.deviceBrowseContextMenuProvider = DeviceBrowseContextMenu_Factory.create(getFavoriteMenuProvider, removeFromFavoritesProvider, GenericContextMenu_Factory.create());
    // The device browse source is scoped, so the unscoped context menu from 390 is resolved once,
    // when this source is first built.
    this.provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider, deviceBrowseContextMenuProvider));
    // Unscoped. The scoped playback source factory at 394 holds the one queue browse source it
    // receives. This line needs 360 and 391 assigned first.
    this.deviceQueueBrowseSourceProvider = DeviceQueueBrowseSource_Factory.create(provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider);
    // The playback chain runs in one order: source factory (394) feeds source provider (396),
    // which feeds the play repository (398), which feeds GetPlayerServiceActive and
    // SetPlayerServiceActive. Each link must be assigned before the next.
    this.providePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider, deviceQueueBrowseSourceProvider, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    this.providePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseProvider, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    this.providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlayRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider));
    this.getPlayerServiceActiveProvider = GetPlayerServiceActive_Factory.create(
        providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, 
        providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.setPlayerServiceActiveProvider = SetPlayerServiceActive_Factory.create(
        providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider,
        provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, 
        providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // GetVolume, GetCurrentPlayer and ClearQueue are unscoped use cases; a new one is built per
    // get().
    this.getVolumeProvider = GetVolume_Factory.create(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getCurrentPlayerProvider = GetCurrentPlayer_Factory.create(provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    this.clearQueueProvider = ClearQueue_Factory.create(
        providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider, providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider);
    // Scoped. The view model takes eleven providers, and the unscoped use cases among them are
    // resolved at its first get(). Example: that first get() builds StartApp, which needs the
    // discovery repository, which needs UPnP discovery, which needs the service connection, which
    // needs the context, which needs the Application. Every field in that chain must already be
    // set.
    this.provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoApplicationModelModule_ProvideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoApplicationModelModuleParam, startAppProvider, stopAppProvider, autoConnectProvider, monitorDeviceRenameProvider, getQueueActiveProvider, getPlayerServiceActiveProvider, setPlayerServiceActiveProvider, getVolumeProvider, getCurrentPlayerProvider, clearQueueProvider, provideLocaleManagerProvider));
    // The navigator takes no dependency other than the module.
    this.provideUiNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideUiNavigatorFactory.create(applicationModuleParam));
    this.provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoTunnelModule_ProvideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoTunnelModuleParam, provideContextProvider));
    this.provideAppLogsManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAppLogsManagerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideArchiveManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideArchiveManagerFactory.create(applicationModuleParam, provideContextProvider));
    // The logs repository combines device logs (415), app logs (417) and the archive manager
    // (418). All three are scoped and built from the one shared context.
    this.provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideLogsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAppLogsManagerProvider, provideArchiveManagerProvider));
    // AppThemeSection is unscoped. The scoped theme utils at 422 resolves one instance when first
    // built.
    this.appThemeSectionProvider = AppThemeSection_Factory.create(provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.provideThemeUtilsProvider = DoubleCheck.provider(ApplicationModule_ProvideThemeUtilsFactory.create(applicationModuleParam, provideContextProvider, appThemeSectionProvider));
    this.provideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoUpnpModule_ProvideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoUpnpModuleParam, provideUpnpSrviceConnection$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideMediaDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideMediaDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    this.provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideBrowseCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideMediaDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    // The playlist database feeds only the playlist cache, and that cache feeds only the playlist
    // repository. The repository is shared by the select-playlist menu, AddToPlaylist,
    // PreloadPlaylist, RenamePlaylist, DeletePlaylist and DeletePlaylistTrack.
    this.providePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    this.providePlaylistCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvidePlaylistCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, providePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    this.providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePlaylistRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providePlaylistCache$MusicNavigator_v1_23_carusoReleaseProvider));
    this.getSelectPlaylistMenuProvider = GetSelectPlaylistMenu_Factory.create(provideStringTranslationProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getEnterNameMessageProvider = GetEnterNameMessage_Factory.create(provideStringTranslationProvider);
    this.providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider));
    // AddToPlaylist is unscoped and is passed to both GetUpnpMenu (442) and UpnpContextMenu (449),
    // so each receives its own instance. UpnpFilter and UpnpRescan are handled the same way.
    this.addToPlaylistProvider = AddToPlaylist_Factory.create(provideStringTranslationProvider, getSelectPlaylistMenuProvider, getEnterNameMessageProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider, providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider);
    this.upnpFilterProvider = UpnpFilter_Factory.create(provideStringTranslationProvider);
    this.upnpRescanProvider = UpnpRescan_Factory.create(provideStringTranslationProvider, provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getUpnpMenuProvider = GetUpnpMenu_Factory.create(addToPlaylistProvider, upnpFilterProvider, upnpRescanProvider);
    // PreloadQueue is scoped. AddToQueue, AddToQueueNext, the queue context menu and both the UPnP
    // and Airable browse sources share this one instance.
    this.providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePreloadQueue$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider));
    this.addToQueueProvider = AddToQueue_Factory.create(provideStringTranslationProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    this.addToQueueNextProvider = AddToQueueNext_Factory.create(provideStringTranslationProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    this.queueContextMenuProvider = QueueContextMenu_Factory.create(addToQueueProvider, addToQueueNextProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    // MainContextMenuHandler is unscoped and goes to both the UPnP context menu (449) and the
    // Airable context menu (456), so each builds its own handler and its own queue context menu.
    this.mainContextMenuHandlerProvider = MainContextMenuHandler_Factory.create(GenericContextMenu_Factory.create(), queueContextMenuProvider);
    this.upnpContextMenuProvider = UpnpContextMenu_Factory.create(getUpnpMenuProvider, addToPlaylistProvider, upnpFilterProvider, upnpRescanProvider, mainContextMenuHandlerProvider);
    // The UPnP browse source is scoped. It needs 307, 360, 423, 427, 449 and 443 assigned above
    // it.
    this.provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideUpnpBrowse$MusicNavigator_v1_23_carusoReleaseProvider, provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider, upnpContextMenuProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider));
    this.provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, applicationProvider));
    this.provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoCacheModule_ProvideAirableCache$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoCacheModuleParam, provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider));
    this.airableContextMenuProvider = AirableContextMenu_Factory.create(provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider, mainContextMenuHandlerProvider, provideStringTranslationProvider);
    // The program loader is unscoped. The scoped PreloadProgram at 459 keeps the one loader it
    // resolves on first build.
    this.provideProgramLoader$MusicNavigator_v1_23_carusoReleaseProvider =
        CarusoDataModule_ProvideProgramLoader$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider);
    this.providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvidePreloadProgram$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider, provideProgramLoader$MusicNavigator_v1_23_carusoReleaseProvider));
    // The Airable browse source captures 360, 373, 454, 456, 443 and 459, so it must stay below
    // all of them.
    this.provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(CarusoDataModule_ProvideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseFactory.create(carusoDataModuleParam, provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider, provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider, airableContextMenuProvider, providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider, providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider));
    // RenamePlaylist and DeletePlaylist are unscoped, so every get() on the playlist menu at 465
    // builds a new one of each.
    this.renamePlaylistProvider = RenamePlaylist_Factory.create(provideStringTranslationProvider, getEnterNameMessageProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.deletePlaylistProvider = DeletePlaylist_Factory.create(provideStringTranslationProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.getPlaylistMenuProvider = GetPlaylistMenu_Factory.create(renamePlaylistProvider, deletePlaylistProvider);
    // DeletePlaylistTrack is unscoped and shares only the scoped string translation and playlist
    // repository with the other playlist actions.
    this.deletePlaylistTrackProvider = DeletePlaylistTrack_Factory.create(provideStringTranslationProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
  }
}

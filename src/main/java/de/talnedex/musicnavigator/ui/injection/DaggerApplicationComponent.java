package de.talnedex.musicnavigator.ui.injection;

import android.app.Application;
import android.content.Context;

import de.talnedex.musicnavigator.cache.PreferencesHelper;
import de.talnedex.musicnavigator.cache.db.AirableCacheDatabase;
import de.talnedex.musicnavigator.cache.db.DevicesDatabase;
import de.talnedex.musicnavigator.cache.db.MediaDatabase;
import de.talnedex.musicnavigator.cache.db.PlaylistDatabase;
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu;
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu;
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistContextMenu;
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource;
import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider;
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory;
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager;
import de.talnedex.musicnavigator.data.repository.Airable;
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator;
import de.talnedex.musicnavigator.data.repository.AirableCache;
import de.talnedex.musicnavigator.data.repository.AppSettingsCache;
import de.talnedex.musicnavigator.data.repository.BrowseCache;
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.DeviceCache;
import de.talnedex.musicnavigator.data.repository.DeviceRestApi;
import de.talnedex.musicnavigator.data.repository.LS9Tunnel;
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.repository.PlaylistCache;
import de.talnedex.musicnavigator.data.repository.SourceCache;
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager;
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager;
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager;
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse;
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl;
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread;
import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetFavoriteMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetSelectPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetUpnpMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.interactor.device.AutoConnect;
import de.talnedex.musicnavigator.domain.interactor.device.GetCurrentPlayer;
import de.talnedex.musicnavigator.domain.interactor.device.GetVolume;
import de.talnedex.musicnavigator.domain.interactor.device.MonitorDeviceRename;
import de.talnedex.musicnavigator.domain.interactor.play.GetPlayerServiceActive;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue;
import de.talnedex.musicnavigator.domain.interactor.queue.GetQueueActive;
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DeviceManualSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectDescription;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetBrowseConfigurationSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSubwooferCrossoverSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceRepository;
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository;
import de.talnedex.musicnavigator.domain.repository.LocaleManager;
import de.talnedex.musicnavigator.domain.repository.LogsRepository;
import de.talnedex.musicnavigator.domain.repository.PlatformRepository;
import de.talnedex.musicnavigator.domain.repository.PlayRepository;
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository;
import de.talnedex.musicnavigator.presentation.ApplicationViewModel;
import de.talnedex.musicnavigator.remote.airable.AirableService;
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandFactory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory;
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler;
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService;
import de.talnedex.musicnavigator.ui.injection.ui.ActivityBindingModule_BindMainActivity;
import de.talnedex.musicnavigator.ui.injection.ui.ServicesBindingModule_ContributePlaybackControlService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Application component holding the providers that supply the app's injected
 * dependencies.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Application and Context (see provideContextProvider) are separate bindings. Code that asks for
   * Context is served by the other field, not by this one.
   */
  private Provider<Application> applicationProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptor$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRestApi> provideDeviceRestApi$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Despite its name, this field supplies a DeviceRestApiService, not an AirableService. The
   * AirableService provider is the field ending in "2"; swapping the two would not compile,
   * because the Provider types differ.
   */
  private Provider<DeviceRestApiService> provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableCacheDatabase> provideAirableCacheDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlaylistDatabase> providePlaylistDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DevicesDatabase> provideDevicesDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<MediaDatabase> provideMediaDatabase$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseCache> provideBrowseCache$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableCache> provideAirableCache$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlaylistCache> providePlaylistCache$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AirableResourceManager> provideAirableResourceManager$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<Airable> provideAirable$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * This is the real AirableService provider. The trailing "2" only keeps its name distinct from
   * the DeviceRestApiService field above.
   */
  private Provider<AirableService> provideAirableService$MusicNavigator_v1_23_carusoReleaseProvider2;

  private Provider<AirableBrowseSource> provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * PostExecutionThread is shared wiring for the use-case fields in this class. Its provider feeds
   * any interactor that posts results back to a thread.
   */
  private Provider<PostExecutionThread> providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlaylistRepository> providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AutoConnect> autoConnectProvider;

  private Provider<MonitorDeviceRename> monitorDeviceRenameProvider;

  /**
   * Context is bound independently of Application, so a dependency declared as Context resolves
   * here.
   */
  private Provider<Context> provideContextProvider;

  private Provider<LocaleManager> provideLocaleManagerProvider;

  private Provider<PreferencesHelper> providePreferencesHelper$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceRepository> provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoSettingsBrowse> carusoSettingsBrowseProvider;

  private Provider<CarusoAudioSettingsBrowse> carusoAudioSettingsBrowseProvider;

  private Provider<GetBrowseConfigurationSection> getBrowseConfigurationSectionProvider;

  private Provider<GetRootSection> getRootSectionProvider;

  /**
   * BrowseRepository and BrowseQueueRepository are distinct bindings. Queue browsing resolves
   * through the field for BrowseQueueRepository, not through this one.
   */
  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<GetEnterNameMessage> getEnterNameMessageProvider;

  private Provider<GetUpnpMenu> getUpnpMenuProvider;

  private Provider<GetPlaylistMenu> getPlaylistMenuProvider;

  private Provider<GetPlayerServiceActive> getPlayerServiceActiveProvider;

  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AddToQueueNext> addToQueueNextProvider;

  private Provider<AddToPlaylist> addToPlaylistProvider;

  private Provider<GetFavoriteMenu> getFavoriteMenuProvider;

  private Provider<DeviceBrowseContextMenu> deviceBrowseContextMenuProvider;

  private Provider<PlaylistContextMenu> playlistContextMenuProvider;

  private Provider<AirableContextMenu> airableContextMenuProvider;

  private Provider<DeletePlaylistTrack> deletePlaylistTrackProvider;

  private Provider<GetPlaylistTrackMenu> getPlaylistTrackMenuProvider;

  private Provider<CreateNewPlaylist> createNewPlaylistProvider;

  private Provider<GetSelectPlaylistMenu> getSelectPlaylistMenuProvider;

  private Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  /**
   * PlayRepository is bound separately from PlaybackSourceProvider and PlaybackSourceFactory
   * further down. Each is requested by its own type.
   */
  private Provider<PlayRepository> providePlayRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PreloadPlaylist> providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeletePlaylist> deletePlaylistProvider;

  private Provider<LocalPlaybackManager> localPlaybackManagerProvider;

  private Provider<PlaybackSourceFactory> providePlaybackSourceFactory$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlaybackSourceProvider> providePlaybackSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * The name says play source cache, but the type is SourceCache. Look for it by type, not by
   * name.
   */
  private Provider<SourceCache> providePlaySourceCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * The name says device source cache, but the type is DeviceCache, a separate binding from the
   * SourceCache above.
   */
  private Provider<DeviceCache> provideDeviceSourceCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * This binding is keyed on the concrete CarusoSourceRepositoryImpl, not on an interface.
   * Dependents get that class directly.
   */
  private Provider<CarusoSourceRepositoryImpl> carusoSourceRepositoryImplProvider;

  private Provider<GetCurrentPlayer> getCurrentPlayerProvider;

  private Provider<AppSettingsBrowse> appSettingsBrowseProvider;

  /**
   * The generic MicrocontrollerTunnel is a separate binding from CarusoMicrocontrollerTunnel and
   * LS9Tunnel below. Replacing one does not change what the others supply.
   */
  private Provider<MicrocontrollerTunnel> provideMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CommandFactory> provideMicrocontrollerCommandFactory$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CommandProcessorFactory> commandProcessorFactoryProvider;

  private Provider<GetVolume> getVolumeProvider;

  private Provider<ListBrowseHandler> provideListBrowseHandler$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * Bound on its own type, so asking for MicrocontrollerTunnel never returns this instance through
   * this field.
   */
  private Provider<CarusoMicrocontrollerTunnel> provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoDisplayInfoHandler> provideCarusoDisplayInfoHandler$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * LS9Tunnel has its own binding, distinct from both microcontroller tunnels above.
   */
  private Provider<LS9Tunnel> provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoUsbBrowseSource> carusoUsbBrowseSourceProvider;

  private Provider<PlaylistBrowseSource> playlistBrowseSourceProvider;

  private Provider<DeviceBrowseSource> provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

  private Provider<AirableQueueBrowseSource> airableQueueBrowseSourceProvider;

  /**
   * BrowseSourceProvider has its own binding, apart from the individual browse sources declared
   * above it (USB, playlist, device, device queue, Airable queue).
   */
  private Provider<BrowseSourceProvider> provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PreloadProgram> providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * ClearQueue and ClearSourceQueue are different types with separate providers. A dependent gets
   * whichever it declares.
   */
  private Provider<ClearQueue> clearQueueProvider;

  private Provider<ClearSourceQueue> provideClearSourceQueue$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<GetQueueActive> getQueueActiveProvider;

  private Provider<LogsRepository> provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<GetLogSection> getLogSectionProvider;

  private Provider<AppSettingsCache> provideAppSettingsCache$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * AppSettingsRepository is a separate binding from AppSettingsCache above. Code wanting the
   * repository does not receive the cache, and the reverse holds too.
   */
  private Provider<AppSettingsRepository> provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<LogEnabledSetting> logEnabledSettingProvider;

  private Provider<AppThemeSection> appThemeSectionProvider;

  private Provider<ChangeEditableAppSettings> changeEditableAppSettingsProvider;

  private Provider<ArchiveManager> provideArchiveManagerProvider;

  private Provider<AppLogsManager> provideAppLogsManagerProvider;

  private Provider<DeviceLogsManager> provideDeviceLogsManager$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<GetDatabaseSection> getDatabaseSectionProvider;

  private Provider<DeviceManualSection> deviceManualSectionProvider;

  private Provider<FastConnectDescription> fastConnectDescriptionProvider;

  private Provider<BrowserGridSetting> browserGridSettingProvider;

  private Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider;

  private Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  private Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  private Provider<AirableAuthenticator> provideAirableAuthenticator$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * The name mentions an app support section, but the type is SupportSection. It sits beside
   * FeedbackSection and GetAboutSection, which also build settings rows.
   */
  private Provider<SupportSection> provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<FeedbackSection> feedbackSectionProvider;

  private Provider<GetAboutSection> getAboutSectionProvider;

  private Provider<DeleteLogs> deleteLogsProvider;

  private Provider<DeleteDB> deleteDBProvider;

  private Provider<InvokeAppSettingAction> invokeAppSettingActionProvider;

  private Provider<GetAppSettingsRows> getAppSettingsRowsProvider;

  private Provider<FastConnectSetting> fastConnectSettingProvider;

  private Provider<FastConnectSection> fastConnectSectionProvider;

  private Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider;

  private Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider;

  private Provider<GetCarusoSection> getCarusoSectionProvider;

  private Provider<GetCarusoSettingsRows> getCarusoSettingsRowsProvider;

  /**
   * CarusoSettingsRepository is bound apart from DeviceSettingsRepository below; the two types
   * never resolve to each other through these fields.
   */
  private Provider<CarusoSettingsRepository> provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * The name says slider seeker, but the bound type is ChangeSeekerSetting. Anything wired through
   * this field receives that use case.
   */
  private Provider<ChangeSeekerSetting> provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider;

  /**
   * ApplicationViewModel is obtained through a Provider. Each consumer calls get() rather than
   * holding a field of the view model type here.
   */
  private Provider<ApplicationViewModel> provideApplicationViewModel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<PlatformRepository> providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DiscoveryRepository> provideDiscoveryRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<DeviceSettingsRepository> provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AddToQueue> addToQueueProvider;

  private Provider<BrowseCarusoRow> browseCarusoRowProvider;

  private Provider<CarusoAudioSettingsSection> carusoAudioSettingsSectionProvider;

  private Provider<CarusoAudioSubwooferCrossoverSection> carusoAudioSubwooferCrossoverSectionProvider;

  private Provider<GetCarusoAudioSettingsRows> getCarusoAudioSettingsRowsProvider;

  private Provider<BrowseCarusoAudioRow> browseCarusoAudioRowProvider;

  private Provider<BrowseAppRow> browseAppRowProvider;

  /**
   * Provider of the factory that creates a PlaybackControlServiceSubcomponent. Each call to the
   * factory yields a subcomponent scoped to one service instance, not to the application.
   */
  private Provider<ServicesBindingModule_ContributePlaybackControlService.PlaybackControlServiceSubcomponent.Factory> playbackControlServiceSubcomponentFactoryProvider;

  /**
   * Provider of the factory that creates a MainActivitySubcomponent, one per activity instance.
   * Like the service factory above, its type is nested in the binding module class named in the
   * import.
   */
  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

}

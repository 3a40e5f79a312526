package de.talnedex.musicnavigator.ui.injection;

import android.app.Application;
import dagger.internal.DoubleCheck;
import de.talnedex.musicnavigator.data.browse.GenericContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.MainContextMenuHandler;
import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistContextMenu;
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistContextMenu_Factory;
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource;
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource;
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource_Factory;
import de.talnedex.musicnavigator.data.browse.usb.UsbContextMenu_Factory;
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider;
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel;
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse_Factory;
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse_Factory;
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse;
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist;
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu;
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu_Factory;
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage;
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteDB_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.DeleteLogs_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.InvokeAppSettingAction_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.action.SendLogs_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowseAppRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserFullscreenSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.BrowserGridSizeSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DeviceManualSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DeviceManualSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DevicesDatabaseSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectDescription;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectDescription_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FastConnectSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAppSettingsRows_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetBrowseConfigurationSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetBrowseConfigurationSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetDatabaseSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetDatabaseSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetRootSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.TutorialsSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.AppThemeSection;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.ChangeEditableAppSettings_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.LogEnabledSetting_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.app.editable.SelectAppSettingRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.BrowseCarusoRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoDeviceLanguageSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.CarusoStreamingQualitySection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.GetCarusoSettingsRows_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.editable.SelectCarusoSettingRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.BrowseCarusoAudioRow_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSettingsSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSubwooferCrossoverSection;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.CarusoAudioSubwooferCrossoverSection_Factory;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows;
import de.talnedex.musicnavigator.domain.interactor.settings.caruso_audio.browse.GetCarusoAudioSettingsRows_Factory;
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository;
import de.talnedex.musicnavigator.domain.repository.BrowseRepository;
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule;
import de.talnedex.musicnavigator.ui.injection.module.ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoApplicationModelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoCacheModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory;
import de.talnedex.musicnavigator.ui.injection.module.CarusoTunnelModule;
import de.talnedex.musicnavigator.ui.injection.module.CarusoUpnpModule;
import de.talnedex.musicnavigator.ui.injection.module.RemoteModule;

import javax.inject.Provider;

/**
 * Application-wide component: every binding is held as a Provider field, and dependants are handed
 * that Provider rather than an instance, so nothing is built until get() is called. A factory
 * keeps the Provider reference it receives at create time. If a field is still null at that
 * moment, it stays null inside that factory, so the order of assignments across the initialize
 * methods is what keeps the graph complete.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Providers not wrapped in DoubleCheck.provider build a new instance on every get(). Only the
   * DoubleCheck-wrapped ones below hand out one shared instance per component, memoised under
   * double-checked locking.
   */
  private Provider<AirableQueueBrowseSource> airableQueueBrowseSourceProvider;

  private Provider<AppSettingsBrowse> appSettingsBrowseProvider;

  private Provider<AppThemeSection> appThemeSectionProvider;

  private Provider<BrowseAppRow> browseAppRowProvider;

  private Provider<BrowseCarusoAudioRow> browseCarusoAudioRowProvider;

  private Provider<BrowseCarusoRow> browseCarusoRowProvider;

  private Provider<BrowserFullscreenSetting> browserFullscreenSettingProvider;

  private Provider<BrowserGridSetting> browserGridSettingProvider;

  private Provider<BrowserGridSizeSection> browserGridSizeSectionProvider;

  private Provider<CarusoAudioSettingsBrowse> carusoAudioSettingsBrowseProvider;

  private Provider<CarusoAudioSettingsSection> carusoAudioSettingsSectionProvider;

  private Provider<CarusoAudioSubwooferCrossoverSection>
      carusoAudioSubwooferCrossoverSectionProvider;

  private Provider<CarusoDeviceLanguageSection> carusoDeviceLanguageSectionProvider;

  private Provider<CarusoSettingsBrowse> carusoSettingsBrowseProvider;

  private Provider<CarusoStreamingQualitySection> carusoStreamingQualitySectionProvider;

  private Provider<CarusoUsbBrowseSource> carusoUsbBrowseSourceProvider;

  private Provider<ChangeEditableAppSettings> changeEditableAppSettingsProvider;

  private Provider<CreateNewPlaylist> createNewPlaylistProvider;

  private Provider<DeleteDB> deleteDBProvider;

  private Provider<DeleteLogs> deleteLogsProvider;

  private Provider<DeletePlaylist> deletePlaylistProvider;

  private Provider<DeletePlaylistTrack> deletePlaylistTrackProvider;

  private Provider<DeviceManualSection> deviceManualSectionProvider;

  private Provider<DeviceQueueBrowseSource> deviceQueueBrowseSourceProvider;

  private Provider<DevicesDatabaseSection> devicesDatabaseSectionProvider;

  private Provider<FastConnectDescription> fastConnectDescriptionProvider;

  private Provider<FastConnectSection> fastConnectSectionProvider;

  private Provider<FastConnectSetting> fastConnectSettingProvider;

  private Provider<FeedbackSection> feedbackSectionProvider;

  private Provider<GetAboutSection> getAboutSectionProvider;

  private Provider<GetAppSettingsRows> getAppSettingsRowsProvider;

  private Provider<GetBrowseConfigurationSection> getBrowseConfigurationSectionProvider;

  private Provider<GetCarusoAudioSettingsRows> getCarusoAudioSettingsRowsProvider;

  private Provider<GetCarusoSection> getCarusoSectionProvider;

  private Provider<GetCarusoSettingsRows> getCarusoSettingsRowsProvider;

  private Provider<GetDatabaseSection> getDatabaseSectionProvider;

  private Provider<GetEnterNameMessage> getEnterNameMessageProvider;

  private Provider<GetLogSection> getLogSectionProvider;

  private Provider<GetPlaylistMenu> getPlaylistMenuProvider;

  private Provider<GetPlaylistTrackMenu> getPlaylistTrackMenuProvider;

  private Provider<GetRootSection> getRootSectionProvider;

  private Provider<InvokeAppSettingAction> invokeAppSettingActionProvider;

  private Provider<LogEnabledSetting> logEnabledSettingProvider;

  private Provider<MainContextMenuHandler> mainContextMenuHandlerProvider;

  private Provider<PlaylistBrowseSource> playlistBrowseSourceProvider;

  private Provider<PlaylistContextMenu> playlistContextMenuProvider;

  /**
   * This field and the other module-named fields are bindings from the modules. Only the ones
   * assigned through DoubleCheck.provider in this class are shared instances.
   */
  private Provider<AirableBrowseSource> provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<AppSettingsRepository> provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<SupportSection> provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseQueueRepository> provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseRepository> provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<BrowseSourceProvider> provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoMicrocontrollerTunnel> provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<CarusoSettingsRepository> provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider;

  private Provider<ChangeSeekerSetting> provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider;

  // Creates the browse sources and settings sections and wires them to the shared repositories.
  private void initialize2(final ApplicationModule applicationModule,
      final CarusoApplicationModelModule carusoApplicationModelModule,
      final CarusoDataModule carusoDataModule, final CarusoCacheModule carusoCacheModule,
      final CarusoUpnpModule carusoUpnpModule, final CarusoTunnelModule carusoTunnelModule,
      final RemoteModule remoteModule, final Application application) {
    // Every provider field this method reads but does not assign has to be set before this method
    // runs. That includes deletePlaylistTrackProvider, getEnterNameMessageProvider,
    // renamePlaylistProvider, mainContextMenuHandlerProvider, appThemeSectionProvider and the
    // repository, executor and string translation providers.
    this.getPlaylistTrackMenuProvider = GetPlaylistTrackMenu_Factory.create(deletePlaylistTrackProvider);
    // CreateNewPlaylist is unscoped, so the context menu and the playlist browse source below each
    // get their own instance built from the same dependencies.
    this.createNewPlaylistProvider =
        CreateNewPlaylist_Factory.create(
            getEnterNameMessageProvider, providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // This must follow the two assignments above, because the context menu captures
    // getPlaylistTrackMenuProvider and createNewPlaylistProvider at create time.
    this.playlistContextMenuProvider =
        PlaylistContextMenu_Factory.create(
            getPlaylistMenuProvider,
            getPlaylistTrackMenuProvider,
            createNewPlaylistProvider,
            deletePlaylistProvider,
            renamePlaylistProvider,
            deletePlaylistTrackProvider,
            mainContextMenuHandlerProvider);
    // Assigned here so that it exists before the browse source provider at 275 captures it.
    this.playlistBrowseSourceProvider =
        PlaylistBrowseSource_Factory.create(
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            playlistContextMenuProvider,
            provideStringTranslationProvider,
            createNewPlaylistProvider,
            providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider);
    // The generic context menu is created inline because no other binding in this method takes it,
    // so it is not kept in a field.
    this.usbContextMenuProvider =
        UsbContextMenu_Factory.create(
            GenericContextMenu_Factory.create());
    // usbContextMenuProvider was assigned in the statement just above. Swapping the two would pass
    // a null provider into the USB browse source.
    this.carusoUsbBrowseSourceProvider =
        CarusoUsbBrowseSource_Factory.create(
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideLS9Tunnel$MusicNavigator_v1_23_carusoReleaseProvider,
            usbContextMenuProvider);
    // Wrapped in DoubleCheck so the whole application shares one BrowseSourceProvider. The five
    // browse-source providers it takes are resolved no earlier than its own first get(), but the
    // provider fields themselves must be set now.
    this.provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider,
                provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider,
                playlistBrowseSourceProvider,
                provideDeviceBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider,
                carusoUsbBrowseSourceProvider));
    // This depends on the scoped browse source provider, so it has to come after 275. Because it
    // is scoped as well, DeleteDB at 315 and every other consumer receive the same repository
    // instance.
    this.provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideBrowseSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider,
                provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                providePreloadQueue$MusicNavigator_v1_23_carusoReleaseProvider,
                providePreloadPlaylist$MusicNavigator_v1_23_carusoReleaseProvider,
                providePreloadProgram$MusicNavigator_v1_23_carusoReleaseProvider));
    // Both queue browse sources share the local player binding. They must be assigned before the
    // queue repository at 301 captures them.
    this.airableQueueBrowseSourceProvider =
        AirableQueueBrowseSource_Factory.create(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
            provideAirableBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider);
    this.upnpQueueBrowseSourceProvider =
        UpnpQueueBrowseSource_Factory.create(
            providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
            provideUpnpBrowseSource$MusicNavigator_v1_23_carusoReleaseProvider);
    // Scoped, so one queue repository is shared. deviceQueueBrowseSourceProvider is not assigned
    // in this method and must already be set.
    this.provideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideBrowseQueueRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                providesLocalPlayer$MusicNavigator_v1_23_carusoReleaseProvider,
                deviceQueueBrowseSourceProvider,
                airableQueueBrowseSourceProvider,
                upnpQueueBrowseSourceProvider));
    // Scoped, so DeleteDB at 315 and the audio settings browse at 480 receive the same device
    // settings repository. That is why this has to come before both of them.
    this.provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider));
    // DeleteDB is given the scoped repositories that the rest of the graph reads, so it acts on
    // the instances other consumers hold rather than on private copies. It needs 284 and 309 to be
    // assigned first.
    this.deleteDBProvider =
        DeleteDB_Factory.create(
            provideStringTranslationProvider,
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            providePlaylistRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // This one is unscoped, but its provider is shared by the database section, BrowseAppRow,
    // GetAppSettingsRows and InvokeAppSettingAction. Each of those gets a separate instance.
    this.devicesDatabaseSectionProvider =
        DevicesDatabaseSection_Factory.create(
            provideStringTranslationProvider,
            provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideSourceRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // Must come after 315 and 324, whose providers it captures.
    this.getDatabaseSectionProvider =
        GetDatabaseSection_Factory.create(
            provideStringTranslationProvider, deleteDBProvider, devicesDatabaseSectionProvider);
    this.browserGridSettingProvider =
        BrowserGridSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.browserFullscreenSettingProvider =
        BrowserFullscreenSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // Must precede 341 and 346, which capture it. It is unscoped, so each get() calls the module
    // method again.
    this.providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        ApplicationModule_ProvidePlatformRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
            applicationModule, provideContextProvider);
    this.browserGridSizeSectionProvider =
        BrowserGridSizeSection_Factory.create(
            provideStringTranslationProvider,
            provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // Must follow the grid, fullscreen and grid size settings above it.
    this.getBrowseConfigurationSectionProvider =
        GetBrowseConfigurationSection_Factory.create(
            provideStringTranslationProvider,
            browserGridSettingProvider,
            browserFullscreenSettingProvider,
            browserGridSizeSectionProvider,
            providePlatformRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.fastConnectSettingProvider =
        FastConnectSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.fastConnectDescriptionProvider = FastConnectDescription_Factory.create(
        provideStringTranslationProvider);
    // Must follow 353 and 356.
    this.fastConnectSectionProvider =
        FastConnectSection_Factory.create(
            provideStringTranslationProvider, fastConnectSettingProvider, fastConnectDescriptionProvider);
    this.logEnabledSettingProvider =
        LogEnabledSetting_Factory.create(
            provideStringTranslationProvider, provideAppSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // Kept in a field because both the log section below and InvokeAppSettingAction at 420 take
    // it.
    this.sendLogsProvider = SendLogs_Factory.create(provideStringTranslationProvider);
    this.deleteLogsProvider =
        DeleteLogs_Factory.create(provideLogsRepository$MusicNavigator_v1_23_carusoReleaseProvider, provideStringTranslationProvider);
    // Must follow 361, 364 and 365.
    this.getLogSectionProvider =
        GetLogSection_Factory.create(
            provideStringTranslationProvider,
            logEnabledSettingProvider,
            sendLogsProvider,
            deleteLogsProvider);
    this.feedbackSectionProvider = FeedbackSection_Factory.create(provideStringTranslationProvider);
    this.getAboutSectionProvider = GetAboutSection_Factory.create(provideStringTranslationProvider);
    // Scoped, so the root section, BrowseAppRow, GetAppSettingsRows and InvokeAppSettingAction all
    // see one support section. It must follow 367, 373 and 374, whose providers it captures.
    this.provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideAppSupportSection$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideStringTranslationProvider,
                getLogSectionProvider,
                feedbackSectionProvider,
                getAboutSectionProvider));
    // This takes the scoped support section from 375 and appThemeSectionProvider. The latter is
    // not assigned in this method and must already be set.
    this.getRootSectionProvider =
        GetRootSection_Factory.create(
            provideStringTranslationProvider,
            getDatabaseSectionProvider,
            getBrowseConfigurationSectionProvider,
            fastConnectSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            appThemeSectionProvider);
    this.deviceManualSectionProvider = DeviceManualSection_Factory.create(
        provideStringTranslationProvider);
    // Only BrowseAppRow below takes this provider.
    this.tutorialsSectionProvider = TutorialsSection_Factory.create(provideStringTranslationProvider);
    // Must follow every section provider it takes, including 391 and 393, or the row browser
    // captures nulls.
    this.browseAppRowProvider =
        BrowseAppRow_Factory.create(
            getDatabaseSectionProvider,
            getLogSectionProvider,
            getAboutSectionProvider,
            devicesDatabaseSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            feedbackSectionProvider,
            appThemeSectionProvider,
            getBrowseConfigurationSectionProvider,
            browserGridSizeSectionProvider,
            deviceManualSectionProvider,
            tutorialsSectionProvider,
            fastConnectSectionProvider);
    // This takes the root section, so it has to come after 383.
    this.getAppSettingsRowsProvider =
        GetAppSettingsRows_Factory.create(
            getRootSectionProvider,
            getDatabaseSectionProvider,
            getLogSectionProvider,
            devicesDatabaseSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            feedbackSectionProvider,
            appThemeSectionProvider,
            getBrowseConfigurationSectionProvider,
            browserGridSizeSectionProvider,
            fastConnectSectionProvider);
    // Must follow 315, 364 and 365, since it captures the DeleteDB, send logs and delete logs
    // providers.
    this.invokeAppSettingActionProvider =
        InvokeAppSettingAction_Factory.create(
            deleteDBProvider, sendLogsProvider, deleteLogsProvider, devicesDatabaseSectionProvider,
            provideAppSupportSection$MusicNavigator_v1_23_carusoReleaseProvider,
            feedbackSectionProvider);
    // Assigned here because the app settings browse at 433 captures it.
    this.selectAppSettingRowProvider =
        SelectAppSettingRow_Factory.create(appThemeSectionProvider, browserGridSizeSectionProvider);
    // Must follow 332, 335, 353 and 361, whose setting providers it takes.
    this.changeEditableAppSettingsProvider =
        ChangeEditableAppSettings_Factory.create(
            logEnabledSettingProvider,
            browserGridSettingProvider,
            browserFullscreenSettingProvider,
            fastConnectSettingProvider);
    // The last app-settings binding. Every provider it takes is assigned above in this method,
    // apart from the ones that must already be set before the method runs.
    this.appSettingsBrowseProvider =
        AppSettingsBrowse_Factory.create(
            getRootSectionProvider,
            browseAppRowProvider,
            getAppSettingsRowsProvider,
            invokeAppSettingActionProvider,
            selectAppSettingRowProvider,
            changeEditableAppSettingsProvider);
    // Both Caruso sections take the Caruso settings repository, which is not assigned in this
    // method and must already be set.
    this.carusoStreamingQualitySectionProvider =
        CarusoStreamingQualitySection_Factory.create(
            provideStringTranslationProvider, provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    this.carusoDeviceLanguageSectionProvider =
        CarusoDeviceLanguageSection_Factory.create(
            provideStringTranslationProvider, provideCarusoSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider);
    // Must follow 441 and 444.
    this.getCarusoSectionProvider =
        GetCarusoSection_Factory.create(
            provideStringTranslationProvider,
            carusoStreamingQualitySectionProvider,
            carusoDeviceLanguageSectionProvider);
    // Must follow 447, because it captures getCarusoSectionProvider.
    this.getCarusoSettingsRowsProvider =
        GetCarusoSettingsRows_Factory.create(
            getCarusoSectionProvider,
            carusoStreamingQualitySectionProvider,
            carusoDeviceLanguageSectionProvider);
    this.browseCarusoRowProvider =
        BrowseCarusoRow_Factory.create(
            carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
    this.selectCarusoSettingRowProvider =
        SelectCarusoSettingRow_Factory.create(
            carusoStreamingQualitySectionProvider, carusoDeviceLanguageSectionProvider);
    // Must follow 447 through 460, because it captures all four of those providers.
    this.carusoSettingsBrowseProvider =
        CarusoSettingsBrowse_Factory.create(
            getCarusoSectionProvider,
            getCarusoSettingsRowsProvider,
            browseCarusoRowProvider,
            selectCarusoSettingRowProvider);
    // The crossover section is taken by three consumers below: the audio settings section, the
    // rows and the row browser. Each gets its own unscoped instance.
    this.carusoAudioSubwooferCrossoverSectionProvider =
        CarusoAudioSubwooferCrossoverSection_Factory.create(provideStringTranslationProvider);
    this.carusoAudioSettingsSectionProvider =
        CarusoAudioSettingsSection_Factory.create(
            provideStringTranslationProvider, carusoAudioSubwooferCrossoverSectionProvider);
    this.getCarusoAudioSettingsRowsProvider =
        GetCarusoAudioSettingsRows_Factory.create(
            carusoAudioSettingsSectionProvider,
            carusoAudioSubwooferCrossoverSectionProvider);
    this.browseCarusoAudioRowProvider =
        BrowseCarusoAudioRow_Factory.create(carusoAudioSubwooferCrossoverSectionProvider);
    // This takes the scoped device settings repository from 309 and the microcontroller tunnel.
    // The tunnel is not assigned in this method and must already be set.
    this.carusoAudioSettingsBrowseProvider =
        CarusoAudioSettingsBrowse_Factory.create(
            carusoAudioSettingsSectionProvider,
            getCarusoAudioSettingsRowsProvider,
            browseCarusoAudioRowProvider,
            provideDeviceSettingsRepository$MusicNavigator_v1_23_carusoReleaseProvider,
            provideCarusoMicrocontrollerTunnel$MusicNavigator_v1_23_carusoReleaseProvider);
    // Scoped, and it needs the three settings browses from 433, 463 and 480. Moving it above any
    // of them would capture a null provider.
    this.provideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                appSettingsBrowseProvider,
                carusoSettingsBrowseProvider,
                carusoAudioSettingsBrowseProvider));
    // Must follow 487, whose scoped provider it takes. provideDeviceRepository must already be
    // set.
    this.provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideSettingsSourceProvider$MusicNavigator_v1_23_carusoReleaseProvider));
    // Must follow 494. The thread executor and post execution thread providers are not assigned
    // here and must already be set.
    this.provideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideChangeSliderSeeker$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideSettingsBrowseRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider,
                providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider));
    // This depends on the device repository and the executors rather than on the settings chain,
    // so its position relative to 487–500 does not matter. It must still come after those shared
    // providers are set.
    this.provideSetVolume$MusicNavigator_v1_23_carusoReleaseProvider =
        DoubleCheck.provider(
            CarusoDataModule_ProvideSetVolume$MusicNavigator_v1_23_carusoReleaseFactory.create(
                carusoDataModule,
                provideDeviceRepository$MusicNavigator_v1_23_carusoReleaseProvider,
                provideThreadExecutor$MusicNavigator_v1_23_carusoReleaseProvider,
                providePostExecutionThread$MusicNavigator_v1_23_carusoReleaseProvider));
  }
}

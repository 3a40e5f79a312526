/*
 * Builds the app's data layer for Dagger. Each @Provides method binds a domain or data interface,
 * or a concrete class, to an implementation, and Dagger fills the constructor arguments from other
 * bindings in the graph. Device access runs from the tunnels and REST types into DeviceRepository
 * and SourceRepository, then into the per-media browse sources, their BrowseSourceProvider and
 * finally BrowseRepository. Playback runs from QueueRepository through LocalPlayer into the
 * playback factory, PlaybackSourceProvider and PlayRepository. Every method except
 * provideProgramLoader is @PerApplication, so the scoped component keeps one instance of each
 * result and all consumers share it. PreloadQueue and PreloadPlaylist get their BrowseRepository
 * by assignment in provideBrowseRepository rather than through their constructors.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.BuildConfig
import de.talnedex.musicnavigator.data.AppSettingsRepositoryImpl
import de.talnedex.musicnavigator.data.BrowseRepositoryImpl
import de.talnedex.musicnavigator.data.DeviceRepositoryImpl
import de.talnedex.musicnavigator.data.DeviceSettingsRepositoryImpl
import de.talnedex.musicnavigator.data.DiscoveryRepositoryImpl
import de.talnedex.musicnavigator.data.LogsRepositoryImpl
import de.talnedex.musicnavigator.data.PlayRepositoryImpl
import de.talnedex.musicnavigator.data.PlaylistRepositoryImpl
import de.talnedex.musicnavigator.data.QueueRepositoryImpl
import de.talnedex.musicnavigator.data.RestSourceRepositoryImpl
import de.talnedex.musicnavigator.data.SettingsBrowseRepositoryImpl
import de.talnedex.musicnavigator.data.SupportSettingsRepositoryImpl
import de.talnedex.musicnavigator.data.browse.MainBrowseSourceProvider
import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.browse.airable.auth.DeviceAuthenticator
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.MainUsbQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu
import de.talnedex.musicnavigator.data.browse.usb.MainUsbBrowseSource
import de.talnedex.musicnavigator.data.browse.usb.MainUsbContextMenu
import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider
import de.talnedex.musicnavigator.data.play.factory.MainPlaybackSourceFactory
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory
import de.talnedex.musicnavigator.data.queue.LocalPlayerImpl
import de.talnedex.musicnavigator.data.queue.MainBrowseQueueRepositoryImpl
import de.talnedex.musicnavigator.data.queue.ProgramLoaderImpl
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager
import de.talnedex.musicnavigator.data.queue.local_queue.MainTrackInfoSender
import de.talnedex.musicnavigator.data.queue.local_queue.TrackInfoSender
import de.talnedex.musicnavigator.data.repository.Airable
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator
import de.talnedex.musicnavigator.data.repository.AirableCache
import de.talnedex.musicnavigator.data.repository.AppSettingsCache
import de.talnedex.musicnavigator.data.repository.BrowseCache
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider
import de.talnedex.musicnavigator.data.repository.DeviceCache
import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.data.repository.DeviceRestSocket
import de.talnedex.musicnavigator.data.repository.DeviceSettingsCache
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaylistCache
import de.talnedex.musicnavigator.data.repository.QueueRepository
import de.talnedex.musicnavigator.data.repository.SourceCache
import de.talnedex.musicnavigator.data.repository.StreamingClientTunnel
import de.talnedex.musicnavigator.data.repository.SupportFilesCache
import de.talnedex.musicnavigator.data.repository.SupportFilesRemote
import de.talnedex.musicnavigator.data.repository.UpnpBrowse
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse
import de.talnedex.musicnavigator.data.settings.DeviceSettingsBrowse
import de.talnedex.musicnavigator.data.settings.MainSettingsSourceProvider
import de.talnedex.musicnavigator.data.settings.ManualsSettingsBrowse
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider
import de.talnedex.musicnavigator.data.settings.TutorialsSettingsBrowse
import de.talnedex.musicnavigator.data.sources.MainSourceRepositoryImpl
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.DeviceManualSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSectionMain
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.TutorialsSection
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.domain.repository.LogsRepository
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.RestSourceRepository
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.SupportSettingsRepository
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication
import de.talnedex.musicnavigator.ui.locale.LocaleManagerImpl

/**
 * Dagger keys each binding by its declared return type. Consumers asking for DiscoveryRepository
 * get the result of provideDiscoveryRepository, while methods returning concrete classes such as
 * MainUsbBrowseSource or DeviceBrowseSource are matched only when another binding requests that
 * exact concrete type.
 */
@Module
class DataModule {
    /**
     * The manufacturer string and the player predicate from the companion object are the only
     * discovery parameters this module supplies. How they are applied is decided inside
     * DiscoveryRepositoryImpl.
     */
    @Provides
    @PerApplication
    internal fun provideDiscoveryRepository(
        discovery: UpnpDiscovery,
        wifiConnectionManager: WifiConnectionManager,
    ): DiscoveryRepository {
        // SUPPORTED_PLAYER_PREDICATE tests a device's iconUrl, not its name. It is true when the
        // URL contains any entry of SUPPORTED_PLAYER_DEVICES as a substring, and a null iconUrl
        // yields false through the elvis operator. Because matching is by substring, an entry that
        // occurs inside a longer entry also matches devices carrying the longer one. The
        // brand-dependent entry exists only when BuildConfig.BRAND equals the compared value;
        // otherwise listOfNotNull drops the null.
        return DiscoveryRepositoryImpl(
            discovery,
            TA_MANUFACTURER,
            SUPPORTED_PLAYER_PREDICATE,
            wifiConnectionManager
        )
    }

    /**
     * Because this binding is scoped, SourceRepository, SetVolume, DeviceBrowseSource,
     * MainUsbBrowseSource, AirableResourceManager, DeviceSettingsRepository,
     * SettingsBrowseRepository and PlayRepository all work against this one DeviceRepositoryImpl.
     * It also takes AppSettingsRepository, so that repository must never depend back on
     * DeviceRepository.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceRepository(
        microcontrollerTunnel: MicrocontrollerTunnel,
        streamingClientTunnel: StreamingClientTunnel,
        deviceRestApi: DeviceRestApi,
        deviceCache: DeviceCache,
        appSettingsRepository: AppSettingsRepository
    ): DeviceRepository {
        return DeviceRepositoryImpl(
            microcontrollerTunnel,
            streamingClientTunnel,
            deviceRestApi,
            deviceCache,
            appSettingsRepository
        )
    }

    /**
     * Despite the method name, the binding produced is RestSourceRepository. It is built from
     * DeviceRestApi alone, passed by parameter name.
     */
    @Provides
    @PerApplication
    internal fun providesUsbDeviceRepository(
        deviceRestApi: DeviceRestApi
    ): RestSourceRepository {
        return RestSourceRepositoryImpl(deviceRestApi = deviceRestApi)
    }

    /**
     * SourceRepository sits below most other bindings here: browse sources, the authenticator, the
     * track sender, the local player and the playback provider all take it. Its own inputs
     * therefore must not reach back to any of those, or Dagger rejects the cycle at compile time.
     */
    @Provides
    @PerApplication
    internal fun provideSourceRepository(
        deviceRepository: DeviceRepository,
        sourceCache: SourceCache,
        microcontrollerTunnel: MicrocontrollerTunnel,
        deviceSettingsRepository: DeviceSettingsRepository,
    ): SourceRepository {
        return MainSourceRepositoryImpl(
            deviceRepository,
            sourceCache,
            microcontrollerTunnel,
            deviceSettingsRepository
        )
    }

    /**
     * PreloadQueue is built with only the local player. Its browseRepository property is filled in
     * later by provideBrowseRepository, because the UPnP, Airable and USB browse sources that take
     * PreloadQueue are themselves dependencies of BrowseRepository.
     */
    @Provides
    @PerApplication
    internal fun providePreloadQueue(
        localPlayer: LocalPlayer,
    ): PreloadQueue {
        return PreloadQueue(
            player = localPlayer
        )
    }

    /**
     * Like PreloadQueue, PreloadPlaylist receives its browseRepository by assignment in
     * provideBrowseRepository, not here.
     */
    @Provides
    @PerApplication
    internal fun providePreloadPlaylist(
        playlistRepository: PlaylistRepository
    ): PreloadPlaylist {
        return PreloadPlaylist(
            playlistRepository = playlistRepository
        )
    }

    /**
     * ProgramLoader is unscoped, so this single PreloadProgram holds a ProgramLoaderImpl created
     * for it and not shared with other consumers of ProgramLoader.
     */
    @Provides
    @PerApplication
    internal fun providePreloadProgram(
        localPlayer: LocalPlayer,
        programLoader: ProgramLoader
    ): PreloadProgram {
        return PreloadProgram(
            player = localPlayer,
            programLoader = programLoader
        )
    }

    /**
     * SEND_VOLUME_STEP and SEND_VOLUME_DELAY become sendStep and sendDelay, together with the
     * executor pair the use case runs on. Both values live in the companion object so they can be
     * tuned in one place.
     */
    @Provides
    @PerApplication
    internal fun provideSetVolume(
        deviceRepository: DeviceRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
    ): SetVolume {
        return SetVolume(
            deviceRepository = deviceRepository,
            sendStep = SEND_VOLUME_STEP,
            sendDelay = SEND_VOLUME_DELAY,
            threadExecutor = threadExecutor,
            postExecutionThread = postExecutionThread
        )
    }

    /**
     * ChangeSeekerSetting reuses SEND_VOLUME_DELAY as its sendDelay and takes no step value.
     * Changing that constant therefore changes the timing of both this use case and SetVolume.
     */
    @Provides
    @PerApplication
    internal fun provideChangeSliderSeeker(
        settingsBrowseRepository: SettingsBrowseRepository,
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
    ): ChangeSeekerSetting {
        return ChangeSeekerSetting(
            settingsBrowseRepository = settingsBrowseRepository,
            sendDelay = SEND_VOLUME_DELAY,
            threadExecutor = threadExecutor,
            postExecutionThread = postExecutionThread
        )
    }

    /**
     * Collects the browse sources into MainBrowseSourceProvider. The USB entry is requested as the
     * concrete MainUsbBrowseSource, so it resolves to provideUsbBrowseSource, just as the UPnP,
     * Airable and device entries resolve to their own methods below.
     */
    @Provides
    @PerApplication
    internal fun provideBrowseSourceProvider(
        upnpBrowseSource: UpnpBrowseSource,
        airableBrowseSource: AirableBrowseSource,
        playlistBrowseSource: PlaylistBrowseSource,
        deviceBrowseSource: DeviceBrowseSource,
        usbBrowseSource: MainUsbBrowseSource
    ): BrowseSourceProvider {
        return MainBrowseSourceProvider(
            upnpBrowseSource = upnpBrowseSource,
            airableBrowseSource = airableBrowseSource,
            playlistBrowseSource = playlistBrowseSource,
            deviceBrowseSource = deviceBrowseSource,
            usbBrowseSource = usbBrowseSource
        )
    }

    /**
     * The BrowseCache binding is passed under the name usbCache. UpnpBrowseSource is given the
     * same BrowseCache binding.
     */
    @Provides
    @PerApplication
    internal fun provideUsbBrowseSource(
        sourceRepository: SourceRepository,
        deviceRepository: DeviceRepository,
        deviceRestApi: DeviceRestApi,
        deviceRestSocket: DeviceRestSocket,
        browseCache: BrowseCache,
        mainUsbContextMenu: MainUsbContextMenu,
        preloadQueue: PreloadQueue
    ): MainUsbBrowseSource {
        return MainUsbBrowseSource(
            sourceRepository = sourceRepository,
            deviceRepository = deviceRepository,
            deviceRestApi = deviceRestApi,
            deviceRestSocket = deviceRestSocket,
            usbCache = browseCache,
            usbContextMenu = mainUsbContextMenu,
            preloadQueue = preloadQueue
        )
    }

    /**
     * BrowseRepositoryImpl needs the browse sources through BrowseSourceProvider, and the UPnP,
     * Airable and USB sources need PreloadQueue. PreloadQueue in turn needs BrowseRepository, and
     * Dagger refuses such a constructor cycle. So PreloadQueue and PreloadPlaylist arrive here
     * fully built, and their browseRepository is set after BrowseRepositoryImpl exists.
     */
    @Provides
    @PerApplication
    internal fun provideBrowseRepository(
        browseSourceProvider: BrowseSourceProvider,
        appSettingsRepository: AppSettingsRepository,
        preloadQueue: PreloadQueue,
        preloadPlaylist: PreloadPlaylist,
        preloadProgram: PreloadProgram,
    ): BrowseRepository {
        // Of the three preload use cases, PreloadProgram is the only one passed through the
        // constructor rather than assigned afterwards.
        val browseRepository =  BrowseRepositoryImpl(
            browseSourceProvider,
            appSettingsRepository,
            preloadProgram
        )

        // This runs only when something first requests BrowseRepository. Code using PreloadQueue
        // before that point works without this module's BrowseRepository in place.
        preloadQueue.browseRepository = browseRepository
        // The same wiring applies to PreloadPlaylist. Removing either assignment still lets
        // construction succeed but leaves that use case without this BrowseRepository.
        preloadPlaylist.browseRepository = browseRepository

        return browseRepository
    }

    /**
     * DeviceBrowseSource reads the device through DeviceRepository and the microcontroller tunnel
     * and uses StringTranslation for text. Unlike the other browse sources here, it takes no cache
     * and no PreloadQueue.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceBrowseSource(
        deviceRepository: DeviceRepository,
        tunnel: MicrocontrollerTunnel,
        sourceRepository: SourceRepository,
        translation: StringTranslation,
        deviceBrowseContextMenu: DeviceBrowseContextMenu
    ): DeviceBrowseSource {
        return DeviceBrowseSource(
            deviceRepository = deviceRepository,
            tunnel = tunnel,
            sourceRepository = sourceRepository,
            translation = translation,
            deviceBrowseContextMenu = deviceBrowseContextMenu
        )
    }

    /**
     * Of the browse sources here, only UpnpBrowseSource takes DiscoveryRepository. It therefore
     * shares the one scoped discovery instance with every other consumer.
     */
    @Provides
    @PerApplication
    internal fun provideUpnpBrowseSource(
        discoveryRepository: DiscoveryRepository,
        sourceRepository: SourceRepository,
        upnpBrowse: UpnpBrowse,
        browseCache: BrowseCache,
        contextMenu: UpnpContextMenu,
        preloadQueue: PreloadQueue
    ): UpnpBrowseSource {
        return UpnpBrowseSource(
            discoveryRepository = discoveryRepository,
            sourceRepository = sourceRepository,
            upnpBrowse = upnpBrowse,
            browseCache = browseCache,
            contextMenu = contextMenu,
            preloadQueue = preloadQueue
        )
    }

    /**
     * AirableBrowseSource takes both PreloadQueue and PreloadProgram, which makes it part of the
     * cycle handled in provideBrowseRepository.
     */
    @Provides
    @PerApplication
    internal fun provideAirableBrowseSource(
        sourceRepository: SourceRepository,
        airableManager: AirableResourceManager,
        airableCache: AirableCache,
        contextMenu: AirableContextMenu,
        preloadQueue: PreloadQueue,
        preloadProgram: PreloadProgram
    ): AirableBrowseSource {
        return AirableBrowseSource(
            sourceRepository = sourceRepository,
            airableManager = airableManager,
            airableCache = airableCache,
            contextMenu = contextMenu,
            preloadQueue = preloadQueue,
            preloadProgram = preloadProgram
        )
    }

    /**
     * This one AirableResourceManager is shared by AirableBrowseSource, ProgramLoaderImpl,
     * MainTrackInfoSender and QueueRepositoryImpl. Besides its collaborators, it receives
     * AIRABLE_RETURN_PATH as returnPath.
     */
    @Provides
    @PerApplication
    internal fun provideAirableResourceManager(
        airable: Airable,
        authenticator: AirableAuthenticator,
        deviceRepository: DeviceRepository,
        translation: StringTranslation,
        localeManager: LocaleManager
    ): AirableResourceManager {
        return AirableResourceManager(
            airable = airable,
            authenticator = authenticator,
            deviceRepository = deviceRepository,
            translation = translation,
            localeManager = localeManager,
            returnPath = AIRABLE_RETURN_PATH
        )
    }

    /**
     * The AirableAuthenticator interface is bound to DeviceAuthenticator, built from
     * SourceRepository and the streaming client tunnel.
     */
    @Provides
    @PerApplication
    internal fun provideAirableAuthenticator(
        sourceRepository: SourceRepository,
        tunnel: StreamingClientTunnel
    ): AirableAuthenticator {
        return DeviceAuthenticator(
            sourceRepository = sourceRepository,
            tunnel = tunnel
        )
    }

    /**
     * PlaylistRepository wraps only PlaylistCache. PreloadPlaylist reaches playlists through this
     * same instance.
     */
    @Provides
    @PerApplication
    internal fun providePlaylistRepository(
        playlistCache: PlaylistCache
    ): PlaylistRepository {
        return PlaylistRepositoryImpl(
            playlistCache = playlistCache
        )
    }

    /**
     * Groups the four settings browse sections into one provider. SettingsBrowseRepositoryImpl
     * then takes that provider together with DeviceRepository.
     */
    @Provides
    @PerApplication
    internal fun provideSettingsSourceProvider(
        appSettingsBrowse: AppSettingsBrowse,
        deviceSettingsBrowse: DeviceSettingsBrowse,
        manualsSettingsBrowse: ManualsSettingsBrowse,
        tutorialsSettingsBrowse: TutorialsSettingsBrowse
    ): SettingsSourceProvider {
        return MainSettingsSourceProvider(
            appSettingsBrowse = appSettingsBrowse,
            deviceSettingsBrowse = deviceSettingsBrowse,
            manualsSettingsBrowse = manualsSettingsBrowse,
            tutorialsSettingsBrowse = tutorialsSettingsBrowse
        )
    }

    @Provides
    @PerApplication
    internal fun provideSettingsBrowseRepository(
        deviceRepository: DeviceRepository,
        settingsProvider: SettingsSourceProvider
    ): SettingsBrowseRepository {
        return SettingsBrowseRepositoryImpl(
            deviceRepository = deviceRepository,
            settingsProvider = settingsProvider
        )
    }

    /**
     * AppSettingsRepository depends only on AppSettingsCache. This keeps it at the bottom of the
     * graph, where both DeviceRepositoryImpl and BrowseRepositoryImpl can take it.
     */
    @Provides
    @PerApplication
    internal fun provideAppSettingsRepository(
        appSettingsCache: AppSettingsCache
    ): AppSettingsRepository {
        return AppSettingsRepositoryImpl(
            appSettingsCache = appSettingsCache
        )
    }

    /**
     * DeviceSettingsRepository depends on DeviceRepository, and SourceRepository depends on
     * DeviceSettingsRepository. Construction therefore runs DeviceRepository, then
     * DeviceSettingsRepository, then SourceRepository.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceSettingsRepository(
        deviceRepository: DeviceRepository,
        settingsCache: DeviceSettingsCache,
        tunnel: MicrocontrollerTunnel
    ): DeviceSettingsRepository {
        return DeviceSettingsRepositoryImpl(
            deviceRepository = deviceRepository,
            deviceSettingsCache = settingsCache,
            tunnel = tunnel
        )
    }

    /**
     * Combines remote and cached support files with the scoped LocaleManager, the same instance
     * AirableResourceManager receives.
     */
    @Provides
    @PerApplication
    internal fun provideSupportSettingsRepository(
        supportFilesRemote: SupportFilesRemote,
        supportFilesCache: SupportFilesCache,
        localeManager: LocaleManager
    ): SupportSettingsRepository {
        return SupportSettingsRepositoryImpl(
            supportFilesRemote = supportFilesRemote,
            supportFilesCache = supportFilesCache,
            localeManager = localeManager
        )
    }

    /**
     * SupportSection is bound to SupportSectionMain, which assembles five section use cases plus
     * translation. Each section use case is requested by its own concrete type.
     */
    @Provides
    @PerApplication
    internal fun provideAppSupportSection(
        translation: StringTranslation,
        logSection: GetLogSection,
        feedbackSection: FeedbackSection,
        aboutSection: GetAboutSection,
        manualSection: DeviceManualSection,
        tutorialsSection: TutorialsSection
    ): SupportSection {
        return SupportSectionMain(
            translation = translation,
            logSection = logSection,
            feedbackSection = feedbackSection,
            aboutSection = aboutSection,
            manualSection = manualSection,
            tutorialsSection = tutorialsSection
        )
    }

    /**
     * The factory gets DeviceQueueBrowseSource, the tunnel and the local player.
     * PlaybackSourceProvider then combines it with SourceRepository, the same player and the same
     * tunnel.
     */
    @Provides
    @PerApplication
    internal fun providePlaybackSourceFactory(
        tunnel: MicrocontrollerTunnel,
        deviceQueueBrowseSource: DeviceQueueBrowseSource,
        player: LocalPlayer
    ): PlaybackSourceFactory {
        return MainPlaybackSourceFactory(
            tunnel = tunnel,
            deviceQueueBrowseSource = deviceQueueBrowseSource,
            player = player
        )
    }

    /**
     * LOCAL_PLAYBACK_SOURCES is passed as localQueuePlaybackSources, and QueueRepositoryImpl gets
     * the same list as supportedSources. Both classes therefore agree on which MediaTypes the
     * local player handles, and editing the list changes both.
     */
    @Provides
    @PerApplication
    internal fun providePlaybackSourceProvider(
        sourceRepository: SourceRepository,
        playbackSourceFactory: PlaybackSourceFactory,
        localPlayer: LocalPlayer,
        microcontrollerTunnel: MicrocontrollerTunnel
    ): PlaybackSourceProvider {
        return PlaybackSourceProvider(
            sourceRepository = sourceRepository,
            playbackSourceFactory = playbackSourceFactory,
            player = localPlayer,
            tunnel = microcontrollerTunnel,
            localQueuePlaybackSources = LOCAL_PLAYBACK_SOURCES
        )
    }

    /**
     * PlayRepositoryImpl reaches playback only through DeviceRepository and
     * PlaybackSourceProvider.
     */
    @Provides
    @PerApplication
    internal fun providePlayRepository(
        deviceRepository: DeviceRepository,
        playbackSourceProvider: PlaybackSourceProvider
    ): PlayRepository {
        return PlayRepositoryImpl(
            deviceRepository = deviceRepository,
            playbackSourceProvider = playbackSourceProvider
        )
    }

    @Provides
    @PerApplication
    internal fun provideLogsRepository(
        deviceLogsManager: DeviceLogsManager,
        appLogsManager: AppLogsManager,
        archiveManager: ArchiveManager
    ): LogsRepository {
        return LogsRepositoryImpl(
            deviceLogsManager = deviceLogsManager,
            appLogsManager = appLogsManager,
            archiveManager = archiveManager
        )
    }

    /**
     * MainTrackInfoSender takes SourceRepository, the microcontroller tunnel and the shared
     * AirableResourceManager.
     */
    @Provides
    @PerApplication
    internal fun provideTrackSender(
        sourceRepository: SourceRepository,
        tunnel: MicrocontrollerTunnel,
        airableResourceManager: AirableResourceManager
    ): TrackInfoSender {
        return MainTrackInfoSender(
            sourceRepository = sourceRepository,
            tunnel = tunnel,
            airableResourceManager = airableResourceManager
        )
    }

    /**
     * This single LocalPlayerImpl is shared by PreloadQueue, PreloadProgram, the playback factory,
     * PlaybackSourceProvider and MainBrowseQueueRepositoryImpl. The QueueRepository it holds as
     * queue is the scoped instance from provideQueueRepository.
     */
    @Provides
    @PerApplication
    internal fun provideLocalPlayer(
        sourceRepository: SourceRepository,
        queueRepository: QueueRepository,
        localPlaybackManager: LocalPlaybackManager
    ): LocalPlayer {
        return LocalPlayerImpl(
            sourceRepository = sourceRepository,
            queue = queueRepository,
            playbackManager = localPlaybackManager
        )
    }

    @Provides
    @PerApplication
    internal fun provideQueueRepository(
        airableResourceManager: AirableResourceManager,
        translation: StringTranslation,
    ): QueueRepository {
        return QueueRepositoryImpl(
            airableResourceManager = airableResourceManager,
            translation = translation,
            supportedSources = LOCAL_PLAYBACK_SOURCES
        )
    }

    /**
     * Four queue browse sources, each requested by its concrete type, are handed together with the
     * local player to MainBrowseQueueRepositoryImpl.
     */
    @Provides
    @PerApplication
    internal fun provideBrowseQueueRepository(
        localPlayer: LocalPlayer,
        deviceQueueBrowseSource: DeviceQueueBrowseSource,
        airableQueueBrowseSource: AirableQueueBrowseSource,
        upnpQueueBrowseSource: UpnpQueueBrowseSource,
        usbQueueBrowseSource: MainUsbQueueBrowseSource
    ): BrowseQueueRepository {
        return MainBrowseQueueRepositoryImpl(
            player = localPlayer,
            deviceQueueBrowseSource = deviceQueueBrowseSource,
            airableQueueBrowseSource = airableQueueBrowseSource,
            upnpQueueBrowseSource = upnpQueueBrowseSource,
            mainUsbQueueBrowseSource = usbQueueBrowseSource
        )
    }

    @Provides
    internal fun provideProgramLoader(
        airableResourceManager: AirableResourceManager,
        airableCache: AirableCache
    ): ProgramLoader {
        return ProgramLoaderImpl(
            airableManager = airableResourceManager,
            airableCache = airableCache
        )
    }

    /**
     * This is the only public provider here. LocaleManagerImpl is built from the Context available
     * in the graph and is shared by AirableResourceManager and SupportSettingsRepositoryImpl.
     */
    @Provides
    @PerApplication
    fun provideLocaleManager(context: Context): LocaleManager {
        return LocaleManagerImpl(context)
    }

    /**
     * These constants and lookup values are read by the providers above. Kept in the companion
     * object, they exist once per class, however many DataModule instances are created.
     */
    companion object {

        /**
         * SetVolume takes both this step and the delay below, while ChangeSeekerSetting takes only
         * the delay, so the delay is timing shared by two use cases.
         */
        const val SEND_VOLUME_STEP = 1
        const val SEND_VOLUME_DELAY = 50L

        /**
         * Handed unchanged to DiscoveryRepositoryImpl, so any change to its exact characters
         * changes what discovery receives.
         */
        const val TA_MANUFACTURER = "T+A elektroakustik GmbH & Co. KG"

        /**
         * List of device names that are detected by upnp discovery and selectable as players.
         */
        private val SUPPORTED_PLAYER_DEVICES: List<String> = listOfNotNull(
            "CalaCDR", "CalaSR",
            "R1000E", "MP1000E", "MP2000", "MP200","MP2500", "MP3000HV", "MP3100HV", "MP8", "SDV3100HV", "SD3100HV",
            if(BuildConfig.BRAND == "berbel") "CalaBerbel" else null
        )

        /**
         * Predicate that is applied to all discovered upnp devices to filter out
         * unsupported players.
         */
        val SUPPORTED_PLAYER_PREDICATE: (UpnpDeviceEntity) -> Boolean = { device ->
            SUPPORTED_PLAYER_DEVICES.any { device.iconUrl?.contains(it) ?: false }
        }

        /**
         * Given to AirableResourceManager as returnPath. As a compile-time constant, every build
         * of this module uses the same value.
         */
        const val AIRABLE_RETURN_PATH = "ta://oauth/finish"

        /**
         * List of browse [MediaType]s that can be directly handled by the app's
         * local player.
         */
        val LOCAL_PLAYBACK_SOURCES = listOf(
            MediaType.NETWORK,
            MediaType.INTERNET_RADIO,
            MediaType.PODCASTS,
            MediaType.TIDAL,
            MediaType.QOBUZ,
            MediaType.DEEZER,
            MediaType.HIGHRESAUDIO,
            MediaType.USB_MEDIA
        )
    }
}

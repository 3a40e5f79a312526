/*
 * Declares the Dagger bindings that assemble the app's data layer. Each provider turns injected
 * collaborators into a repository, browse source, use case or helper and returns it under its
 * domain-facing interface. Every provider except the program loader's is application-scoped, so
 * the graph builds one instance of each and shares it with all consumers. Two dependency cycles
 * are broken by building one side first and then assigning the other through a property inside the
 * provider that builds it: the browse repository with the queue and playlist preloaders, and the
 * local player with the source-queue clearer. The companion object holds the constants for device
 * discovery filtering, volume and seeker throttling, the resource manager's return path and the
 * media types handled by local playback.
 */
package de.talnedex.musicnavigator.ui.injection.module

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.data.AppSettingsRepositoryImpl
import de.talnedex.musicnavigator.data.BrowseRepositoryImpl
import de.talnedex.musicnavigator.data.CarusoDeviceSettingsRepositoryImpl
import de.talnedex.musicnavigator.data.CarusoSettingsRepositoryImpl
import de.talnedex.musicnavigator.data.DeviceRepositoryImpl
import de.talnedex.musicnavigator.data.DiscoveryRepositoryImpl
import de.talnedex.musicnavigator.data.LogsRepositoryImpl
import de.talnedex.musicnavigator.data.PlayRepositoryImpl
import de.talnedex.musicnavigator.data.PlaylistRepositoryImpl
import de.talnedex.musicnavigator.data.QueueRepositoryImpl
import de.talnedex.musicnavigator.data.SettingsBrowseRepositoryImpl
import de.talnedex.musicnavigator.data.browse.CarusoBrowseSourceProvider
import de.talnedex.musicnavigator.data.browse.airable.AirableBrowseSource
import de.talnedex.musicnavigator.data.browse.airable.AirableContextMenu
import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.browse.airable.auth.AppAirableAuthenticator
import de.talnedex.musicnavigator.data.browse.device.CarusoDeviceBrowseSource
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseContextMenu
import de.talnedex.musicnavigator.data.browse.device.DeviceBrowseSource
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpBrowseSource
import de.talnedex.musicnavigator.data.browse.upnp.UpnpContextMenu
import de.talnedex.musicnavigator.data.browse.usb.CarusoUsbBrowseSource
import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider
import de.talnedex.musicnavigator.data.play.factory.CarusoPlaybackSourceFactory
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory
import de.talnedex.musicnavigator.data.queue.CarusoBrowseQueueRepository
import de.talnedex.musicnavigator.data.queue.LocalPlayerImpl
import de.talnedex.musicnavigator.data.queue.ProgramLoaderImpl
import de.talnedex.musicnavigator.data.queue.local_queue.CarusoTrackSender
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager
import de.talnedex.musicnavigator.data.queue.local_queue.TrackInfoSender
import de.talnedex.musicnavigator.data.repository.Airable
import de.talnedex.musicnavigator.data.repository.AirableAuthenticator
import de.talnedex.musicnavigator.data.repository.AirableCache
import de.talnedex.musicnavigator.data.repository.AppSettingsCache
import de.talnedex.musicnavigator.data.repository.BrowseCache
import de.talnedex.musicnavigator.data.repository.BrowseSourceProvider
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.DeviceCache
import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.data.repository.LS9Tunnel
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaylistCache
import de.talnedex.musicnavigator.data.repository.QueueRepository
import de.talnedex.musicnavigator.data.repository.SourceCache
import de.talnedex.musicnavigator.data.repository.UpnpBrowse
import de.talnedex.musicnavigator.data.repository.UpnpDiscovery
import de.talnedex.musicnavigator.data.repository.logs.AppLogsManager
import de.talnedex.musicnavigator.data.repository.logs.ArchiveManager
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import de.talnedex.musicnavigator.data.settings.AppSettingsBrowse
import de.talnedex.musicnavigator.data.settings.CarusoAudioSettingsBrowse
import de.talnedex.musicnavigator.data.settings.CarusoSettingsBrowse
import de.talnedex.musicnavigator.data.settings.CarusoSettingsSourceProvider
import de.talnedex.musicnavigator.data.settings.SettingsSourceProvider
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl
import de.talnedex.musicnavigator.domain.executor.PostExecutionThread
import de.talnedex.musicnavigator.domain.executor.ThreadExecutor
import de.talnedex.musicnavigator.domain.interactor.browse.PreloadPlaylist
import de.talnedex.musicnavigator.domain.interactor.device.SetVolume
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadProgram
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.interactor.queue.ProgramLoader
import de.talnedex.musicnavigator.domain.interactor.settings.ChangeSeekerSetting
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.FeedbackSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetAboutSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.GetLogSection
import de.talnedex.musicnavigator.domain.interactor.settings.app.browse.SupportSection
import de.talnedex.musicnavigator.domain.interactor.settings.caruso.browse.SupportSectionCaruso
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.repository.AppSettingsRepository
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository
import de.talnedex.musicnavigator.domain.repository.BrowseRepository
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.LocaleManager
import de.talnedex.musicnavigator.domain.repository.LogsRepository
import de.talnedex.musicnavigator.domain.repository.PlayRepository
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.SettingsBrowseRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.domain.repository.WifiConnectionManager
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication
import de.talnedex.musicnavigator.ui.locale.CarusoLocaleManagerImpl

/**
 * Being open, the class can be subclassed and its providers overridden. Dagger calls these
 * instance providers on the module object the component holds.
 */
@Module
open class CarusoDataModule {

    @Provides
    @PerApplication
    internal fun provideDiscoveryRepository(discovery: UpnpDiscovery,
                                            wifiConnectionManager: WifiConnectionManager): DiscoveryRepository {
        // Both companion constants are handed straight to DiscoveryRepositoryImpl.
        // SUPPORTED_PLAYER_PREDICATE is the only code shown that checks a device's model name and
        // model description.
        return DiscoveryRepositoryImpl(discovery, TA_MANUFACTURER, SUPPORTED_PLAYER_PREDICATE, wifiConnectionManager)
    }

    @Provides
    @PerApplication
    internal fun provideDeviceRepository(microcontrollerTunnel: MicrocontrollerTunnel,
                                         ls9Tunnel: LS9Tunnel,
                                         deviceRestApi: DeviceRestApi,
                                         deviceCache: DeviceCache,
                                         appSettingsRepository: AppSettingsRepository ): DeviceRepository {
        // Many providers in this module take DeviceRepository: source, settings, device browse,
        // resource manager, playback factory, play repository and SetVolume. Dagger therefore
        // builds it before any of them.
        return DeviceRepositoryImpl(microcontrollerTunnel, ls9Tunnel, deviceRestApi, deviceCache, appSettingsRepository)
    }

    @Provides
    @PerApplication
    internal fun provideClearSourceQueue(): ClearSourceQueue {
        // ClearSourceQueue starts without a player. Its player property is filled in only by
        // providesLocalPlayer, so it has none until LocalPlayer has been requested from the graph.
        return ClearSourceQueue()
    }

    @Provides
    @PerApplication
    internal fun provideSourceRepository(deviceRepository: DeviceRepository,
                                         sourceCache: SourceCache,
                                         carusoMicrocontrollerTunnel: CarusoMicrocontrollerTunnel,
                                         clearSourceQueue: ClearSourceQueue): SourceRepository {
        // Taking LocalPlayer here would close a cycle, because providesLocalPlayer needs
        // SourceRepository, and Dagger rejects such constructor cycles. The link to the player
        // therefore goes through ClearSourceQueue, whose player is assigned afterwards.
        return CarusoSourceRepositoryImpl(deviceRepository, sourceCache, carusoMicrocontrollerTunnel, clearSourceQueue)
    }

    @Provides
    @PerApplication
    internal fun providePreloadQueue(localPlayer: LocalPlayer) : PreloadQueue {
        // PreloadQueue cannot take BrowseRepository as a constructor argument. UpnpBrowseSource
        // and AirableBrowseSource both take PreloadQueue, they feed the BrowseSourceProvider, and
        // BrowseRepository needs that provider. Its browseRepository is therefore assigned later,
        // in provideBrowseRepository.
        return PreloadQueue(localPlayer)
    }

    @Provides
    @PerApplication
    internal fun providePreloadPlaylist(playlistRepository: PlaylistRepository) : PreloadPlaylist {
        // Like PreloadQueue, PreloadPlaylist receives its browseRepository only when
        // provideBrowseRepository runs.
        return PreloadPlaylist(playlistRepository)
    }

    @Provides
    @PerApplication
    internal fun providePreloadProgram(
        localPlayer: LocalPlayer,
        programLoader: ProgramLoader
    ): PreloadProgram {
        // PreloadProgram is application-scoped, so it keeps the single ProgramLoaderImpl that the
        // unscoped provideProgramLoader creates for it.
        return PreloadProgram(localPlayer, programLoader)
    }

    @Provides
    @PerApplication
    internal fun provideSetVolume(deviceRepository: DeviceRepository,
                                  threadExecutor: ThreadExecutor,
                                  postExecutionThread: PostExecutionThread): SetVolume {
        // SetVolume receives SEND_VOLUME_DELAY (350) and SEND_VOLUME_STEP (7) from the companion
        // object. How they are applied, and the unit of the delay, are decided inside SetVolume.
        return SetVolume(deviceRepository, SEND_VOLUME_DELAY, SEND_VOLUME_STEP, threadExecutor, postExecutionThread)
    }

    @Provides
    @PerApplication
    internal fun provideChangeSliderSeeker(settingsBrowseRepository: SettingsBrowseRepository,
                                           threadExecutor: ThreadExecutor,
                                           postExecutionThread: PostExecutionThread): ChangeSeekerSetting {
        // This reuses SEND_VOLUME_DELAY rather than a constant of its own. Changing that value
        // therefore alters both SetVolume and ChangeSeekerSetting.
        return ChangeSeekerSetting(settingsBrowseRepository, SEND_VOLUME_DELAY, threadExecutor, postExecutionThread)
    }

    @Provides
    @PerApplication
    internal fun provideBrowseSourceProvider(upnpBrowseSource: UpnpBrowseSource,
                                             airableBrowseSource: AirableBrowseSource,
                                             playlistBrowseSource: PlaylistBrowseSource,
                                             deviceBrowseSource: DeviceBrowseSource,
                                             carusoUsbBrowseSource: CarusoUsbBrowseSource): BrowseSourceProvider {
        // Five browse sources are combined behind one BrowseSourceProvider. The UPnP, Airable and
        // device sources passed in are the application-scoped instances built in this module, so
        // the provider shares them with every other consumer.
        return CarusoBrowseSourceProvider(upnpBrowseSource, airableBrowseSource, playlistBrowseSource, deviceBrowseSource, carusoUsbBrowseSource)
    }

    @Provides
    @PerApplication
    internal fun provideBrowseRepository(browseSourceProvider: BrowseSourceProvider,
                                         appSettingsRepository: AppSettingsRepository,
                                         preloadQueue: PreloadQueue,
                                         preloadPlaylist: PreloadPlaylist,
                                         preloadProgram: PreloadProgram) : BrowseRepository {
        // PreloadProgram can be a constructor argument here because it depends only on LocalPlayer
        // and ProgramLoader, not on BrowseRepository.
        val repository = BrowseRepositoryImpl(browseSourceProvider, appSettingsRepository, preloadProgram)
        // Back-filling both preloaders after construction breaks the cycle. They hold a repository
        // only once this provider has run, which happens the first time something requests
        // BrowseRepository.
        preloadQueue.browseRepository = repository
        preloadPlaylist.browseRepository = repository

        return repository
    }

    @Provides
    @PerApplication
    internal fun provideDeviceBrowseSource(deviceRepository: DeviceRepository,
                                           tunnel: MicrocontrollerTunnel,
                                           sourceRepository: SourceRepository,
                                           translation: StringTranslation,
                                           deviceBrowseContextMenu: DeviceBrowseContextMenu): DeviceBrowseSource {
        // This is the only browse source here that is given a MicrocontrollerTunnel and a
        // StringTranslation alongside DeviceRepository and SourceRepository.
        return CarusoDeviceBrowseSource(deviceRepository, tunnel, sourceRepository, translation, deviceBrowseContextMenu)
    }
    @Provides
    @PerApplication
    internal fun provideUpnpBrowseSource(discoveryRepository: DiscoveryRepository,
                                         sourceRepository: SourceRepository,
                                         upnpBrowse: UpnpBrowse,
                                         browseCache: BrowseCache,
                                         contextMenu: UpnpContextMenu,
                                         preloadQueue: PreloadQueue): UpnpBrowseSource {
        // UpnpBrowseSource works from DiscoveryRepository, so the filtering set up in
        // provideDiscoveryRepository shapes what it can browse. It shares the single BrowseCache
        // and PreloadQueue with the rest of the graph.
        return UpnpBrowseSource(discoveryRepository, sourceRepository, upnpBrowse, browseCache,
                contextMenu, preloadQueue)
    }

    @Provides
    @PerApplication
    internal fun provideAirableBrowseSource(sourceRepository: SourceRepository,
                                            airableManager: AirableResourceManager,
                                            airableCache: AirableCache,
                                            contextMenu: AirableContextMenu,
                                            preloadQueue: PreloadQueue,
                                            preloadProgram: PreloadProgram) : AirableBrowseSource {
        // The Airable source takes both PreloadQueue and PreloadProgram, while the UPnP source
        // takes only PreloadQueue.
        return AirableBrowseSource(sourceRepository, airableManager, airableCache, contextMenu, preloadQueue, preloadProgram)
    }

    @Provides
    @PerApplication
    internal fun provideAirableResourceManager(airable: Airable,
                                               authenticator: AirableAuthenticator,
                                               deviceRepository: DeviceRepository,
                                               translation: StringTranslation,
                                               localeManager: LocaleManager) : AirableResourceManager {
        // The resource manager combines the Airable client, authenticator, device data,
        // translations and locale, and takes its return path from the companion object. The one
        // instance is shared by AirableBrowseSource, QueueRepositoryImpl, ProgramLoaderImpl and
        // CarusoTrackSender.
        return AirableResourceManager(airable, authenticator, deviceRepository, translation, localeManager, AIRABLE_RETURN_PATH)
    }

    @Provides
    @PerApplication
    internal fun provideAirableAuthenticator(tunnel: CarusoMicrocontrollerTunnel) : AirableAuthenticator {
        // Authentication is built on the CarusoMicrocontrollerTunnel binding, which is a separate
        // graph key from the MicrocontrollerTunnel used by the device repository and the device
        // browse source.
        return AppAirableAuthenticator(tunnel)
    }

    @Provides
    @PerApplication
    internal fun providePlaylistRepository(playlistCache: PlaylistCache): PlaylistRepository {
        // PreloadPlaylist is constructed on this same application-scoped instance.
        return PlaylistRepositoryImpl(playlistCache)
    }

    @Provides
    @PerApplication
    internal fun provideSettingsSourceProvider(appSettingsBrowse: AppSettingsBrowse,
                                               carusoSettingsBrowse: CarusoSettingsBrowse,
                                               carusoAudioSettingsBrowse: CarusoAudioSettingsBrowse) : SettingsSourceProvider {
        // The app, device and audio settings browsers are combined behind one
        // SettingsSourceProvider, which provideSettingsBrowseRepository consumes.
        return CarusoSettingsSourceProvider(appSettingsBrowse, carusoSettingsBrowse, carusoAudioSettingsBrowse)
    }

    @Provides
    @PerApplication
    internal fun provideSettingsBrowseRepository(deviceRepository: DeviceRepository,
                                                 settingsProvider: SettingsSourceProvider) : SettingsBrowseRepository {
        // ChangeSeekerSetting is built on this repository, so seeker changes go through the same
        // DeviceRepository and settings provider.
        return SettingsBrowseRepositoryImpl(deviceRepository, settingsProvider)
    }

    @Provides
    @PerApplication
    internal fun provideAppSettingsRepository(appSettingsCache: AppSettingsCache) : AppSettingsRepository {
        // AppSettingsRepository depends only on its cache. DeviceRepository and BrowseRepository
        // can therefore take it without creating a cycle.
        return AppSettingsRepositoryImpl(appSettingsCache)
    }

    @Provides
    @PerApplication
    internal fun provideCarusoSettingsRepository(tunnel: CarusoMicrocontrollerTunnel,
                                                 deviceRepository: DeviceRepository,
                                                 ) : CarusoSettingsRepository {
        // CarusoLocaleManagerImpl is built on this repository, and AirableResourceManager takes
        // that LocaleManager. Constructing this repository must therefore never require
        // AirableResourceManager.
        return CarusoSettingsRepositoryImpl(tunnel, deviceRepository)
    }

    @Provides
    @PerApplication
    internal fun provideDeviceSettingsRepository(deviceRepository: DeviceRepository,
                                                 tunnel: CarusoMicrocontrollerTunnel
    ) : DeviceSettingsRepository {
        // DeviceSettingsRepository and CarusoSettingsRepository are separate bindings built from
        // the same two dependencies, passed in opposite argument order.
        return CarusoDeviceSettingsRepositoryImpl(deviceRepository, tunnel)
    }

    @Provides
    @PerApplication
    internal fun provideAppSupportSection(translation: StringTranslation,
                                          logSection: GetLogSection,
                                          feedbackSection: FeedbackSection,
                                          aboutSection: GetAboutSection) : SupportSection {
        // Anything asking for SupportSection receives SupportSectionCaruso, assembled from the
        // log, feedback and about sections plus the translation.
        return SupportSectionCaruso(translation, logSection, feedbackSection, aboutSection)
    }

    @Provides
    @PerApplication
    internal fun providePlaybackSourceFactory(tunnel: CarusoMicrocontrollerTunnel,
                                              deviceQueueBrowseSource: DeviceQueueBrowseSource,
                                              player: LocalPlayer,
                                              deviceRepository: DeviceRepository,
                                              sourceRepository: SourceRepository,
                                             ) : PlaybackSourceFactory {
        // The factory gets the device queue source and the local player. LOCAL_PLAYBACK_SOURCES is
        // not passed to it, only to PlaybackSourceProvider and QueueRepositoryImpl.
        return CarusoPlaybackSourceFactory(tunnel, deviceQueueBrowseSource, player, deviceRepository, sourceRepository)
    }

    @Provides
    @PerApplication
    internal fun providePlaybackSourceProvider(sourceRepository: SourceRepository,
                                               playbackSourceFactory: PlaybackSourceFactory,
                                               localPlayer: LocalPlayer,
                                               microcontrollerTunnel: MicrocontrollerTunnel) : PlaybackSourceProvider {
        // PlaybackSourceProvider receives the same LOCAL_PLAYBACK_SOURCES list object as
        // QueueRepositoryImpl, so both work from an identical set of media types.
        return PlaybackSourceProvider(sourceRepository, playbackSourceFactory, localPlayer, microcontrollerTunnel, LOCAL_PLAYBACK_SOURCES)
    }

    @Provides
    @PerApplication
    internal fun providePlayRepository(deviceRepository: DeviceRepository,
                                       playbackSourceProvider: PlaybackSourceProvider) : PlayRepository {

        // PlayRepository reaches playback only through PlaybackSourceProvider and
        // DeviceRepository.
        return PlayRepositoryImpl(deviceRepository, playbackSourceProvider)
    }

    @Provides
    @PerApplication
    internal fun provideLogsRepository(deviceLogsManager: DeviceLogsManager,
                                       appLogsManager: AppLogsManager,
                                       archiveManager: ArchiveManager) : LogsRepository {
        // Device log handling, app log handling and archiving are combined behind one
        // LogsRepository.
        return LogsRepositoryImpl(deviceLogsManager, appLogsManager, archiveManager)
    }

    @Provides
    @PerApplication
    internal fun provideTrackSender(sourceRepository: CarusoSourceRepositoryImpl,
                                    tunnel: CarusoMicrocontrollerTunnel,
                                    airableResourceManager: AirableResourceManager
    ) : TrackInfoSender {
        // This provider asks for the concrete CarusoSourceRepositoryImpl instead of
        // SourceRepository. Dagger treats that as a different key from the binding
        // provideSourceRepository supplies and resolves it separately.
        return CarusoTrackSender(sourceRepository, tunnel, airableResourceManager)
    }

    @Provides
    @PerApplication
    internal fun providesLocalPlayer(sourceRepository: SourceRepository,
                                     queueRepository: QueueRepository,
                                     localPlaybackManager: LocalPlaybackManager,
                                     clearSourceQueue: ClearSourceQueue) : LocalPlayer {
        // LocalPlayerImpl needs SourceRepository, and SourceRepository holds ClearSourceQueue. The
        // reference from ClearSourceQueue back to the player is therefore set by assignment rather
        // than by constructor.
        val player = LocalPlayerImpl(sourceRepository, queueRepository, localPlaybackManager)
        // ClearSourceQueue.player stays unset until this line runs. Because both objects are
        // application-scoped, the assignment happens once per component.
        clearSourceQueue.player = player
        return player
    }

    @Provides
    @PerApplication
    internal fun provideQueueRepository(airableResourceManager: AirableResourceManager,
                                        translation: StringTranslation) : QueueRepository {
        // The queue repository shares the resource manager with the browse and track-sending code
        // and receives the same local playback media types as PlaybackSourceProvider.
        return QueueRepositoryImpl(airableResourceManager, translation, LOCAL_PLAYBACK_SOURCES)
    }

    @Provides
    @PerApplication
    internal fun provideBrowseQueueRepository(localPlayer: LocalPlayer,
                                              deviceQueueBrowseSource: DeviceQueueBrowseSource,
                                              airableQueueBrowseSource: AirableQueueBrowseSource,
                                              upnpQueueBrowseSource: UpnpQueueBrowseSource) : BrowseQueueRepository {
        // Queue browsing combines the local player with the device, Airable and UPnP queue
        // sources. DeviceQueueBrowseSource is also handed to CarusoPlaybackSourceFactory.
        return CarusoBrowseQueueRepository(localPlayer, deviceQueueBrowseSource, airableQueueBrowseSource, upnpQueueBrowseSource)
    }

    @Provides
    internal fun provideProgramLoader(airableResourceManager: AirableResourceManager,
                                      airableCache: AirableCache
    ) : ProgramLoader {
        return ProgramLoaderImpl(airableResourceManager, airableCache)
    }

    @Provides
    @PerApplication
    fun provideLocaleManager(carusoSettingsRepository: CarusoSettingsRepository) : LocaleManager {
        // The locale manager reads through CarusoSettingsRepository, which links resource-manager
        // locale handling to the device settings repository.
        return CarusoLocaleManagerImpl(carusoSettingsRepository)
    }

    companion object {
        /**
         * SUPPORTED_PLAYER_PREDICATE requires a device's modelName to equal this value exactly;
         * the check is case-sensitive with no trimming.
         */
        private const val CARUSO_MODEL_NAME = "T+A Streaming Board"
        private const val TA_MANUFACTURER = "T+A elektroakustik GmbH & Co. KG"
        /**
         * SetVolume and ChangeSeekerSetting both use this value.
         */
        internal const val SEND_VOLUME_DELAY = 350L
        internal const val SEND_VOLUME_STEP = 7
        // Model descriptions of the supported players
        @JvmStatic
        private val SUPPORTED_PLAYER_DEVICES = listOf<String>(
                "3404",
                "3405"
        )

        /**
         * A device passes only when both checks hold: modelName equals CARUSO_MODEL_NAME, and
         * modelDescription is one of SUPPORTED_PLAYER_DEVICES. A device with the matching model
         * name but a description not in the list is rejected. So is a device with description
         * "3404" but a different model name.
         */
        val SUPPORTED_PLAYER_PREDICATE = { device: UpnpDeviceEntity ->
            device.modelName == CARUSO_MODEL_NAME && SUPPORTED_PLAYER_DEVICES.contains(device.modelDescription)
        }

        /**
         * This address is handed to AirableResourceManager as its return path.
         */
        const val AIRABLE_RETURN_PATH = "tacaruso://oauth/finish"

        /**
         * These are seven media types, shared by PlaybackSourceProvider and QueueRepositoryImpl.
         * Adding or removing a type here changes the behaviour of both.
         */
        val LOCAL_PLAYBACK_SOURCES = listOf(
                MediaType.NETWORK, MediaType.INTERNET_RADIO,
                MediaType.PODCASTS, MediaType.TIDAL, MediaType.QOBUZ, MediaType.DEEZER, MediaType.HIGHRESAUDIO)
    }
}

/*
 * Wires up communication with the device: a microcontroller tunnel and an LS9 tunnel, each on its
 * own TunnelConnection port, plus a device log manager and a REST layer built with Retrofit over
 * the injected OkHttpClient. The companion constants configure the display-info handler, which
 * receives fixed lists of source kinds and a table from integer codes to MediaType. The
 * microcontroller tunnel is built once under its concrete interface and then exposed again as
 * MicrocontrollerTunnel, so both bindings resolve to the same object. REST calls go from
 * DeviceRestApi to the Retrofit-generated DeviceRestApiService.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.data.repository.DeviceRestSocket
import de.talnedex.musicnavigator.data.repository.LS9Tunnel
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.deviceLogs.CarusoDeviceLogsManagerImpl
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.BrowseInfoHandler
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.LS9TunnelImpl
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoCommandFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoMicrocontrollerTunnelImpl
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo.CarusoListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.CarusoUrlInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaType
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiImpl
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestSocketImpl
import de.talnedex.musicnavigator.tunnel.restapi.parser.DeviceRestApiConverterFactory
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class CarusoTunnelModule {

    companion object {
        /**
         * Used only for the TunnelConnection in provideCarusoMicrocontrollerTunnel.
         */
        const val MICROCONTROLLER_PORT = 50001
        /**
         * Used only for the TunnelConnection in provideLS9Tunnel, so the two tunnels use different
         * ports.
         */
        const val LS9_CLIENT_PORT = 7777
        /**
         * Passed to CarusoDisplayInfoHandler as browsableSources. These are MediaTypeEntity
         * values, a different type from the MediaType values in MEDIA_TYPES_MAP.
         */
        val BROWSABLE_SOURCES = listOf(
            MediaTypeEntity.FM_RADIO,
            MediaTypeEntity.FMHD_RADIO,
            MediaTypeEntity.DAB_RADIO,
            MediaTypeEntity.CD_DA,
            MediaTypeEntity.SACD,
            MediaTypeEntity.DVD,
            MediaTypeEntity.BD,
            MediaTypeEntity.VCD,
            MediaTypeEntity.SVCD,
            MediaTypeEntity.DATA_DISC,
            MediaTypeEntity.INTERNET_RADIO,
            MediaTypeEntity.TIDAL,
            MediaTypeEntity.QOBUZ,
            MediaTypeEntity.DEEZER,
            MediaTypeEntity.AIRABLE,
            MediaTypeEntity.PODCASTS,
            MediaTypeEntity.NETWORK,
            MediaTypeEntity.USB_MEDIA
        )

        /**
         * No source kind is passed as unavailable. The explicit type argument is needed because an
         * empty listOf() cannot infer its element type.
         */
        val NOT_AVAILABLE_SOURCES = listOf<MediaTypeEntity>()

        /**
         * Passed as hiddenSources. None of these three appears in BROWSABLE_SOURCES.
         */
        val HIDDEN_SOURCES = listOf(
            MediaTypeEntity.ALEXA,
            MediaTypeEntity.TUNEIN,
            MediaTypeEntity.AIRPLAY
        )

        /**
         * Maps integer codes to MediaType for the display-info handler; for example, code 22 looks
         * up MediaType.INTERNET_RADIO. A code that is not a key here gives null from get on this
         * read-only map.
         */
        val MEDIA_TYPES_MAP = mapOf(
            0 to MediaType.NONE,
            1 to MediaType.CD_DA,
            2 to MediaType.SACD,
            3 to MediaType.DVD,
            4 to MediaType.BD,
            5 to MediaType.ALEXA,
            6 to MediaType.SPOTIFY,
            7 to MediaType.DATA_DISC,
            8 to MediaType.NETWORK,
            9 to MediaType.TUNEIN,
            10 to MediaType.FM_RADIO,
            11 to MediaType.TV,
            12 to MediaType.USB_DAC,
            13 to MediaType.A2DP,
            14 to MediaType.ANALOG_INPUT,
            15 to MediaType.DIGITAL_INPUT,
            16 to MediaType.AIRPLAY,
            17 to MediaType.QQMUSIC,
            18 to MediaType.BLUETOOTH,
            19 to MediaType.TIDAL,
            20 to MediaType.QOBUZ,
            21 to MediaType.DEEZER,
            22 to MediaType.INTERNET_RADIO,
            23 to MediaType.DSD,
            24 to MediaType.DAB_RADIO,
            25 to MediaType.FMHD_RADIO,
            26 to MediaType.PODCASTS,
            27 to MediaType.ROON,
            28 to MediaType.APP_CONTROL,
            29 to MediaType.USB_MEDIA,
            31 to MediaType.UNDEFINED
        )
    }

    /**
     * Builds the tunnel with a new TunnelConnection on MICROCONTROLLER_PORT plus four handlers.
     * Because the provider is application-scoped, that connection object is created once per
     * component.
     */
    @Provides
    @PerApplication
    internal fun provideCarusoMicrocontrollerTunnel(
        commandProcessorFactory: CommandProcessorFactory,
        carusoInfoHandler: CarusoInfoHandler,
        carusoDisplayInfoHandler: CarusoDisplayInfoHandler,
        urlInfoHandler: CarusoUrlInfoHandler,
        commandReplyHandler: CommandReplyHandler
    ): CarusoMicrocontrollerTunnel {
        return CarusoMicrocontrollerTunnelImpl(
            connection = TunnelConnection(port = MICROCONTROLLER_PORT),
            commandProcessorFactory = commandProcessorFactory,
            carusoDisplayInfoHandler = carusoDisplayInfoHandler,
            carusoUrlInfoHandler = urlInfoHandler,
            commandReplyHandler = commandReplyHandler,
            carusoInfoHandler = carusoInfoHandler
        )
    }

    /**
     * Returns the scoped tunnel under the narrower MicrocontrollerTunnel type instead of building
     * a second one, so users of either binding share one connection and one set of handlers.
     */
    @Provides
    @PerApplication
    internal fun provideMicrocontrollerTunnel(
        carusoTunnel: CarusoMicrocontrollerTunnel
    ): MicrocontrollerTunnel {
        return carusoTunnel
    }

    /**
     * Code that injects CommandFactory gets a CarusoCommandFactory built with no arguments.
     */
    @Provides
    @PerApplication
    internal fun provideMicrocontrollerCommandFactory(): CommandFactory {
        return CarusoCommandFactory()
    }

    /**
     * This ListBrowseHandler binding is the one that provideCarusoDisplayInfoHandler receives.
     */
    @Provides
    @PerApplication
    internal fun provideListBrowseHandler(): ListBrowseHandler {
        return CarusoListBrowseHandler()
    }

    /**
     * In this module, the display-info handler is the only user of the companion lists and the
     * code table. AppendCommandHandler must be bound elsewhere in the component.
     */
    @Provides
    @PerApplication
    internal fun provideCarusoDisplayInfoHandler(
        listBrowseHandler: ListBrowseHandler,
        appendCommandHandler: AppendCommandHandler
    ): CarusoDisplayInfoHandler {
        return CarusoDisplayInfoHandler(
            listBrowseHandler = listBrowseHandler,
            appendCommandHandler = appendCommandHandler,
            browsableSources = BROWSABLE_SOURCES,
            notAvailableSources = NOT_AVAILABLE_SOURCES,
            hiddenSources = HIDDEN_SOURCES,
            mediaTypesMap = MEDIA_TYPES_MAP
        )
    }

    /**
     * The LS9 tunnel gets its own TunnelConnection on LS9_CLIENT_PORT, separate from the
     * microcontroller connection.
     */
    @Provides
    @PerApplication
    internal fun provideLS9Tunnel(
        context: Context,
        browseInfoHandler: BrowseInfoHandler
    ): LS9Tunnel {
        return LS9TunnelImpl(
            connection = TunnelConnection(port = LS9_CLIENT_PORT),
            context = context,
            browseInfoHandler = browseInfoHandler
        )
    }

    @Provides
    @PerApplication
    internal fun provideDeviceLogsManager(context: Context): DeviceLogsManager {
        return CarusoDeviceLogsManagerImpl(context = context)
    }

    /**
     * Both this socket and the Retrofit service take the OkHttpClient binding.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceRestSocket(okHttpClient: OkHttpClient): DeviceRestSocket {
        return DeviceRestSocketImpl(okHttpClient = okHttpClient)
    }

    /**
     * DeviceRestApiImpl wraps the Retrofit interface produced by provideAirableService.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceRestApi(
        deviceRestApiService: DeviceRestApiService
    ): DeviceRestApi {
        return DeviceRestApiImpl(deviceRestApiService)
    }

    /**
     * The RxJava2 call adapter lets the service methods return RxJava 2 types, and
     * DeviceRestApiConverterFactory handles body conversion. Relative service paths resolve
     * against the base URL, which Retrofit's builder rejects unless it ends in a slash.
     */
    @Provides
    @PerApplication
    internal fun provideAirableService(okHttpClient: OkHttpClient): DeviceRestApiService {
        return Retrofit.Builder()
            .baseUrl("http://airable.io/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(DeviceRestApiConverterFactory())
            .build()
            .create(DeviceRestApiService::class.java)
    }

}

/*
 * Dagger module that wires the app's connections to the device: an OkHttp-based REST socket and
 * Retrofit REST API, plus three tunnels that each get their own TunnelConnection on a fixed port
 * from the companion object. The microcontroller tunnel is assembled from injected command
 * handlers, and its DisplayInfoHandler is configured with the source lists and the
 * integer-to-MediaType table defined below. Every provider is application-scoped, so each tunnel,
 * and the TunnelConnection created inside its provider, exists once per component.
 */
package de.talnedex.musicnavigator.ui.injection.module

import android.content.Context

import dagger.Module
import dagger.Provides

import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity.*
import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.data.repository.DeviceRestSocket
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.StreamingClientTunnel
import de.talnedex.musicnavigator.data.repository.logs.DeviceLogsManager
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.deviceLogs.DeviceLogsManagerImpl
import de.talnedex.musicnavigator.tunnel.microcontroller.DisplayInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.MicrocontrollerTunnelImpl
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoHandler
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiImpl
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestApiService
import de.talnedex.musicnavigator.tunnel.restapi.DeviceRestSocketImpl
import de.talnedex.musicnavigator.tunnel.restapi.parser.DeviceRestApiConverterFactory
import de.talnedex.musicnavigator.tunnel.streamingclient.StreamingClientTunnelImpl
import de.talnedex.musicnavigator.ui.injection.scopes.PerApplication

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class TunnelModule {

    // DeviceRestApi

    @Provides
    @PerApplication
    internal fun provideDeviceRestSocket(okHttpClient: OkHttpClient): DeviceRestSocket =
            DeviceRestSocketImpl(okHttpClient)

    /**
     * Takes the DeviceRestApiService produced by the provider below.
     */
    @Provides
    @PerApplication
    internal fun provideDeviceRestApi(deviceRestApiService: DeviceRestApiService): DeviceRestApi =
            DeviceRestApiImpl(deviceRestApiService)

    /**
     * Dagger keys bindings by return type, not method name, so this provider supplies
     * DeviceRestApiService even though a provider with the same name returns AirableService. It
     * uses the same base URL as that service, but with DeviceRestApiConverterFactory for parsing.
     */
    @Provides
    @PerApplication
    internal fun provideAirableService(okHttpClient: OkHttpClient): DeviceRestApiService =
            Retrofit.Builder()
                    .baseUrl("http://airable.io/")
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(DeviceRestApiConverterFactory())
                    .build()
                    .create(DeviceRestApiService::class.java)

    // MicrocontrollerTunnel

    @Provides
    @PerApplication
    internal fun provideMicrocontrollerTunnel(
            commandProcessorFactory: CommandProcessorFactory,
            displayInfoHandler: DisplayInfoHandler,
            urlInfoHandler: UrlInfoHandler,
            commandReplyHandler: CommandReplyHandler
    ): MicrocontrollerTunnel =
            MicrocontrollerTunnelImpl(
                    TunnelConnection(MICROCONTROLLER_PORT),
                    commandProcessorFactory,
                    displayInfoHandler,
                    urlInfoHandler,
                    commandReplyHandler
            )

    /**
     * A single ListBrowseHandler instance is shared by everything that injects it, including
     * DisplayInfoHandler.
     */
    @Provides
    @PerApplication
    internal fun provideListBrowseHandler(): ListBrowseHandler =
            ListBrowseHandler()

    /**
     * Combines the two handlers with the static configuration lists and code map from the
     * companion object; the lists hold MediaTypeEntity values while the map yields the tunnel's
     * own MediaType values.
     */
    @Provides
    @PerApplication
    internal fun provideDisplayInfoHandler(
            listBrowseHandler: ListBrowseHandler,
            appendCommandHandler: AppendCommandHandler
    ): DisplayInfoHandler =
            DisplayInfoHandler(
                    listBrowseHandler,
                    appendCommandHandler,
                    BROWSABLE_SOURCES,
                    NOT_AVAILABLE_SOURCES,
                    HIDDEN_SOURCES,
                    MEDIA_TYPES_MAP
            )

    // StreamingClientTunnel

    @Provides
    @PerApplication
    internal fun provideStreamingClientTunnel(): StreamingClientTunnel =
            StreamingClientTunnelImpl(TunnelConnection(STREAMING_CLIENT_PORT))

    // DeviceLogsManager

    @Provides
    @PerApplication
    internal fun provideDeviceLogsManager(context: Context): DeviceLogsManager =
            DeviceLogsManagerImpl(TunnelConnection(DEVICE_LOGS_PORT), context)

    /**
     * Fixed configuration shared by the providers above; being constants, they are the same for
     * every build.
     */
    companion object {

        // Ports passed to TunnelConnection: microcontroller 50001, streaming client 8466, device
        // logs 19531. Each tunnel opens its own connection rather than sharing one.
        const val MICROCONTROLLER_PORT = 50001
        const val STREAMING_CLIENT_PORT = 8466
        const val DEVICE_LOGS_PORT = 19531

        // USB_MEDIA is in this list and also in NOT_AVAILABLE_SOURCES; how DisplayInfoHandler
        // treats a source in both lists is decided there.
        val BROWSABLE_SOURCES = listOf(
                FM_RADIO,
                FMHD_RADIO,
                DAB_RADIO,
                CD_DA,
                SACD,
                DVD,
                BD,
                VCD,
                SVCD,
                DATA_DISC,
                INTERNET_RADIO,
                TIDAL,
                QOBUZ,
                DEEZER,
                AIRABLE,
                PODCASTS,
                HIGHRESAUDIO,
                NETWORK,
                USB_MEDIA
        )

        val NOT_AVAILABLE_SOURCES = listOf(
                USB_MEDIA
        )

        // The explicit type argument is needed because an empty listOf() cannot infer its element
        // type.
        val HIDDEN_SOURCES = listOf<MediaTypeEntity>()

        // Looks up MediaType by integer code. The keys are the contiguous range 0 to 31, so for
        // example code 24 gives MediaType.DAB_RADIO and code 31 gives UNDEFINED, while a code
        // outside that range returns null from get().
        val MEDIA_TYPES_MAP = mapOf(
                0 to MediaType.NONE,
                1 to MediaType.CD_DA,
                2 to MediaType.SACD,
                3 to MediaType.DVD,
                4 to MediaType.BD,
                5 to MediaType.VCD,
                6 to MediaType.SVCD,
                7 to MediaType.DATA_DISC,
                8 to MediaType.NETWORK,
                9 to MediaType.INTERNET_RADIO,
                10 to MediaType.FM_RADIO,
                11 to MediaType.TV,
                12 to MediaType.USB_DAC,
                13 to MediaType.A2DP,
                14 to MediaType.ANALOG_INPUT,
                15 to MediaType.DIGITAL_INPUT,
                16 to MediaType.IPOD,
                17 to MediaType.AVCHD,
                18 to MediaType.BLUETOOTH,
                19 to MediaType.TIDAL,
                20 to MediaType.QOBUZ,
                21 to MediaType.DEEZER,
                22 to MediaType.AIRABLE,
                23 to MediaType.DSD,
                24 to MediaType.DAB_RADIO,
                25 to MediaType.FMHD_RADIO,
                26 to MediaType.PODCASTS,
                27 to MediaType.ROON,
                28 to MediaType.APP_CONTROL,
                29 to MediaType.USB_MEDIA,
                30 to MediaType.HIGHRESAUDIO,
                31 to MediaType.UNDEFINED
        )

    }

}

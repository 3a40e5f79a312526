/*
 * Exposes a Caruso device's settings, streaming-service credentials and playback state over a
 * microcontroller tunnel as RxJava streams and Completables. Reads come from subjects held by the
 * info, URL-info and display-info handlers: they drop the "undefined" marker and map values into
 * domain entities by enum name. Writes build requests addressed to masterAddress and send them
 * through the inherited sendCommandRequest. Incoming CarusoInfoReply objects are routed to the
 * info handler, which feeds those subjects, while every other reply goes to the base class.
 * Disconnecting resets the info handler after the base disconnect completes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso

import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.StreamingQualityEntity
import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.data.model.tunnel.CarusoStreamSource
import de.talnedex.musicnavigator.data.model.tunnel.CoverArtInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.HeadphonesStateEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectedStationEntity
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.microcontroller.MicrocontrollerTunnelImpl
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.CarusoInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.DeviceLanguageInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.EncryptedStringInfoRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.InfoId
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.StreamingQualityInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo.StringInfoRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.CarusoUrlInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.SetTrackInfoRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.mapper.CoverArtMapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * The display-info and URL-info handlers are passed to the base class and also kept here to read
 * their streams, while carusoInfoHandler is used only by this class.
 */
class CarusoMicrocontrollerTunnelImpl @Inject constructor(
    connection: TunnelConnection,
    commandProcessorFactory: CommandProcessorFactory,
    private val carusoDisplayInfoHandler: CarusoDisplayInfoHandler,
    private val carusoUrlInfoHandler: CarusoUrlInfoHandler,
    commandReplyHandler: CommandReplyHandler,
    private val carusoInfoHandler: CarusoInfoHandler
) : MicrocontrollerTunnelImpl(
    connection,
    commandProcessorFactory,
    carusoDisplayInfoHandler,
    carusoUrlInfoHandler,
    commandReplyHandler
), CarusoMicrocontrollerTunnel {

    /**
     * This and the credential and ID streams below drop the literal "undefined", so subscribers
     * receive only values other than that marker.
     */
    override val airableRootUrl: Observable<String>
        get() = carusoInfoHandler.rootUrlSubject.filter { x -> x != "undefined" }

    override val airableSecret: Observable<String>
        get() = carusoInfoHandler.secretSubject.filter { x -> x != "undefined" }

    override val deviceId: Observable<String>
        get() = carusoInfoHandler.deviceIdSubject.filter { x -> x != "undefined" }

    override val tidalUser: Observable<String>
        get() = carusoInfoHandler.tidalUserSubject.filter { x -> x != "undefined" }

    override val tidalPassword: Observable<String>
        get() = carusoInfoHandler.tidalPasswordSubject.filter { x -> x != "undefined" }

    override val qobuzUser: Observable<String>
        get() = carusoInfoHandler.qobuzUserSubject.filter { x -> x != "undefined" }

    override val qobuzPassword: Observable<String>
        get() = carusoInfoHandler.qobuzPasswordSubject.filter { x -> x != "undefined" }

    override val deezerUser: Observable<String>
        get() = carusoInfoHandler.deezerUserSubject.filter { x -> x != "undefined" }

    override val deezerPassword: Observable<String>
        get() = carusoInfoHandler.deezerPasswordSubject.filter { x -> x != "undefined" }

    override val streamingQuality: Observable<StreamingQualityEntity>
        get() = carusoInfoHandler.streamingQualitySubject.map {
            // valueOf matches by constant name, so a quality name with no StreamingQualityEntity
            // counterpart throws IllegalArgumentException and errors this stream.
            StreamingQualityEntity.valueOf(it.name)
        }

    /**
     * Passed through as a raw Int with no filtering, unlike the string streams above.
     */
    override val deviceLanguage: Observable<Int>
        get() = carusoInfoHandler.deviceLanguageSubject

    override val headphonesStatus: Observable<HeadphonesStateEntity>
        get() = carusoUrlInfoHandler.headphonesStatus.map {
            // Same by-name conversion as streamingQuality, with the same failure when a name has
            // no matching constant.
            HeadphonesStateEntity.valueOf(
                it.name
            )
        }

    /**
     * The reset runs only when the base disconnect completes; if it errors, the info handler keeps
     * its state.
     */
    override fun disconnect(): Completable =
        super.disconnect().doOnComplete {
            carusoInfoHandler.reset()
        }

    override val coverArtInfo: Observable<CoverArtInfoEntity>
        get() = carusoDisplayInfoHandler.coverArtInfoSubject.map { x -> CoverArtMapper.mapToEntity(x) }

    /**
     * Delegates to the inherited getSelectedStation with the same source id.
     */
    override fun stationSelectForSource(sourceId: Int): Observable<SelectedStationEntity> {
        return getSelectedStation(sourceId)
    }

    /**
     * Arguments are forwarded unchanged into one SetTrackInfoRequest, with coverArt renamed to
     * coverArtUrl and controlsFlag to controlFlag.
     */
    override fun sendTrackInfo(
        sourceId: Int,
        index: Int,
        mimeType: MimeTypeEntity,
        url: String,
        title: String,
        artist: String,
        album: String,
        coverArt: String,
        streamSource: CarusoStreamSource,
        controlsFlag: String,
        live: String
    ): Completable =
        sendCommandRequest(
            SetTrackInfoRequest(
                sourceId = sourceId,
                index = index,
                mimeType = mimeType,
                url = url,
                title = title,
                artist = artist,
                album = album,
                coverArtUrl = coverArt,
                streamSource = streamSource,
                controlFlag = controlsFlag,
                live = live
            )
        )

    /**
     * enumValueOf infers its target type from formRequest's parameter and converts by name,
     * throwing if that type lacks value.name.
     */
    override fun setStreamingQuality(value: StreamingQualityEntity): Completable =
        sendCommandRequest(
            StreamingQualityInfo.formRequest(
                masterAddress,

                enumValueOf(
                    value.name
                )
            )
        )

    /**
     * The language code is sent as given, with no range check here.
     */
    override fun setDeviceLanguage(value: Int): Completable =
        sendCommandRequest(DeviceLanguageInfo.formRequest(masterAddress, value))

    /**
     * fromCallable defers the service lookup until subscription, so an unknown service surfaces as
     * an error of the returned Completable rather than as an exception thrown by this call. The
     * user name goes out as a plain StringInfoRequest and the password as an
     * EncryptedStringInfoRequest. Because andThen subscribes the password request only after the
     * user request completes, a failed user write means the password is never sent.
     */
    override fun setCredentials(credentials: AirableServiceCredentials): Completable =
        Single.fromCallable {
            // Matching is exact and case-sensitive: "tidal" selects TIDAL_USER and TIDAL_PASSWORD,
            // but "Tidal" falls to the else branch.
            when (credentials.service) {
                "deezer" -> Pair(
                    InfoId.DEEZER_USER,
                    InfoId.DEEZER_PASSWORD
                )
                "qobuz" -> Pair(
                    InfoId.QOBUZ_USER,
                    InfoId.QOBUZ_PASSWORD
                )
                "tidal" -> Pair(
                    InfoId.TIDAL_USER,
                    InfoId.TIDAL_PASSWORD
                )
                else -> throw IllegalArgumentException("Can't match service ${credentials.service}")
            }
        }.flatMapCompletable { (userId, passwordId) ->
            sendCommandRequest(
                StringInfoRequest(
                    masterAddress,
                    userId,
                    credentials.userName
                )
            )
                .andThen(
                    sendCommandRequest(
                        EncryptedStringInfoRequest(
                            masterAddress,
                            passwordId,
                            credentials.password
                        )
                    )
                )
        }

    override fun redirectReplyToHandler(reply: CommandReply) {
        // CarusoInfoReply objects must reach carusoInfoHandler, since that handler fills the
        // subjects behind the airable, credential, quality and language streams.
        if (reply is CarusoInfoReply) {
            carusoInfoHandler.handle(reply)
        } else {
            // Everything else keeps the base class's dispatch to the display, URL and reply
            // handlers.
            super.redirectReplyToHandler(reply)
        }
    }
}

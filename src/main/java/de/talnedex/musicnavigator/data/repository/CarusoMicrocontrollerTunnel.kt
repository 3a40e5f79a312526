/*
 * Extends MicrocontrollerTunnel with streams of values the device reports and with calls that
 * write back to it. Each pushed value has its own Observable, so a subscriber follows one setting
 * at a time. Writes return Completables that carry only completion or failure. Track hand-over
 * goes through sendTrackInfo, which carries the full description of one entry in a single call.
 * stationSelectForSource gives a stream of selected stations for one source id.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.StreamingQualityEntity
import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.data.model.tunnel.CarusoStreamSource
import de.talnedex.musicnavigator.data.model.tunnel.CoverArtInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.HeadphonesStateEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectedStationEntity

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The microcontroller link of this device family: adds the values the device pushes for the
 * streaming services and the app-driven track hand-over.
 */
interface CarusoMicrocontrollerTunnel : MicrocontrollerTunnel {
    val airableRootUrl: Observable<String>
    val airableSecret: Observable<String>
    val deviceId: Observable<String>
    /**
     * User name and password are separate streams for each service, so a caller needing both has
     * to combine two subscriptions.
     */
    val tidalUser: Observable<String>
    val tidalPassword: Observable<String>
    val qobuzUser: Observable<String>
    val qobuzPassword: Observable<String>
    val deezerUser: Observable<String>
    val deezerPassword: Observable<String>
    /**
     * Quality and language are each readable here and writable through their setter below, as a
     * pair.
     */
    val streamingQuality: Observable<StreamingQualityEntity>
    val deviceLanguage: Observable<Int>
    val headphonesStatus: Observable<HeadphonesStateEntity>
    val coverArtInfo: Observable<CoverArtInfoEntity>
    fun stationSelectForSource(sourceId: Int): Observable<SelectedStationEntity>
    /**
     * live has a default and may be left out; every other argument must be given for each track
     * sent.
     */
    fun sendTrackInfo(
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
        live: String = ""
    ): Completable
    fun setStreamingQuality(value: StreamingQualityEntity): Completable
    fun setDeviceLanguage(value: Int): Completable
    /**
     * Writes all credentials for a service as one object, unlike the per-field streams used for
     * reading.
     */
    fun setCredentials(credentials: AirableServiceCredentials): Completable
}

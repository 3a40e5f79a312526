/*
 * Adapts the domain settings interface onto the microcontroller tunnel by translating enums
 * between domain and entity types by their constant names. Device language is handled on the
 * tunnel as an integer index into the supported-language list for the current device's model. Both
 * reads and writes resolve that list from the device repository, so the index and the language
 * stay consistent. Tunnel observables are turned into Flowables that keep only the latest value
 * under backpressure.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.AirableCredentialsMapper
import de.talnedex.musicnavigator.data.model.StreamingQualityEntity
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.AirableCredentials
import de.talnedex.musicnavigator.domain.model.CarusoDevice
import de.talnedex.musicnavigator.domain.model.DeviceLanguage
import de.talnedex.musicnavigator.domain.model.DeviceLanguageSetting
import de.talnedex.musicnavigator.domain.model.StreamingQuality
import de.talnedex.musicnavigator.domain.repository.CarusoSettingsRepository
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class CarusoSettingsRepositoryImpl @Inject constructor(
    private val tunnel: CarusoMicrocontrollerTunnel,
    private val deviceRepository: DeviceRepository
) : CarusoSettingsRepository {

    /**
     * Emits a new list each time the current device emits, and the !! throws a
     * NullPointerException if the map has no "1.0" entry either.
     */
    private fun getSupportedLanguages(): Observable<List<DeviceLanguage>> {
        return deviceRepository.getCurrentDevice()
                .map { device ->
                    // Unknown model numbers fall back to the "1.0" language list
                    CarusoDevice.SUPPORTED_LANGUAGES[device.modelNumber] ?:
                            CarusoDevice.SUPPORTED_LANGUAGES["1.0"]!!
                }
    }

    /**
     * Conversion by name means every entity constant needs a same-named domain constant, or
     * valueOf throws IllegalArgumentException inside the stream.
     */
    override fun getStreamingQuality(): Flowable<StreamingQuality> {
        return tunnel.streamingQuality
                .toFlowable(BackpressureStrategy.LATEST)
                .map { StreamingQuality.valueOf(it.name) }
    }

    override fun setStreamingQuality(value: StreamingQuality): Completable {
        return tunnel.setStreamingQuality(
                StreamingQualityEntity.valueOf(value.name)
        )
    }

    /**
     * switchMap drops the previous tunnel subscription whenever the language list changes, and a
     * code outside the list falls back to ENGLISH, e.g. code 7 against a five-entry list.
     */
    override fun getDeviceLanguage(): Flowable<DeviceLanguageSetting> {
        return getSupportedLanguages().switchMap { languageList ->
            tunnel.deviceLanguage.map { languageCode ->
                DeviceLanguageSetting(
                        languageList,
                        languageList.getOrNull(languageCode) ?: DeviceLanguage.ENGLISH)
            }
        }.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setDeviceSettings(value: DeviceLanguage): Completable {
        // take(1) makes the write happen once and then complete, instead of resending on every
        // later device emission.
        return getSupportedLanguages()
                .take(1)
                .map {
                    // indexOf gives -1 when this model's list lacks the language, and that value
                    // reaches the tunnel unchanged.
                    it.indexOf(value)
                }
                .flatMapCompletable {
                    tunnel.setDeviceLanguage(it)
                }
    }

    override fun updateAirableCredentials(value: AirableCredentials): Completable {
        return tunnel.setCredentials(AirableCredentialsMapper.mapToEntity(value))
    }
}

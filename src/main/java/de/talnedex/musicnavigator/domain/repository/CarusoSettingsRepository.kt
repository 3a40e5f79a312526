/*
 * Reads the streaming quality and the device language as Flowables. Writes them, and Airable
 * credentials, as Completables.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.AirableCredentials
import de.talnedex.musicnavigator.domain.model.DeviceLanguage
import de.talnedex.musicnavigator.domain.model.DeviceLanguageSetting
import de.talnedex.musicnavigator.domain.model.StreamingQuality

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Settings of a caruso device.
 */
interface CarusoSettingsRepository {
    fun getStreamingQuality(): Flowable<StreamingQuality>
    fun setStreamingQuality(value: StreamingQuality): Completable
    fun getDeviceLanguage(): Flowable<DeviceLanguageSetting>
    /**
     * Takes a DeviceLanguage, while getDeviceLanguage emits DeviceLanguageSetting, so the two
     * sides use different types.
     */
    fun setDeviceSettings(value: DeviceLanguage): Completable
    fun updateAirableCredentials(value: AirableCredentials): Completable
}

package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.repository.RestSourceRepository
import io.reactivex.Single

/**
 * The device's REST API serves its USB media: that source is available while a USB device is attached.
 */
class RestSourceRepositoryImpl(private val deviceRestApi: DeviceRestApi) : RestSourceRepository {

    override fun getRestSources(): Single<List<MediaType>> = Single.just(listOf(MediaType.USB_MEDIA))

    override fun isSourceAvailable(deviceIp: String, mediaType: MediaType): Single<Boolean> =
        deviceRestApi.getUsbDevices(deviceIp).map { it.isNotEmpty() }
}

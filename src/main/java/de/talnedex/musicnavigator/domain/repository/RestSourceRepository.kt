package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.MediaType

import io.reactivex.Single

/**
 * Sources the current device serves over its REST API, such as attached USB media.
 */
interface RestSourceRepository {
    /**
     * Media types the current device browses over REST.
     */
    fun getRestSources(): Single<List<MediaType>>

    /**
     * Whether the device at [deviceIp] reports media attached to the given REST source.
     */
    fun isSourceAvailable(deviceIp: String, mediaType: MediaType): Single<Boolean>
}

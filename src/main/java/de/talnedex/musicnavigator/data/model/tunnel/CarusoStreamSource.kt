package de.talnedex.musicnavigator.data.model.tunnel

import de.talnedex.musicnavigator.data.model.MediaTypeEntity

/**
 * Kind of stream the app hands to the device with a track; value is sent as is.
 */
enum class CarusoStreamSource(val value: String, val mediaType: MediaTypeEntity) {
    UPNP("upnp", MediaTypeEntity.NETWORK),
    RADIO("radio", MediaTypeEntity.INTERNET_RADIO),
    PODCAST("podcast", MediaTypeEntity.PODCASTS),
    TIDAL("tidal", MediaTypeEntity.TIDAL),
    QOBUZ("qobuz", MediaTypeEntity.QOBUZ),
    DEEZER("deezer", MediaTypeEntity.DEEZER)
}

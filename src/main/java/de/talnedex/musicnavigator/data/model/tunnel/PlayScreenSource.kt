/*
 * Maps each integer play-screen source code to a media type, groups the codes into device-side and
 * app-side playback lists, and turns an incoming code back into an entry.
 */
package de.talnedex.musicnavigator.data.model.tunnel

import de.talnedex.musicnavigator.data.model.MediaTypeEntity

/**
 * Several entries share one media type, for example both UPNP entries map to NETWORK, so the media
 * type alone cannot tell which source it came from.
 */
enum class PlayScreenSource(val value: Int, val mediaType: MediaTypeEntity) {
    AIRPLAY(1, MediaTypeEntity.AIRPLAY),
    SPOTIFY(4, MediaTypeEntity.SPOTIFY),
    USB(5, MediaTypeEntity.USB_MEDIA),
    UPNP_APP(17, MediaTypeEntity.NETWORK),
    UPNP_DEVICE(3, MediaTypeEntity.NETWORK),
    ALEXA(28, MediaTypeEntity.ALEXA),
    TIDAL_APP(0xE0, MediaTypeEntity.TIDAL),
    DEEZER_APP(0xE1, MediaTypeEntity.DEEZER),
    QOBUZ_APP(0xE2, MediaTypeEntity.QOBUZ),
    INTERNET_RADIO_APP(0xE3, MediaTypeEntity.INTERNET_RADIO),
    PODCAST_APP(0xE4, MediaTypeEntity.PODCASTS),
    TIDAL_DEVICE(0xF0, MediaTypeEntity.TIDAL),
    DEEZER_DEVICE(0xF1, MediaTypeEntity.DEEZER),
    QOBUZ_DEVICE(0xF2, MediaTypeEntity.QOBUZ),
    INTERNET_RADIO_DEVICE(0xF3, MediaTypeEntity.INTERNET_RADIO),
    PODCAST_DEVICE(0xF4, MediaTypeEntity.PODCASTS),
    QQMUSIC(0x12, MediaTypeEntity.QQMUSIC),
    UNKNOWN(0xFFFF, MediaTypeEntity.UNDEFINED),
    ;

    companion object {
        val DEVICE_PLAYBACK = listOf(
            UPNP_DEVICE,
            TIDAL_DEVICE,
            DEEZER_DEVICE,
            QOBUZ_DEVICE,
            INTERNET_RADIO_DEVICE,
            PODCAST_DEVICE
        )

        val APP_PLAYBACK = listOf(
            UPNP_APP,
            TIDAL_APP,
            QOBUZ_APP,
            INTERNET_RADIO_APP,
            PODCAST_APP
        )

        /**
         * Scans all entries in declaration order; an unmatched code such as 2 falls back to
         * UNKNOWN instead of throwing, while 0xE2 gives QOBUZ_APP.
         */
        fun valueOf(value: Int): PlayScreenSource {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}

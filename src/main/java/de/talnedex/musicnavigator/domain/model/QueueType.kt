package de.talnedex.musicnavigator.domain.model

/**
 * Source the local play queue belongs to; DEVICE means the device plays from its own media.
 */
enum class QueueType {
    UNDEFINED,
    DEVICE,
    UPNP,
    USB,
    INTERNET_RADIO,
    PODCASTS,
    TIDAL,
    QOBUZ,
    DEEZER,
    DEEZER_PROGRAM,
    HIGHRESAUDIO
}

package de.talnedex.musicnavigator.domain.model

/**
 * Icons a user may pick for a source instead of its default one.
 */
enum class SourceIcon {
    APPLE_TV,
    BD,
    BLUETOOTH,
    CHROMECAST,
    CONSOLE,
    DISC,
    DAB_RADIO,
    FM_RADIO,
    IPOD,
    KLINKE,
    LP,
    MINIDISC,
    NETWORK,
    PC,
    SETTOPBOX,
    TAPE,
    TAPE_DESK,
    TV,
    VHS,
    XLR
}

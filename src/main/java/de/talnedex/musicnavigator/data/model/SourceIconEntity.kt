/*
 * Twenty kinds of source icon, plain enum constants with no attached values.
 */
package de.talnedex.musicnavigator.data.model

enum class SourceIconEntity {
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

/*
 * Lists the media source kinds the UI can show and groups some of them into named categories.
 */
package de.talnedex.musicnavigator.presentation.model

enum class MediaTypeView {
    NONE,
    CD_DA,
    SACD,
    DVD,
    BD,
    VCD,
    SVCD,
    DATA_DISC,
    NETWORK,
    INTERNET_RADIO,
    FM_RADIO,
    TV,
    USB_DAC,
    A2DP,
    ANALOG_INPUT,
    DIGITAL_INPUT,
    IPOD,
    AVCHD,
    BLUETOOTH,
    TIDAL,
    QOBUZ,
    DEEZER,
    AIRABLE,
    DSD,
    DAB_RADIO,
    FMHD_RADIO,
    PODCASTS,
    ROON,
    APP_CONTROL,
    USB_MEDIA,
    ALEXA,
    HIGHRESAUDIO,
    SPOTIFY,
    TUNEIN,
    AIRPLAY,
    QQMUSIC,
    UNDEFINED;

    companion object {
        /**
         * The six groups share no value between them, and some values, such as NETWORK or
         * BLUETOOTH, are in none. A check with `in` scans the list.
         */
        val AIRABLE_SOURCES = listOf(INTERNET_RADIO, PODCASTS,
            TIDAL, QOBUZ, DEEZER, HIGHRESAUDIO)
        val DISC_SOURCES = listOf(CD_DA, SACD, DVD, BD, VCD, SVCD, DATA_DISC, DSD)
        val RADIO_SOURCES = listOf(FM_RADIO, DAB_RADIO, FMHD_RADIO)
        /**
         * Groups the unknown and empty kinds, UNDEFINED and NONE, with the real inputs.
         */
        val INPUTS = listOf(ANALOG_INPUT, DIGITAL_INPUT, USB_DAC, UNDEFINED, NONE)
        val EXTERNAL_APP = listOf(SPOTIFY, ROON )
        val FULLCOLOR_ICON = listOf(QQMUSIC)
    }
}

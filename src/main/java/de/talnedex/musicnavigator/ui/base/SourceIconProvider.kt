/*
 * Maps presentation-layer source descriptions to drawable resource ids for display. One function
 * picks an icon from the media type a source plays, and the other from an icon value chosen for
 * the source. Both are stateless lookups on a singleton, so any screen can call them.
 */
package de.talnedex.musicnavigator.ui.base

import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.SourceIconView
import de.talnedex.musicnavigator.ui.R

object SourceIconProvider {
    /**
     * Several media types share one drawable; for example, A2DP and BLUETOOTH both give the
     * bluetooth icon. The when has no else branch, so it must list every MediaTypeView value, and
     * a new value fails compilation until it is given an icon.
     */
    fun getSourceIconResId(mediaType: MediaTypeView): Int {
        return when (mediaType) {
            MediaTypeView.A2DP, MediaTypeView.BLUETOOTH -> R.drawable.ic_source_bluetooth
            MediaTypeView.ANALOG_INPUT -> R.drawable.ic_source_anin
            MediaTypeView.DIGITAL_INPUT -> R.drawable.ic_source_digin
            // All optical-disc formats collapse into the single disc icon.
            MediaTypeView.BD, MediaTypeView.CD_DA, MediaTypeView.DATA_DISC, MediaTypeView.DVD,
            MediaTypeView.SACD, MediaTypeView.VCD, MediaTypeView.SVCD -> R.drawable.ic_source_disc
            MediaTypeView.DAB_RADIO -> R.drawable.ic_source_dab
            MediaTypeView.FM_RADIO, MediaTypeView.FMHD_RADIO -> R.drawable.ic_source_fm
            MediaTypeView.INTERNET_RADIO, MediaTypeView.PODCASTS, MediaTypeView.AIRABLE -> R.drawable.ic_source_iradio
            MediaTypeView.IPOD -> R.drawable.ic_source_ipod
            MediaTypeView.NETWORK -> R.drawable.ic_source_upnpserver
            MediaTypeView.TV -> R.drawable.ic_source_tv
            MediaTypeView.USB_DAC -> R.drawable.ic_source_usbdac
            MediaTypeView.USB_MEDIA -> R.drawable.ic_source_usb
            // Types with no dedicated drawable, including UNDEFINED and NONE, fall back to the
            // default source icon.
            MediaTypeView.AVCHD, MediaTypeView.DSD, MediaTypeView.UNDEFINED, MediaTypeView.APP_CONTROL, MediaTypeView.NONE -> R.drawable.ic_source_default
            MediaTypeView.TIDAL -> R.drawable.ic_source_tidal
            MediaTypeView.QOBUZ -> R.drawable.ic_source_qobuz
            MediaTypeView.DEEZER -> R.drawable.ic_source_deezer
            MediaTypeView.SPOTIFY -> R.drawable.ic_source_spotify
            MediaTypeView.ROON -> R.drawable.ic_source_roon
            MediaTypeView.AIRPLAY -> R.drawable.ic_source_airplay
            MediaTypeView.TUNEIN -> R.drawable.ic_source_tunein
            MediaTypeView.ALEXA -> R.drawable.ic_source_alexa
            MediaTypeView.QQMUSIC -> R.drawable.ic_source_qq_music
            MediaTypeView.HIGHRESAUDIO -> R.drawable.ic_source_highresaudio
        }
    }

    /**
     * Resolves an icon picked from the SourceIconView set rather than derived from the media type.
     * This set includes icons such as LP, VHS and XLR that no media type maps to. Like the other
     * lookup, it must cover every enum value.
     */
    fun getCustomIconResId(icon: SourceIconView): Int {
        return when (icon) {
            SourceIconView.APPLE_TV -> R.drawable.ic_source_appletv
            SourceIconView.BD -> R.drawable.ic_source_bd
            SourceIconView.BLUETOOTH -> R.drawable.ic_source_bluetooth
            SourceIconView.CHROMECAST -> R.drawable.ic_source_chromecast
            SourceIconView.CONSOLE -> R.drawable.ic_source_console
            SourceIconView.DISC -> R.drawable.ic_source_disc
            SourceIconView.DAB_RADIO -> R.drawable.ic_source_dab
            SourceIconView.FM_RADIO -> R.drawable.ic_source_fm
            SourceIconView.IPOD -> R.drawable.ic_source_ipod
            SourceIconView.KLINKE -> R.drawable.ic_source_klinke
            SourceIconView.LP -> R.drawable.ic_source_lp
            SourceIconView.MINIDISC -> R.drawable.ic_source_minidisc
            SourceIconView.NETWORK -> R.drawable.ic_source_network
            SourceIconView.PC -> R.drawable.ic_source_pc
            SourceIconView.SETTOPBOX -> R.drawable.ic_source_settopbox
            SourceIconView.TAPE -> R.drawable.ic_source_tape
            SourceIconView.TAPE_DESK -> R.drawable.ic_source_tapedeck
            SourceIconView.TV -> R.drawable.ic_source_tv
            SourceIconView.VHS -> R.drawable.ic_source_vhs
            SourceIconView.XLR -> R.drawable.ic_source_xlr
        }
    }

}

/*
 * Maps media types to the one-byte codes sent to the microcontroller. valueOf compares entry names
 * with the entity's name exactly and returns UNKNOWN (255) when none match. AAC, _3GP, MP4, M4A
 * and M4B share code 0x53, so the receiver cannot tell them apart.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import de.talnedex.musicnavigator.data.model.MimeTypeEntity

enum class MimeTypeTunnel (val value: Int){
    MP3(0x31),
    M3U(0x32),
    PLS(0x33),
    WAV(0x34),
    LPCM(0x3A),
    WMA(0x3E),
    WAX(0x4F),
    WMV(0x40),
    WVX(0x41),
    WMX(0x43),
    WMZ(0x44),
    WMD(0x45),
    AAC(0x53),
    _3GP(0x53),
    MP4(0x53),
    M4A(0x53),
    M4B(0x53),
    OGG(0x55),
    FLAC(0x56),
    AIFF(0x5F),
    UNKNOWN(255);

    companion object {
        fun valueOf(entity: MimeTypeEntity): MimeTypeTunnel {
            var result = UNKNOWN
            for (mimeTypeTunnel in values()) {
                if (mimeTypeTunnel.name == entity.name) {
                    result = mimeTypeTunnel
                    break
                }
            }
            return result
        }
    }
}

/*
 * Maps integer audio format codes to enum entries. Its lookup returns UNKNOWN for any code that
 * has no entry, instead of failing.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class AudioFormat(val value: Int) {
    UNKNOWN(0),
    PCM(1),
    DOLBY_DIGITAL(2),
    DOLBY_DIGITAL_EX(3),
    DOLBY_DIGITAL_PLUS(4),
    DOLBY_TRUE_HD(5),
    DTS(6),
    DTS_ES(7),
    DTS_ES_DISCRETE(8),
    DTS_96_24(9),
    DTS_HD_MASTERS(10),
    DTS_HD_HI_RES(11),
    DTS_HD(12),
    MP3(13),
    WMA(14),
    OGG(15),
    APPLE_LOSSLESS(16),
    AAC(17),
    FLAC(18),
    UNDEFINED(19);

    companion object {
        /**
         * Scans the entries in order. 19 gives UNDEFINED, while a code with no entry, such as 20
         * or -1, gives UNKNOWN, the same as 0.
         */
        fun valueOf(value: Int): AudioFormat {
            for (item in values()) {
                if (item.value == value) return item
            }
            return UNKNOWN
        }
    }

}

/*
 * Lists the wire ids for settings carried by info commands; each constant's value is the byte sent
 * or received.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

enum class InfoId(val value: Int) {
    AIRABLE_ROOT_URL(1),
    AIRABLE_SECRET(2),
    DEVICE_ID(3),
    STREAM_QUALITY(4),
    DEVICE_LANGUAGE(5),
    TIDAL_USER(10),
    TIDAL_PASSWORD(11),
    QOBUZ_USER(15),
    QOBUZ_PASSWORD(16),
    DEEZER_USER(20),
    DEEZER_PASSWORD(21);

    companion object {
        /**
         * Linear lookup by wire value; returns null for unmatched bytes, including -1 from an
         * exhausted stream.
         */
        fun valueOf(value: Int): InfoId? {
            for (infoId in values()) {
                if (infoId.value == value) {
                    return infoId
                }
            }
            return null
        }
    }
}

/*
 * Lists the info id codes used in display info requests and replies, with a lookup back from code
 * to id that can return null.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class InfoId(val value: Int) {
    NO_INFORMATION_AVAILABLE(0x00),
    DEVICE_IDENTIFICATION(0x01),
    /**
     * This code is DEVICE_IDENTIFICATION's code with bit 0x80 set.
     */
    DEVICE_IDENTIFICATION_2(0x81),
    DEVICE_STATUS(0x02),
    MEDIA_STATUS(0x03),
    AUDIO_STATUS(0x04),
    VOLUME(0x05),
    TUNING_FREQUENCY(0x06),
    HF_LEVEL(0x07),
    SOURCE_SELECT(0x08),
    CURRENT_TRACK_TIME(0x09),
    TOTAL_TRACK_TIME(0x0A),
    TOTAL_MEDIA_TOME(0x0B),
    CURRENT_TRACK(0x0C),
    RDS_PS(0x0E),
    RDS_TEXT(0x0F),
    /**
     * Each APPEND code equals its base code plus 0x10, for example RDS_TEXT 0x0F and
     * RDS_TEXT_APPEND 0x1F.
     */
    RDS_TEXT_APPEND(0x1F),
    TRACK_NAME(0x10),
    TRACK_NAME_APPEND(0x20),
    TRACK_ARTIST(0x11),
    TRACK_ARTIST_APPEND(0x21),
    ALBUM_NAME(0x12),
    ALBUM_NAME_APPEND(0x22),
    ALBUM_ARTIST(0x13),
    ALBUM_ARTIST_APPEND(0x23),
    LIST_BROWSE(0x91),
    SRC_ALIVE(0xF5),
    COVER_ART(0x2D);

    companion object {
        const val APPEND_KEY = "APPEND"

        /**
         * Unlike the other code lookups in this package, an unknown code returns null here instead
         * of throwing.
         */
        fun valueOf(value: Int): InfoId? = InfoId.values().firstOrNull { it.value == value }
    }
}

/*
 * Command identifiers for URL info messages, each tied to its numeric wire value; valueOf scans
 * all entries and returns null when no entry has that value.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

enum class InfoId (val value: Int){
    SET_URL(0),
    SET_MIME_TYPE(1),
    REQUEST_TRACK_DATA(2),
    REQUEST_INCREMENT_INDEX(3),
    SET_CURRENT_URL_HASH(4),
    STOP_CURRENT_PLAYLIST(5),
    STATUS(6),
    SET_CRYPT_URL(16),
    SET_TRACK_INFO(17);

    companion object {
        fun valueOf(value: Int): InfoId? {
            for (id in values()) {
                if (id.value == value)
                    return id
            }
            return null
        }
    }

}

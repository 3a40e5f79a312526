/*
 * Holds the numeric command ids used on the microcontroller link; every value fits in one byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class CommandId {
    companion object {
        const val CMD_LIKE: Int = 0x09
        const val SHUFFLE: Int = 0x0F
        const val PREV: Int = 0x4C
        const val NEXT: Int = 0x4D
        const val TOGGLE_TRAY: Int = 0x4E
        /**
         * DISPLAY_INFO and URL_INFO pick dedicated reply types in CommandFactory, and
         * CommandPacket always writes URL_INFO packets with the two-byte length form.
         */
        const val DISPLAY_INFO: Int = 0x3F
        const val URL_INFO: Int = 0x3A
        const val SP_A_OFF: Int = 0xC8
        const val SP_B_OFF: Int = 0xF8
        const val SP_A_ON: Int = 0xE8
        const val SP_B_ON: Int = 0xD8
        const val POWER_ON: Int = 0xD7
        const val POWER_OFF: Int = 0xE8
        const val VOLUME_DOWN: Int = 0xA0
        const val VOLUME_UP: Int = 0x80
        const val SET_VOLUME: Int = 0xA0
        const val MUTING: Int = 0x93
        const val SP_B_TOGGLE: Int = 0xBC
        const val SP_A_TOGGLE: Int = 0x9C
        const val REPEAT: Int = 0xB6
        const val PLAY: Int = 0x92
        const val STOP: Int = 0xA4
        const val TOGGLE_POWER: Int = 0x81
    }
}

/*
 * Names the information type codes and marks the five menu types as settings types.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex

enum class InformationType(val value: Int) {
    FAV_LIST(0x01), FAV_LIST_APPEND(0x02), SELECT_PRESET(0x03), SELECT_ITEM(0x04), FAV_DELETE(0x08),
    STATION_LIST(0x09), STATION_LIST_APPEND(0x0A), SELECT_STATION(0x0B), MODE(0x0D), MENU(0x1E),
    MENU_APPEND(0x1F), MENU_DATA(0x20), MENU_DATA_APPEND(0x21), MENU_CLEAR(0x22);

    companion object {
        private val SETTINGS_INFO_TYPES = listOf(MENU, MENU_APPEND, MENU_DATA, MENU_DATA_APPEND, MENU_CLEAR)

        /**
         * True only for MENU, MENU_APPEND, MENU_DATA, MENU_DATA_APPEND and MENU_CLEAR.
         */
        fun isSettings(informationType: InformationType) = SETTINGS_INFO_TYPES.contains(informationType)

        /**
         * An unknown code throws, and the message shows the code in hex.
         */
        fun valueOf(value: Int): InformationType {
            return InformationType.values().firstOrNull { it.value == value } ?: throw IllegalArgumentException("No such information type: ${hex(value)}")
        }
    }
}

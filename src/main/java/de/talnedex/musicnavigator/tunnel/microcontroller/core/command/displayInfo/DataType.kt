/*
 * Maps the numeric data type codes 0x01 to 0x0D onto named constants, with a lookup back from code
 * to constant.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

enum class DataType(val value: Int) {
    ID(0x01), TYPE(0x02), SHOW(0x03), ITEM_NAME(0x04), ITEM_VALUES(0x05), CURRENT_VALUE_8(0x06),
    CURRENT_VALUE_16(0x07), CURRENT_VALUE_TEXT(0x08), DEFAULT_VALUE_8(0x09), DEFAULT_VALUE_16(0x0A),
    DEFAULT_VALUE_TEXT(0x0B), CONTENT(0x0C), INFO_SIZE(0x0D);

    companion object {
        /**
         * Scans every constant in turn. An unknown code throws IllegalArgumentException instead of
         * returning null.
         */
        fun valueOf(value: Int): DataType = DataType.values().firstOrNull { it.value == value } ?:
                throw IllegalArgumentException("No such data type $value")
    }
}

/*
 * Turns the bytes inside one item's braces into a ConfigurationMenuItem.Builder. parseItem reads a
 * tag byte and lets its DataType pick the builder field and how many bytes to read. It repeats
 * until the data ends or a '{' or '}' is met, so a nested child's bytes never fill the parent.
 * ITEM_VALUES payloads, read with ']' as separator, go to parseItemValues, whose first byte
 * selects 8-bit, 16-bit or text elements through ItemDataType. ConfigurationMenuParser sets
 * parentId after this returns.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItem
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DataType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readArrayUtilSeparator
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readInt
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator
import java.io.ByteArrayInputStream

class ConfigurationMenuItemParser {

    companion object {
        val OPEN_FIGURE = 0x7B
        val CLOSE_FIGURE = 0x7D
        val OPEN_SQUARE = 0x5B
        val CLOSE_SQUARE = 0x5D
        val BRACES = listOf(OPEN_FIGURE, CLOSE_FIGURE, OPEN_SQUARE, CLOSE_SQUARE)
    }

    fun parseItem(data: ByteArray, source: Int): ConfigurationMenuItem.Builder {
        val input = ByteArrayInputStream(data)
        // Tags are compared as signed bytes. read() gives -1 at the end, which matches
        // (-1).toByte(); a tag byte 0xFF is equal to it too and also ends the loop.
        var dataType = input.read().toByte()
        val menuItem = ConfigurationMenuItem.Builder(source)
        while (dataType != (-1).toByte()) {
            // Stop at the end of this item or at the start of a nested one
            if (dataType == CLOSE_FIGURE.toByte()) break
            if (dataType == OPEN_FIGURE.toByte()) break
            // A '[' or ']' met where a tag is expected is skipped without reading a payload.
            if (dataType == OPEN_FIGURE.toByte() || dataType == OPEN_SQUARE.toByte()
                || dataType == CLOSE_FIGURE.toByte() || dataType == CLOSE_SQUARE.toByte()
            ) {
                dataType = input.read().toByte()
                continue
            }
            val tag = DataType.valueOf(dataType.toInt())
            when (tag) {
                DataType.ID -> menuItem.id = readInt(input)
                DataType.TYPE -> menuItem.type = input.read()
                DataType.SHOW -> menuItem.show = input.read()
                DataType.ITEM_NAME -> menuItem.itemName = readUntilSeparator(input)
                DataType.ITEM_VALUES -> menuItem.itemValues = (
                    parseItemValues(
                        readArrayUtilSeparator(
                            input,
                            CLOSE_SQUARE.toByte()
                        )
                    )
                )
                // The 8-bit and 16-bit tags fill the same field, so whichever is read last wins;
                // the default value works the same way.
                DataType.CURRENT_VALUE_8 -> menuItem.currentValueInt = input.read()
                DataType.CURRENT_VALUE_16 -> menuItem.currentValueInt = readInt(input)
                DataType.CURRENT_VALUE_TEXT -> menuItem.currentValueString =
                    readUntilSeparator(input)
                DataType.DEFAULT_VALUE_8 -> menuItem.defaultValueInt = input.read()
                DataType.DEFAULT_VALUE_16 -> menuItem.defaultValueInt = readInt(input)
                DataType.DEFAULT_VALUE_TEXT -> menuItem.defaultValueString = readUntilSeparator(input)
                DataType.INFO_SIZE -> menuItem.infoSize = readInt(input)
                else -> {}
            }
            dataType = input.read().toByte()
        }

        return menuItem
    }

    /**
     * The appended ']' lets each loop read one byte past the last value, and the loop stops once
     * that byte is consumed. For BIT_8 with bytes 00 05 07, the list becomes [5, 7]. 05 is added
     * while 07 and ']' remain, and 07 is added while ']' remains. Then ']' is read and nothing is
     * left.
     */
    private fun parseItemValues(bytes: ByteArray): List<Any> {
        // A closing ']' is appended so the last value is followed by a terminator
        val input = ByteArrayInputStream(bytes + CLOSE_SQUARE.toByte())
        var dataType = input.read()
        // Only one leading brace byte is dropped before the element type byte.
        if (BRACES.contains(dataType)) {
            dataType = input.read()
        }
        val tag = ItemDataType.valueOf(dataType)
        val result: MutableList<Any> = ArrayList()
        when (tag) {
            ItemDataType.BIT_8 -> {
                dataType = input.read()
                while (input.available() > 0) {
                    result.add(dataType)
                    dataType = input.read()
                }
            }
            ItemDataType.BIT_16 -> {
                var bit = input.read()
                while (input.available() > 0) {
                    // Two bytes form a big-endian value that toShort sign-extends: 01 2C gives
                    // 300, and FF FE gives -2.
                    result.add(((bit shl 8) or (input.read())).toShort().toInt())
                    bit = input.read()
                }
            }
            ItemDataType.TEXT -> {
                var value = readUntilSeparator(input)
                while (input.available() > 0) {
                    result.add(value)
                    value = readUntilSeparator(input)
                }
            }
        }
        return result
    }

    enum class ItemDataType(val value: Int) {
        BIT_8(0), BIT_16(1), TEXT(2);

        companion object {
            /**
             * Any other code throws IllegalArgumentException, which parseItem does not catch.
             */
            fun valueOf(value: Int): ItemDataType {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }
                throw IllegalArgumentException("No such item data type")
            }
        }
    }
}

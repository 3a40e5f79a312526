/*
 * Decodes one configuration-menu item update, given as tag-value bytes, into a
 * ConfigurationMenuItemUpdate that holds the source, an id and a map from DataType tag to string
 * value. Each tag byte picks, through DataType, how many following bytes are read and how they
 * become text. The loop then reads the next tag. ConfigurationMenuParser.parseUpdates calls it
 * once for each '{...}' group, with a new parser each time, so no state is kept between updates.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.configurationMenu

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItemUpdate
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DataType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MenuItemType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MenuItemVisibility
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readInt
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator
import java.io.ByteArrayInputStream
import java.util.HashMap

class ConfigurationItemUpdateParser {

    companion object {
        val OPEN_FIGURE = 0x7B
        val CLOSE_FIGURE = 0x7D
        val OPEN_SQUARE = 0x5B
        val CLOSE_SQUARE = 0x5D
    }

    /**
     * The id stays 0 when no ID tag appears, and a repeated tag overwrites its earlier map entry.
     * Numbers are stored as decimal strings, so a CURRENT_VALUE_8 byte 0x2A becomes "42". TYPE and
     * SHOW store the name of the enum constant that the byte maps to.
     */
    fun parseItemUpdate(data: ByteArray, source: Int): ConfigurationMenuItemUpdate {
        val input = ByteArrayInputStream(data)
        val resultMap: HashMap<DataType, String> = HashMap()
        var dataType = input.read()
        var id = 0
        // Skip a leading '{' if the update is still wrapped in it
        if (dataType == OPEN_FIGURE) {
            dataType = input.read()
        }
        // The check runs after the next tag has been read, so a tag that is the last byte of the
        // data is never handled.
        while (input.available() > 0) {
            // DataType constants without a branch here, such as ITEM_VALUES, store nothing and
            // read no payload bytes.
            val tag = DataType.valueOf(dataType)
            when (tag) {
                DataType.ID -> {
                    id = readInt(input)
                }
                DataType.TYPE -> resultMap[DataType.TYPE] =
                    MenuItemType.valueOf(input.read()).name
                DataType.SHOW -> resultMap[DataType.SHOW] =
                    MenuItemVisibility.valueOf(input.read()).name
                DataType.ITEM_NAME -> resultMap[DataType.ITEM_NAME] =
                    readUntilSeparator(input)
                DataType.CURRENT_VALUE_8 -> resultMap[DataType.CURRENT_VALUE_8] =
                    input.read().toString()
                DataType.CURRENT_VALUE_16 -> resultMap[DataType.CURRENT_VALUE_16] =
                    readInt(input).toString()
                DataType.CURRENT_VALUE_TEXT -> resultMap[DataType.CURRENT_VALUE_TEXT] =
                    readUntilSeparator(input)
                DataType.DEFAULT_VALUE_8 -> resultMap[DataType.DEFAULT_VALUE_8] =
                    input.read().toString()
                DataType.DEFAULT_VALUE_16 -> resultMap[DataType.DEFAULT_VALUE_16] =
                    readInt(input).toString()
                DataType.DEFAULT_VALUE_TEXT -> resultMap[DataType.DEFAULT_VALUE_TEXT] =
                    readUntilSeparator(input)
                DataType.INFO_SIZE -> {
                    resultMap[DataType.INFO_SIZE] = readInt(input).toString()
                }
                else -> {}
            }
            dataType = input.read()
        }
        return ConfigurationMenuItemUpdate(source, id, resultMap)
    }
}

/*
 * Turns a tunnel configuration menu item into a SettingEntity, copying most properties directly
 * and matching type and visibility enums by constant name. Item values become strings; for slider
 * items they are first parsed as integers and rendered as floats, with the fourth value decoded
 * from an 8-bit fixed-point fraction.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.SettingEntity
import de.talnedex.musicnavigator.data.model.tunnel.SettingType
import de.talnedex.musicnavigator.data.model.tunnel.SettingVisibility
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ConfigurationMenuItem
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MenuItemType

internal object SettingsFromTunnelMapper {

    fun mapToEntity(menuItem: ConfigurationMenuItem): SettingEntity {
        return SettingEntity(
            source = menuItem.deviceAddress,
            id = menuItem.id,
            parentId = menuItem.parentId,
            type = SettingType.valueOf(menuItem.type.name),
            show = SettingVisibility.valueOf(menuItem.show.name),
            itemName = menuItem.itemName,
            itemValues = mapItemValues(menuItem.itemValues, menuItem.type),
            currentValueInt = menuItem.currentValueInt,
            currentValueString = menuItem.currentValueString,
            defaultValueInt = menuItem.defaultValueInt,
            defaultValueString = menuItem.defaultValueString,
            infoSize = menuItem.infoSize
        )
    }

    private fun mapItemValues(
        itemValues: List<Any>?,
        type: MenuItemType
    ): List<String>? {
        // A null value list stays null rather than becoming an empty list.
        if (itemValues == null) return null

        return when (type) {
            MenuItemType.SLIDER -> mapSliderValues(itemValues.map { it.toString() })

            else -> itemValues.map { it.toString() }
        }
    }

    /**
     * Every value must parse as an Int or toInt throws NumberFormatException; plain entries render
     * like "5" to "5.0".
     */
    private fun mapSliderValues(itemValues: List<String>): List<String> {
        return itemValues
            .mapIndexed { index, value ->
                if (index == 3) { // convert binary fraction
                    // Only the fourth entry is fixed-point, e.g. "3712" (0x0E80) becomes "14.5".
                    val intValue = value.toInt()
                    convertBinaryFraction(intValue)
                } else {
                    value.toInt().toFloat()
                }
            }.map { it.toString() }
    }

    /**
     * Converts a fixed-point value (integer part in the upper bits, 8 bit binary fraction bitfield in the lowest 8 bits)
     * eg: 3584 -> 14.0f
     */
    private fun convertBinaryFraction(value: Int): Float {
        // shr is arithmetic, so a negative value still splits correctly: -128 gives intPart -1
        // plus fraction 0.5, i.e. -0.5.
        val intPart = value shr 8 // int part = bits above the lowest 8
        var floatFraction = 0f // float part = last 8 bit
        var divisor = 2f
        var fractal = value and 0xFF

        // Each pass reads the top fraction bit, weighted 1/2, then 1/4 and so on, then shifts it
        // out; e.g. 0x80 adds 0.5 and stops, 0x40 adds 0 then 0.25.
        while (fractal != 0) { // use bitfield to convert to decimal
            floatFraction += ((fractal and 0x80) shr 7) / divisor
            divisor *= 2
            fractal = (fractal shl 1) and 0xFF
        }
        return (intPart + floatFraction) // eg: 3584 = 14.0
    }

}

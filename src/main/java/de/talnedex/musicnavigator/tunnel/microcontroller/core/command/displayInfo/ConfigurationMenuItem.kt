/*
 * Describes one configuration menu entry of a device: its id, parent, type, visibility, name,
 * optional value list, current and default values, and info size. Builder collects raw integer
 * fields with defaults, and build turns type and show into enums through valueOf. toString, equals
 * and hashCode are written out by hand.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex

data class ConfigurationMenuItem(
    val deviceAddress: Int,
    val id: Int,
    val parentId: Int,
    val type: MenuItemType,
    val show: MenuItemVisibility,
    val itemName: String,
    val itemValues: List<Any>?,
    val currentValueInt: Int?,
    val currentValueString: String?,
    val defaultValueInt: Int?,
    val defaultValueString: String?,
    val infoSize: Int?,
) {
    /**
     * Mutable collector for fields as they arrive. deviceAddress is fixed at construction, and
     * type and show stay plain Ints until build. Unset fields default to id 0, parentId -1, type
     * 1, show 1 and an empty name, with null for the rest.
     */
    class Builder(
        val deviceAddress: Int,
        var id: Int = 0,
        var parentId: Int = -1,
        var type: Int = 1,
        var show: Int = 1,
        var itemName: String = "",
        var itemValues: List<Any>? = null,
        var currentValueInt: Int? = null,
        var currentValueString: String? = null,
        var defaultValueInt: Int? = null,
        var defaultValueString: String? = null,
        var infoSize: Int? = null,
    ) {
        /**
         * Each call makes a new item from the builder's current values. Later assignments to
         * builder fields do not change items already built.
         */
        fun build(): ConfigurationMenuItem {
            return ConfigurationMenuItem(
                deviceAddress = deviceAddress,
                id = id,
                parentId = parentId,
                type = MenuItemType.valueOf(type),
                show = MenuItemVisibility.valueOf(show),
                itemName = itemName,
                itemValues = itemValues,
                currentValueInt = currentValueInt,
                currentValueString = currentValueString,
                defaultValueInt = defaultValueInt,
                defaultValueString = defaultValueString,
                infoSize = infoSize
            )
        }
    }

    override fun toString(): String {
        // id and parentId are written through hex, while all other fields print in their default
        // form.
        return "ConfigurationMenuItem(deviceAddress=$deviceAddress, " +
                "id=${hex(id)}, parentId=${hex(parentId)}, type=$type, show=$show, itemName=$itemName, " +
                "itemValues=$itemValues, currentValueInt=$currentValueInt, " +
                "currentValueString=$currentValueString, defaultValueInt=$defaultValueInt, " +
                "defaultValueString=$defaultValueString, infoSize=$infoSize)"
    }

    /**
     * Compares all twelve properties. itemValues is compared as a List, so element order and
     * element equality matter, and two null lists are equal. Any property added to the constructor
     * must also be added here and in hashCode, or equal items could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurationMenuItem) return false

        if (deviceAddress != other.deviceAddress) return false
        if (id != other.id) return false
        if (parentId != other.parentId) return false
        if (type != other.type) return false
        if (show != other.show) return false
        if (itemName != other.itemName) return false
        if (itemValues != other.itemValues) return false
        if (currentValueInt != other.currentValueInt) return false
        if (currentValueString != other.currentValueString) return false
        if (defaultValueInt != other.defaultValueInt) return false
        if (defaultValueString != other.defaultValueString) return false
        if (infoSize != other.infoSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the properties in constructor order with multiplier 31, using 0 for each null, so
        // items equal under equals get equal hashes.
        var result = deviceAddress
        result = 31 * result + id
        result = 31 * result + parentId
        result = 31 * result + type.hashCode()
        result = 31 * result + show.hashCode()
        result = 31 * result + itemName.hashCode()
        result = 31 * result + (itemValues?.hashCode() ?: 0)
        result = 31 * result + (currentValueInt?.hashCode() ?: 0)
        result = 31 * result + (currentValueString?.hashCode() ?: 0)
        result = 31 * result + (defaultValueInt?.hashCode() ?: 0)
        result = 31 * result + (defaultValueString?.hashCode() ?: 0)
        result = 31 * result + (infoSize?.hashCode() ?: 0)
        return result
    }

}

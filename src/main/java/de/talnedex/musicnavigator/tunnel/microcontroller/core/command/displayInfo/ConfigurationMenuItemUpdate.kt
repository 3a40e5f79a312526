/*
 * Carries changed field values for one menu item, keyed by DataType and identified by device
 * address and item id.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

data class ConfigurationMenuItemUpdate(
    val deviceAddress: Int,
    val id: Int,
    val fields: Map<DataType, String>
) {
    /**
     * The fields map is compared by content, so the order in which entries were inserted does not
     * matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigurationMenuItemUpdate) return false

        if (deviceAddress != other.deviceAddress) return false
        if (id != other.id) return false
        if (fields != other.fields) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceAddress
        result = 31 * result + id
        result = 31 * result + fields.hashCode()
        return result
    }

}

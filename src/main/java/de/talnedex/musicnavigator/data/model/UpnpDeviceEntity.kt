package de.talnedex.musicnavigator.data.model

import java.util.Locale

/**
 * Used to represent UPnP device descriptions.
 */
data class UpnpDeviceEntity(
    val type: String,  // envisioned to identify UPnP sub classification: e.g. "volume", "display", ...

    val uuid: String,  // formatted like "8301dfd0-1dd2-4412-97f4-517e7c31d94b"

    val ip: String,
    val port: Int,

    val friendlyName: String,
    val modelName: String,
    val modelDescription: String,
    val modelNumber: String,
    val manufacturer: String,

    val iconUrl: String?,
    val smallIconUrl: String?,
    var removed: Boolean = false,
    var answersLost: Int = 0,  // consecutive M-SEARCH messages not answered
    ) {

    /**
     * Two UpnpDeviceEntity objects equal each other if and only if they have
     * the same UUID (case-insensitive), regardless of other properties.
     */
    override fun equals(other: Any?): Boolean{
        // A null argument never equals an entity.
        if (other == null)
            return false
        // Objects of any other type are never equal; past this check, other is smart-cast so
        // other.uuid is reachable.
        if (! (other is UpnpDeviceEntity))
            return false
        // Both UUIDs are lowercased before comparing, so "8301DFD0-1dd2-…" equals
        // "8301dfd0-1dd2-…". Every other property is ignored.
        val myUuid = uuid.lowercase(Locale.getDefault())
        val otherUuid = other.uuid.lowercase(Locale.getDefault())
        return (myUuid == otherUuid)
    }

    // Hashes the lower-cased UUID alone, the one property equals compares
    override fun hashCode(): Int {
        return uuid.lowercase(Locale.getDefault()).hashCode()
    }

    /**
     * Lists every constructor property, including the mutable removed and answersLost flags.
     */
    override fun toString(): String {
        return ("UpnpDeviceEntity(" +
                "type=$type, " +
                "uuid=$uuid, " +
                "ip=$ip, " +
                "port=$port, " +
                "friendlyName=$friendlyName, " +
                "modelName=$modelName, " +
                "modelDescription=$modelDescription, " +
                "modelNumber=$modelNumber, " +
                "manufacturer=$manufacturer, " +
                "iconUrl=$iconUrl, " +
                "smallIconUrl=$smallIconUrl, " +
                "removed=$removed, " +
                "answersLost=$answersLost" +
                ")")
    }

}

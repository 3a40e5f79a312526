/*
 * Lists the kinds of info file, each tied to its string type name.
 */
package de.talnedex.musicnavigator.remote.ta.model

enum class InfoFileType(val value: String) {
    MANUAL("DeviceManuals"),
    TUTORIAL("Tutorials");

    companion object {
        fun forValue(value: String): InfoFileType {
            // The match is exact and case-sensitive, and an unknown value throws instead of
            // returning null.
            return values().find { it.value == value }
                ?: throw IllegalArgumentException("Can't found InfoFileType for value $value")
        }
    }
}

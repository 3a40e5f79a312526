/*
 * Builds a TrackNameInfo from the subdevice number and the string that readUntilSeparator returns
 * for the payload bytes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator

import java.io.ByteArrayInputStream

data class TrackNameInfo(val sourceId: Int, val name: String) {
    companion object {
        fun parce(subdevice: Int, data: ByteArray): TrackNameInfo =
            TrackNameInfo(subdevice, ByteArrayInputStream(data).readUntilSeparator())
    }
}

/*
 * Builds a TrackArtistInfo from a subdevice number and the string that readUntilSeparator returns
 * for the raw payload.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator

import java.io.ByteArrayInputStream

data class TrackArtistInfo(val sourceId: Int, val name: String) {
    companion object {
        fun parse(subdevice: Int, data: ByteArray): TrackArtistInfo  =
            TrackArtistInfo(subdevice, ByteArrayInputStream(data).readUntilSeparator())
    }
}

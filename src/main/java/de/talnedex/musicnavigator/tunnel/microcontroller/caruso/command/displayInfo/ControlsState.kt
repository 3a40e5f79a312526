/*
 * Holds the playback control flags decoded from one status byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bit

data class ControlsState(
    val previous: Boolean,
    val next: Boolean,
    val seekAvailable: Boolean,
    val seek15: Boolean,
) {
    companion object {
        val empty = ControlsState(false, false, false, false)

        /**
         * Bits 0 to 3 of i feed previous, next, seekAvailable and seek15 in that order; higher
         * bits are ignored.
         */
        fun parse(i: Int) = ControlsState(i.bit(0), i.bit(1), i.bit(2), i.bit(3))
    }
}

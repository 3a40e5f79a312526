/*
 * Decodes the data of a status reply into whether headphones are connected.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bit

import java.io.ByteArrayInputStream

data class StatusCommandInfo(val headphones: Boolean) {
    companion object {
        fun parse(data: ByteArray): StatusCommandInfo {
            val s = ByteArrayInputStream(data)
            s.read()
            s.read()
            // Skips two bytes, takes bit 0 of the third byte, and reads but ignores the fourth.
            val hp = bit(s.read(), 0)
            s.read()
            return StatusCommandInfo(hp)
        }
    }
}

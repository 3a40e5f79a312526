/*
 * Keeps the first payload byte and reads a field strength from its six bits starting at bit 0.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.bits6

import java.io.ByteArrayInputStream

class HFLevelInfo(private val data: Int) {

    companion object {
        private val HF_FIELD_STRENGTH = 0

        fun parse(data: ByteArray): HFLevelInfo {
            // Only the first byte is read; any later bytes are ignored.
            return HFLevelInfo(ByteArrayInputStream(data).let {
                it.read()
            })
        }
    }

    fun getHfFieldStrength() = data.bits6(HF_FIELD_STRENGTH)

    override fun toString(): String {
        return "${this::class.java.simpleName}(hfFieldStrength=${getHfFieldStrength()})"
    }


}

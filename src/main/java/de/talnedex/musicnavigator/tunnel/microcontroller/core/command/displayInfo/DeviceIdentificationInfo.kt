/*
 * Decodes a device identification payload into a select command and a name. The first byte gives
 * the command, or in the extended form the first two bytes, low byte first. All bytes that follow
 * become the name.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex

import java.io.ByteArrayInputStream

class DeviceIdentificationInfo(var selectCommand: Int = 0xFF, var name: String? = null) {
    companion object {
        fun parse(extended: Boolean, data: ByteArray): DeviceIdentificationInfo {
            val byteArrayInputStream = ByteArrayInputStream(data)
            val deviceIdentificationInfo = DeviceIdentificationInfo()
            deviceIdentificationInfo.selectCommand = byteArrayInputStream.read()
            if (extended) {
                // The second byte becomes the high byte: bytes 0x12 0x34 give 0x3412.
                deviceIdentificationInfo.selectCommand = deviceIdentificationInfo.selectCommand or byteArrayInputStream.read().shl(8)
            }
            else
                deviceIdentificationInfo.selectCommand = deviceIdentificationInfo.selectCommand xor 0x80
            // Decodes the remaining bytes with the platform default charset.
            deviceIdentificationInfo.name = String(byteArrayInputStream.readBytes())
            return deviceIdentificationInfo
        }
    }

    override fun toString(): String {
        return "${this::class.java.simpleName}(selectCommand=${hex(selectCommand)}, name=$name)"
    }
}

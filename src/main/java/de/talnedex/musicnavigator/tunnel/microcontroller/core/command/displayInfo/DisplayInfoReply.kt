/*
 * Parses the payload of a command 63 reply into a device address, a sub-device address, an info id
 * and the raw info bytes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex

import java.io.ByteArrayInputStream

class DisplayInfoReply(from: Int) : CommandReply(from, 63) {

    var deviceAddress = 0
    var subDeviceAddress = 0
    var infoId: InfoId? = null
    var infoData: ByteArray? = null

    /**
     * Combines the two address bytes: device 0x12 with sub-device 0x34 gives 0x1234.
     */
    val fullAddress: Int
        get() = deviceAddress.shl(8) or subDeviceAddress

    /**
     * Base parsing runs first, and an empty payload then leaves every field at its default. An
     * unknown id byte leaves infoId null. All bytes after the third become infoData.
     */
    override fun parse(data: ByteArray) {
        super.parse(data)
        if (data.isEmpty())
            return
        ByteArrayInputStream(data).let { b ->
            deviceAddress = b.read()
            subDeviceAddress = b.read()
            infoId = InfoId.valueOf(b.read())
            infoData = b.readBytes()
        }
    }

    override fun toString() = "${this::class.java.simpleName}(fullAddress=${hex(fullAddress)}, infoId=$infoId)"
}

package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

// Layout not shown by the code: LIST_BROWSE with the SELECT_PRESET information type and the number as 16 bits, high byte first, as in the lists.
class SelectPresetRequest(sourceId: Int, private val presetNumber: Int) : DisplayInfoRequest(sourceId, InfoId.LIST_BROWSE) {

    override fun generate(): ByteArray? =
            super.generate()!! + uByteArrayOf(InformationType.SELECT_PRESET.value, presetNumber shr 8, presetNumber and 0xFF)
}

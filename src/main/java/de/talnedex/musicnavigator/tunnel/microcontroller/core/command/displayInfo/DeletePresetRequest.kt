package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

// Layout not shown by the code: LIST_BROWSE with the FAV_DELETE information type and the number as 16 bits, high byte first, as in the lists.
class DeletePresetRequest(sourceId: Int, private val presetNumber: Int) : DisplayInfoRequest(sourceId, InfoId.LIST_BROWSE) {

    override fun generate(): ByteArray? =
            super.generate()!! + uByteArrayOf(InformationType.FAV_DELETE.value, presetNumber shr 8, presetNumber and 0xFF)
}

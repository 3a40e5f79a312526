package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

// Layout not shown by the code: LIST_BROWSE with the SELECT_ITEM information type and the number as 16 bits, high byte first, as in the lists.
class SelectStationRequest(sourceId: Int, private val itemNumber: Int) : DisplayInfoRequest(sourceId, InfoId.LIST_BROWSE) {

    override fun generate(): ByteArray? =
            super.generate()!! + uByteArrayOf(InformationType.SELECT_ITEM.value, itemNumber shr 8, itemNumber and 0xFF)
}

/*
 * Describes a play source whose integer id packs a master device and a subdevice, plus its flags,
 * and prints its ids in hex in toString.
 */
package de.talnedex.musicnavigator.data.model

data class PlaySourceEntity(
    val id: Int,
    val selectCommand: Int = -1,
    val name: String = "",
    val mediaType: MediaTypeEntity = MediaTypeEntity.UNDEFINED,
    val favorite: Boolean = true,
    val deviceId: String? = null,
    val browsable: Boolean = false,
    val disabled: Boolean = false,
    val available: Boolean = true,
    val cashed: Boolean = false,
    val customIcon: SourceIconEntity? = null
) {
    companion object {
        const val UNDEFINED_COMMAND = 0x7F
    }

    /**
     * The bits above the low byte give the master device, so id 0x0305 yields master 3 and
     * subdevice 5.
     */
    val masterDeviceId: Int = id shr 8
    val subdeviceId: Int = id and 0xFF
    val isMainSubdevice get() = subdeviceId == 0

    /**
     * customIcon is left out, and the default selectCommand of -1 prints as ffffffff.
     */
    override fun toString(): String = "PlaySourceEntity(" +
            "id=${id.hex()}, " +
            "selectCommand=${selectCommand.hex()}, " +
            "name=$name, " +
            "mediaType=$mediaType, " +
            "favorite=$favorite, " +
            "deviceId=$deviceId, " +
            "browsable=$browsable, " +
            "disabled=$disabled, " +
            "available=$available, " +
            "cashed=$cashed" +
            ")"

    private fun Int.hex(): String = Integer.toHexString(this)
}

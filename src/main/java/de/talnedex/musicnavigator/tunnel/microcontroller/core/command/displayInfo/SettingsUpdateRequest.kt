/*
 * Builds a LIST_BROWSE display-info request whose bytes are the base request followed by data.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

class SettingsUpdateRequest(
    settingsAdress : Int,
    private val data : ByteArray
    ) : DisplayInfoRequest(settingsAdress, InfoId.LIST_BROWSE) {

    override fun generate(): ByteArray? {
        // A null base result stays null, so data is never sent alone.
        return super.generate()?.plus(data)
    }
}

package de.talnedex.musicnavigator.tunnel.microcontroller.core.command

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf

// Layout not shown by the code: SET_VOLUME with the level as one data byte, as VOLUME reports it.
class SetVolumeCommand(to: Int, private val volume: Int) : CommandRequest(to, CommandId.SET_VOLUME) {

    override fun generate(): ByteArray? = uByteArrayOf(volume)
}

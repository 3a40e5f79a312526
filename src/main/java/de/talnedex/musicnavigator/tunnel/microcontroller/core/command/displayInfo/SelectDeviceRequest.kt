package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest

// Layout not shown by the code: the source's select command without data, sent to the source's device.
class SelectDeviceRequest(id: Int, selectCommand: Int) : CommandRequest(id shr 8, selectCommand)

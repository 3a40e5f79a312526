package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest

// Layout not shown by the code: the subdevice's select command without data, sent to address 0.
class SelectSubdeviceRequest(selectCommand: Int) : CommandRequest(0, selectCommand)

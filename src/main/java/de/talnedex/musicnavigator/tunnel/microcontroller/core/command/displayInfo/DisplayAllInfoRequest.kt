package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandRequest

// Layout not shown by the code: a DISPLAY_INFO command without data to address 0, the same empty form the device sends.
class DisplayAllInfoRequest : CommandRequest(0, CommandId.DISPLAY_INFO)

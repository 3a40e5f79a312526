package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

// Layout not shown by the code: SRC_ALIVE display info for the master device, sub-address 0.
class KeepAliveRequest(masterAddress: Int) : DisplayInfoRequest(masterAddress shl 8, InfoId.SRC_ALIVE)

package de.talnedex.musicnavigator.tunnel.microcontroller.core

/**
 * Commands above one byte need the two-byte command of an ECMD packet.
 */
fun getPacketTypeForCommand(command: Int): PacketType =
    if (command > 0xFF) PacketType.ECMD else PacketType.CMD

/*
 * Packet of type ERR with nothing beyond its type.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class ErrorPacket : Packet(PacketType.ERR)

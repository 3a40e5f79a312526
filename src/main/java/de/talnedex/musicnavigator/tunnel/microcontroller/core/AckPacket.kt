/*
 * Packet of type ACK with nothing beyond its type.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class AckPacket : Packet(PacketType.ACK)

/*
 * A reply that holds only a packet type; both CommandReply values are zero.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class PacketReply(val type: PacketType): CommandReply(0, 0) {
  override fun toString() = "PacketReply($type)"
}

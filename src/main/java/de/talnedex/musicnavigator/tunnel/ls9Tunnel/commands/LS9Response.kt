/*
 * Holds a parsed packet's command id and payload; the packet constructor throws if data is null.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

class LS9Response(val command: LS9CommandId, val payload: ByteArray) {
    constructor(packet: LS9Packet): this(LS9CommandId.valueOf(packet.cmd), packet.data!!)

}

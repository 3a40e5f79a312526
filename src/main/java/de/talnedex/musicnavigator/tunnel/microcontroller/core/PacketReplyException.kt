/*
 * An error that carries the type of the reply that failed, for example ERR.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

class PacketReplyException(val type: PacketType): Exception()

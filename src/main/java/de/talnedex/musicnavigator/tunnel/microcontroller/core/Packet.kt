/*
 * Base for wire packets: generate writes the type as one byte, of which writeByte keeps only the
 * low 8 bits, and parse reads nothing. Subclasses override both to handle their own fields.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

abstract class Packet(val type: PacketType) {

    @Throws(IOException::class)
    open fun generate(stream: DataOutputStream) {
        stream.writeByte(type.value)
    }

    @Throws(IOException::class)
    open fun parse(stream: DataInputStream) {

    }

    override fun toString(): String {
        return this::class.java.simpleName
    }
}

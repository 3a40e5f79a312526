/*
 * Base reply holding sender and command id; subclasses override parse to read the payload bytes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

open class CommandReply(val from: Int, val command: Int) {

    override fun toString(): String {
        return "CommandReply(from=${hex(from)}, command=${hex(command)})"
    }

    open fun parse(data: ByteArray) {

    }
}

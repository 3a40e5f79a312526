/*
 * Maps each wire type byte to a packet kind; valueOf returns null for an unknown byte.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

enum class PacketType(val value: Int) {

    CMD(0xA9),
    ECMD(0xA8),

    ACK(0x99),
    NACK(0x96),
    BUSY(0x95),
    ERR(0x69),

    ALIVE(0x66);

    companion object {
        fun valueOf(value: Int) = values().firstOrNull { it.value == value }
    }
}

/*
 * Maps a packet's cmd value to a known id; any unmatched value, such as 0x29, resolves to UNKNOWN.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

enum class LS9CommandId(val value: Int) {
    BROWSE(0x2A00),
    UNKNOWN(0xFFFF);

    companion object {
        fun valueOf(value: Int): LS9CommandId =
                values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

/*
 * Reads four bytes big-endian into the hash, so 00 00 01 02 gives 258. With fewer than four bytes
 * the missing reads return -1, and the result is -1.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import java.io.ByteArrayInputStream

data class SetCurrentUrlHashInfo(val hash: Int) {
    companion object{
        fun parse(data: ByteArray): SetCurrentUrlHashInfo{
            val stream = ByteArrayInputStream(data)
            val hash =
                (stream.read() shl 3 * 8) or
                        (stream.read() shl 2 * 8) or
                        (stream.read() shl 8) or
                        stream.read()
            return SetCurrentUrlHashInfo(hash)
        }
    }
}

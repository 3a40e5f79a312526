/*
 * Parses list browse payloads. parseList reads records made of a two-byte unselectable index, a
 * two-byte selectable index and a name that ends at a separator. It stops at an all-0xFF index
 * pair or at the end of the data. checkEndSequence tests the final five bytes, and readItemNumber
 * reads a one- or two-byte count.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.readArrayUtilSeparator

import java.io.ByteArrayInputStream
import java.util.LinkedList

class ListBrowseInfo {

    companion object {
        fun parseList(data: ByteArray): List<ListBrowseItem> {
            val list = LinkedList<ListBrowseItem>()
            data.plus(0x00)
            val stream = ByteArrayInputStream(data)
            while (true) {
                // Both indexes are big-endian. Once the stream is used up, each read returns -1,
                // so both indexes come out as -1 and the loop ends.
                val unselectableIndex = stream.read().shl(8) or stream.read()
                val selectableIndex = stream.read().shl(8) or stream.read()
                // 0xFFFF pair marks the end of the list, -1 pair the end of the stream
                if ((selectableIndex == 0xFFFF && unselectableIndex == 0xFFFF)
                    || (selectableIndex == -1 && unselectableIndex == -1))
                    break
                val name = stream.readArrayUtilSeparator()
                list += ListBrowseItem(selectableIndex, unselectableIndex, name)
            }
            return list
        }

        /**
         * True only if the payload ends with 0xFF 0xFF 0xFF 0xFF 0x00. A payload shorter than five
         * bytes makes the indexing throw.
         */
        fun checkEndSequence(data: ByteArray) = data.takeLast(5).let {
                it[0] == 0xFF.toByte() && it[1] == 0xFF.toByte() && it[2] == 0xFF.toByte()
                        && it[3] == 0xFF.toByte() && it[4] == 0x00.toByte() }

        fun readItemNumber(data: ByteArray) =
                ByteArrayInputStream(data).let {
                    // With exactly one byte available that byte is the count. Otherwise the first
                    // two bytes are read big-endian, so 0x01 0x02 gives 258.
                    if (it.available() == 1) it.read() else it.read().shl(8) or it.read()
                }

    }
}

/*
 * Wraps RDS programme-service text as raw bytes taken from a payload through
 * readArrayUtilSeparator.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.readArrayUtilSeparator
import java.io.ByteArrayInputStream

/**
 * Because this data class holds a ByteArray, equals and hashCode compare text by reference, not by
 * content.
 */
data class RdsPsInfo(
    val text : ByteArray
) {
    override fun toString(): String {
        return "RdsPsInfo(text=${text.contentToString()})"
    }

    companion object {
        /**
         * Empty input short-circuits to an empty array without creating a stream.
         */
        fun parse(data: ByteArray): RdsPsInfo {
            if (data.isEmpty()) {
                return RdsPsInfo(ByteArray(0))
            }

            val byteArrayInputStream = ByteArrayInputStream(data)
            return RdsPsInfo(
                readArrayUtilSeparator(byteArrayInputStream)
            )
        }
    }
}

/*
 * Pairs RDS text bytes with the subdevice number they arrived on, which is stored as sourceId.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.readArrayUtilSeparator
import java.io.ByteArrayInputStream

data class RdsTextInfo(
    val sourceId : Int,
    val data : ByteArray
){
    override fun toString(): String {
        return "RdsTextInfo(sourceId=$sourceId, data=${data.contentToString()})"
    }

    companion object {
        /**
         * Unlike RdsPsInfo.parse, this has no empty-input shortcut; the stream goes straight to
         * readArrayUtilSeparator.
         */
        fun parse(subdevice : Int, data : ByteArray) : RdsTextInfo{
            val byteArrayInputStream = ByteArrayInputStream(data)
            return RdsTextInfo(
                subdevice,
                readArrayUtilSeparator(byteArrayInputStream)
            )
        }
    }
}

/*
 * Parses a track request: the first byte becomes the index in 0..255, and empty data gives -1.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import java.io.ByteArrayInputStream

data class RequestTrackDataInfo(val index: Int){
    companion object{
        fun parce(data: ByteArray): RequestTrackDataInfo{
            val stream = ByteArrayInputStream(data)
            val index = stream.read()
            return RequestTrackDataInfo(index)
        }
    }
}

/*
 * Decodes the cover art part of display info: a leading byte that is skipped, a control flags
 * byte, the play screen source, a gracenote flag and a URL up to the separator. The fields must be
 * read in this order.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex
import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator

import java.io.ByteArrayInputStream

data class CoverArtInfo(
    var controlsState: ControlsState = ControlsState.empty,
    var playScreenSource: Int = 0,
    var gracenote: Boolean = false,
    var url: String = ""
) {
    override fun toString(): String =
        "${javaClass.simpleName}(playScreenSource=${playScreenSource.hex()}, gracenote=$gracenote, " +
                "url=[$url], " +
                "prev=${controlsState.previous}, next=${controlsState.next}, seek=${controlsState.seekAvailable}, seek15=${controlsState.seek15})"

    companion object {
        fun parse(data: ByteArray): CoverArtInfo {
            val stream = ByteArrayInputStream(data)
            // This leading byte is discarded unchecked.
            stream.read()
            val info = CoverArtInfo()
            info.controlsState = ControlsState.parse(stream.read())
            info.playScreenSource = stream.read()
            // Only the value 1 sets gracenote; 0, other values and -1 from a short buffer give
            // false.
            info.gracenote = stream.read() == 1
            info.url =  stream.readUntilSeparator()
            return info
        }
    }
}

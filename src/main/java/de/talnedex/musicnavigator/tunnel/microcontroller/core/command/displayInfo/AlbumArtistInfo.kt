/*
 * Holds an album artist name for one source. parse reads the name from the bytes with
 * readUntilSeparator and stores the subdevice argument as sourceId; AppendCommandHandler passes
 * the reply's full address there.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.readUntilSeparator
import java.io.ByteArrayInputStream

data class AlbumArtistInfo(
    val sourceId: Int,
    val name: String,
) {
    companion object {
        fun parse(subdevice: Int, data: ByteArray) : AlbumArtistInfo {
            val stream = ByteArrayInputStream(data)

            return AlbumArtistInfo(
                subdevice,
                stream.readUntilSeparator()
            )
        }
    }
}

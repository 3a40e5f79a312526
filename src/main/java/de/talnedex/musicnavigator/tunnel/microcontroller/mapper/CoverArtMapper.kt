/*
 * Flattens a CoverArtInfo into a CoverArtInfoEntity. The play-screen source is looked up through
 * PlayScreenSource.valueOf, url becomes coverArtUrl, gracenote passes through, and the four
 * controlsState flags become separate enabled fields.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.CoverArtInfoEntity
import de.talnedex.musicnavigator.data.model.tunnel.PlayScreenSource
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo.CoverArtInfo

object CoverArtMapper {

    fun mapToEntity(type: CoverArtInfo): CoverArtInfoEntity {
        return CoverArtInfoEntity(
            playScreenSource = PlayScreenSource.valueOf(type.playScreenSource),
            gracenote = type.gracenote,
            coverArtUrl = type.url,
            prevEnabled = type.controlsState.previous,
            nextEnabled = type.controlsState.next,
            seekAvailable = type.controlsState.seekAvailable,
            seek15Enabled = type.controlsState.seek15
        )
    }
}

/*
 * Turns a browse row into a playlist track by copying its fields positionally.
 */
package de.talnedex.musicnavigator.domain.mapper

import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.PlaylistTrack

object PlaylistBrowseMapper {
    /**
     * The first argument is always the constant 0L, not taken from the row.
     */
    fun playlistTrackFromRow(row: BrowseRow): PlaylistTrack = PlaylistTrack(
        0L,
        row.name,
        row.detail1,
        row.detail2,
        row.link,
        row.contentFormat,
        row.streamInfo,
        row.duration,
        row.albumArtUrlSmall,
        row.albumArtUrlMedium,
        row.albumArtUrlLarge,
    )
}

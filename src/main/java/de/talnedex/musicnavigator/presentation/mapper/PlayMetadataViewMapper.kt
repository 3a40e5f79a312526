/*
 * Prepares track metadata for display: it trims the detail lines, puts stream info on two lines,
 * maps quality through BrowseRowMapper, and leaves missing stream values null.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.presentation.model.PlayMetadataView

object PlayMetadataViewMapper {

    fun mapToView(t: PlayMetadata): PlayMetadataView {
        return PlayMetadataView(
            t.detail1.trim(),
            t.detail2.trim(),
            t.detail3.trim(),
            t.streamInfo?.let { streamInfo ->
                formStreamInfo(streamInfo)
            },
            t.streamQuality?.let { BrowseRowMapper.mapToQualityView(it) },
            t.coverArt,
            t.gracenoteCoverArt,
            t.updateCoverArt
        )
    }

    /**
     * Only the first and last parts survive, so "a, b, c" becomes "A\nc". Text without ", " gives
     * one part, which then fills both lines.
     */
    private fun formStreamInfo(streamInfo: String): String {
        val splitList = streamInfo.split(", ")
        return "${splitList.first().toUpperCase()}\n${splitList.last()}"
    }

}

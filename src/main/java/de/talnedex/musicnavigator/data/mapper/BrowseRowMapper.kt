/*
 * Converts browse rows between the data-layer entity and the domain model in both directions,
 * passing fields positionally in the same order on each side. Enum fields (row type, content
 * format, tags) are converted by constant name through valueOf, so each constant must exist under
 * the same name on both sides or an IllegalArgumentException is thrown. Nested stream quality goes
 * through the two quality helpers below, and info entries go through RowInfoEntityMapper.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.StreamQualityEntity
import de.talnedex.musicnavigator.domain.model.AirableTag
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.MimeType
import de.talnedex.musicnavigator.domain.model.StreamQuality

object BrowseRowMapper {
    /**
     * A null content format, stream quality or info list stays null instead of getting a default,
     * while tags are mapped element by element, so an empty tag list stays empty and order is
     * kept.
     */
    fun mapFromEntity(type: BrowseRowEntity): BrowseRow {
        return BrowseRow(
            type.path,
            type.index,
            BrowseRowType.valueOf(type.type.name),
            type.name,
            type.link,
            type.contentFormat?.let { MimeType.valueOf(it.name) },
            type.streamInfo,
            type.streamQuality?.let { mapFromQualityEntity(it) },
            type.duration,
            type.detail1,
            type.detail2,
            type.albumArtUrlSmall,
            type.albumArtUrlMedium,
            type.albumArtUrlLarge,
            type.albumArtUrlExtra,
            type.hasContextMenu,
            type.disabled,
            type.info?.map { RowInfoEntityMapper.mapFromEntity(it) },
            type.tags.map { AirableTag.valueOf(it.name) },
            type.singleViewBrowse
        )
    }

    /**
     * Mirrors mapFromEntity argument for argument; because the arguments are positional, swapping
     * two same-typed fields in either constructor (the four album art URLs, or detail1 and
     * detail2) would still compile but silently exchange values.
     */
    fun mapToEntity(type: BrowseRow): BrowseRowEntity {
        return BrowseRowEntity(
            type.path,
            type.index,
            BrowseRowEntityType.valueOf(type.type.name),
            type.name,
            type.link,
            type.contentFormat?.let { MimeTypeEntity.valueOf(it.name) },
            type.streamInfo,
            type.streamQuality?.let { mapToQualityEntity(it) },
            type.duration,
            type.detail1,
            type.detail2,
            type.albumArtUrlSmall,
            type.albumArtUrlMedium,
            type.albumArtUrlLarge,
            type.albumArtUrlExtra,
            type.hasContextMenu,
            type.disabled,
            type.info?.map { RowInfoEntityMapper.mapToEntity(it) },
            type.tags.map { AirableTagEntity.valueOf(it.name) },
            type.singleViewBrowse
        )
    }

    /**
     * Copies name, bitrate, sample rate and bit depth unchanged, with no unit conversion, so both
     * sides must use the same units.
     */
    fun mapToQualityEntity(type: StreamQuality): StreamQualityEntity {
        return StreamQualityEntity(
            type.name,
            type.bitrate,
            type.sampleRate,
            type.bitDepth
        )
    }

    fun mapFromQualityEntity(type: StreamQualityEntity): StreamQuality {
        return StreamQuality(
            type.name,
            type.bitrate,
            type.sampleRate,
            type.bitDepth
        )
    }
}

/*
 * Translates browse rows between their domain and view forms, along with the nested stream
 * quality, row info and tag values. Most fields are copied unchanged. Enums such as row type,
 * content format and tags are matched by constant name. Row info items go through
 * RowInfoViewMapper, and stream quality uses the two helper functions at the bottom. The
 * conversion is not an exact round trip, because the view side gets a trimmed name and a
 * placeholder flag that the domain side lacks.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.AirableTag
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseRowType
import de.talnedex.musicnavigator.domain.model.MimeType
import de.talnedex.musicnavigator.domain.model.StreamQuality
import de.talnedex.musicnavigator.presentation.model.AirableTagView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView
import de.talnedex.musicnavigator.presentation.model.BrowseRowViewType
import de.talnedex.musicnavigator.presentation.model.MimeTypeView
import de.talnedex.musicnavigator.presentation.model.StreamQualityView

object BrowseRowMapper : Mapper<BrowseRowView, BrowseRow> {

    /**
     * The name is trimmed, so "  Jazz " is shown as "Jazz", and isPlaceholder is fixed to false
     * for every row mapped from the domain. Null contentFormat, streamQuality and info values stay
     * null, while tags is a non-null list mapped element by element.
     */
    override fun mapToView(type: BrowseRow) = BrowseRowView(
        path = type.path,
        index = type.index,
        type = BrowseRowViewType.valueOf(type.type.name),
        name = type.name.trim(),
        link = type.link,
        contentFormat = type.contentFormat?.let { MimeTypeView.valueOf(it.name) },
        streamInfo = type.streamInfo,
        streamQuality = type.streamQuality?.let(::mapToQualityView),
        duration = type.duration,
        detail1 = type.detail1,
        detail2 = type.detail2,
        albumArtUrlSmall = type.albumArtUrlSmall,
        albumArtUrlMedium = type.albumArtUrlMedium,
        albumArtUrlLarge = type.albumArtUrlLarge,
        albumArtUrlExtra = type.albumArtUrlExtra,
        hasContextMenu = type.hasContextMenu,
        isPlaceholder = false,
        disabled = type.disabled,
        info = type.info?.map(RowInfoViewMapper::mapToView),
        tags = type.tags.map { AirableTagView.valueOf(it.name) },
        singleViewBrowse = type.singleViewBrowse
    )

    /**
     * The name is copied as it stands, which means it is already trimmed if it came from
     * mapToView, and the view's isPlaceholder flag is not passed on to the domain row.
     */
    override fun mapFromView(type: BrowseRowView) = BrowseRow(
        path = type.path,
        index = type.index,
        type = BrowseRowType.valueOf(type.type.name),
        name = type.name,
        link = type.link,
        contentFormat = type.contentFormat?.let { MimeType.valueOf(it.name) },
        streamInfo = type.streamInfo,
        streamQuality = type.streamQuality?.let(::mapFromQualityView),
        duration = type.duration,
        detail1 = type.detail1,
        detail2 = type.detail2,
        albumArtUrlSmall = type.albumArtUrlSmall,
        albumArtUrlMedium = type.albumArtUrlMedium,
        albumArtUrlLarge = type.albumArtUrlLarge,
        albumArtUrlExtra = type.albumArtUrlExtra,
        hasContextMenu = type.hasContextMenu,
        disabled = type.disabled,
        info = type.info?.map(RowInfoViewMapper::mapFromView),
        tags = type.tags.map { AirableTag.valueOf(it.name) },
        singleViewBrowse = type.singleViewBrowse
    )

    /**
     * Field-by-field copy that mapToView applies to a non-null stream quality.
     */
    fun mapToQualityView(type: StreamQuality) = StreamQualityView(
        name = type.name,
        bitrate = type.bitrate,
        sampleRate = type.sampleRate,
        bitDepth = type.bitDepth
    )

    fun mapFromQualityView(type: StreamQualityView) = StreamQuality(
        name = type.name,
        bitrate = type.bitrate,
        sampleRate = type.sampleRate,
        bitDepth = type.bitDepth
    )
}

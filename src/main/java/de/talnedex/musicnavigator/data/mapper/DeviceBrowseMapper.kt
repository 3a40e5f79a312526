/*
 * Builds browse row entities for items of a device play source, either as plain browse rows or as
 * preset favorites. Each path is built from the source id plus a preset or item number, the row
 * type comes from the source's media type, and the raw byte name is decoded with EbuLatinConverter
 * or as UTF-8, depending on convertEbu.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.DeviceBrowseRowEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity

object DeviceBrowseMapper {
    /**
     * For source id 3 and presetNo 5, the path is "device:3/5"; any entity fields not passed here
     * keep their constructor defaults.
     */
    fun mapToBrowseRow(
        source: PlaySourceEntity, row: DeviceBrowseRowEntity, index: Int,
        convertEbu: Boolean = false
    ): BrowseRowEntity {
        return BrowseRowEntity(
            "device:${source.id}/${row.presetNo}",
            index,
            getRowType(source),
            row.name.toUnicode(convertEbu)
        )
    }

    fun mapToFavorite(
        source: PlaySourceEntity, row: DeviceBrowseRowEntity,
        index: Int,
        convertEbu: Boolean = false
    ): BrowseRowEntity {
        // For itemNo 7 this gives path "device:preset:3/7" and detail1 "P07"; the format pads to
        // at least two digits, so 12 gives "P12" and 123 gives "P123".
        return BrowseRowEntity(
            "device:preset:${source.id}/${row.itemNo}",
            index,
            getRowType(source),
            row.name.toUnicode(convertEbu),
            streamInfo = null,
            duration = null,
            detail1 = "P${String.format("%02d", row.itemNo)}",
            hasContextMenu = true
        )
    }

    private fun getRowType(source: PlaySourceEntity) =
        when (source.mediaType) {
            // FM and DAB sources both map to RADIO and CD audio maps to CD_TRACK, while any other
            // media type falls through to TRACK.
            MediaTypeEntity.FM_RADIO, MediaTypeEntity.DAB_RADIO -> BrowseRowEntityType.RADIO
            MediaTypeEntity.CD_DA -> BrowseRowEntityType.CD_TRACK
            else -> BrowseRowEntityType.TRACK
        }


    private fun ByteArray.toUnicode(convertEbu: Boolean): String =
        if (convertEbu) {
            EbuLatinConverter.toUnicode(this)
        } else {
            this.toString(Charsets.UTF_8)
        }
}

/*
 * Converts a browse selection in both directions by handing the row to BrowseRowMapper and the
 * list to BrowseListMapper, and copying firstPlayable unchanged, so any enum-name mismatch inside
 * the row fails there.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.domain.model.BrowseSelection

object BrowseSelectionMapper {
    fun mapToEntity(selection: BrowseSelection): BrowseSelectionEntity {
        return BrowseSelectionEntity(
            BrowseRowMapper.mapToEntity(selection.row),
            BrowseListMapper.mapToEntity(selection.list),
            selection.firstPlayable
        )
    }

    fun mapFromEntity(selection: BrowseSelectionEntity): BrowseSelection {
        return BrowseSelection(
            BrowseRowMapper.mapFromEntity(selection.row),
            BrowseListMapper.mapFromEntity(selection.list),
            selection.firstPlayable
        )
    }
}

/*
 * Converts a chunk of browse rows between domain and view forms in both directions, handing each
 * row to BrowseRowMapper and matching the load state enum by constant name.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.BrowseChunk
import de.talnedex.musicnavigator.domain.model.BrowseLoadState
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.presentation.model.BrowseChunkView
import de.talnedex.musicnavigator.presentation.model.BrowseLoadStateView
import de.talnedex.musicnavigator.presentation.model.BrowseRowView

object BrowseChunkMapper : Mapper<BrowseChunkView, BrowseChunk> {

    /**
     * A null rows list stays null rather than becoming empty, and the load state needs a view
     * constant of the same name or valueOf throws.
     */
    override fun mapToView(type: BrowseChunk) = BrowseChunkView(
        rows = type.rows?.map(BrowseRowMapper::mapToView),
        loadState = BrowseLoadStateView.valueOf(type.loadState.name)
    )

    override fun mapFromView(type: BrowseChunkView) = BrowseChunk(
        rows = type.rows?.map(BrowseRowMapper::mapFromView),
        loadState = BrowseLoadState.valueOf(type.loadState.name)
    )
}

/*
 * Sets the browse list's small album art URL on every track row and uses it for all three sizes;
 * rows of any other type pass through unchanged.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import io.reactivex.functions.Function

/** Подставляет обложку списка во все его треки. */
internal class TrackArtMapper(
    private val browseList: BrowseListEntity,
) : Function<List<BrowseRowEntity>, List<BrowseRowEntity>> {

    override fun apply(rows: List<BrowseRowEntity>): List<BrowseRowEntity> {
        return rows.map { row ->
            if (row.type == BrowseRowEntityType.TRACK) {
                // This step always overwrites, so a null list URL also clears the track's own art
                // in all three fields.
                row.copy(
                    albumArtUrlSmall = browseList.albumArtUrlSmall,
                    albumArtUrlMedium = browseList.albumArtUrlSmall,
                    albumArtUrlLarge = browseList.albumArtUrlSmall,
                )
            } else {
                row
            }
        }
    }
}

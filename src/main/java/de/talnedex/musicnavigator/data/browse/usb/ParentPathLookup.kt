/*
 * Looks up the cached browse list for one parent row, keyed by that row's path.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity

import io.reactivex.functions.Function

class ParentPathLookup(private val parent: BrowseRowEntity)
    : Function<Map<String, BrowseListEntity>, BrowseListEntity?> {
    override fun apply(it: Map<String, BrowseListEntity>): BrowseListEntity? {
        // Yields null when the map has no entry for the path.
        return it[parent.path]
    }
}

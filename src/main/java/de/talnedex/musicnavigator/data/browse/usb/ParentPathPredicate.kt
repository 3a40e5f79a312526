/*
 * Tests whether a map of cached browse lists holds an entry keyed by the given parent row's path.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity

import io.reactivex.functions.Predicate

class ParentPathPredicate(private val parent: BrowseRowEntity)
    : Predicate<Map<String, BrowseListEntity>> {
    override fun test(it: Map<String, BrowseListEntity>): Boolean {
        return it.containsKey(parent.path)
    }
}

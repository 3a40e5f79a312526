/*
 * Resolves a BrowseSource directly from a BrowseSourceType, or as a Single from a play source or a
 * path string.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.PlaySourceEntity

import io.reactivex.Single

interface BrowseSourceProvider {
    fun getSource(type:BrowseSourceType): BrowseSource
    fun getBrowse(source: PlaySourceEntity): Single<BrowseSource>
    fun getBrowse(path: String): Single<BrowseSource>
}

/*
 * Cache of browse lists and rows keyed by path; saves return Completable, reads return Single, and
 * clearDatabase empties it. Rows are saved per list and read back either by path or as the from-to
 * range of a list.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity

import io.reactivex.Completable
import io.reactivex.Single

interface BrowseCache {
    fun getList(path: String): Single<BrowseListEntity>
    fun saveList(list: BrowseListEntity): Completable
    fun getRow(path: String): Single<BrowseRowEntity>
    fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>>
    fun saveRows(list: BrowseListEntity, rows: List<BrowseRowEntity>): Completable
    fun clearDatabase(): Completable
}

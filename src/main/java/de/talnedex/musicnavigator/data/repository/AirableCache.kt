/*
 * Cache of Airable lists and rows keyed by AirableIdEntity; writes return Completable and reads
 * return Single. Rows are stored one at a time or for a whole list. They are read back by id, with
 * or without actions, or as the from-to range of a list, and clear empties the cache.
 */
package de.talnedex.musicnavigator.data.repository

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity

import io.reactivex.Completable
import io.reactivex.Single

interface AirableCache {
    fun addList(list: AirableBrowseListEntity): Completable
    fun getList(id: AirableIdEntity): Single<AirableBrowseListEntity>
    fun addRow(row: AirableBrowseRowEntity): Completable
    fun addRows(list: AirableBrowseListEntity): Completable
    fun getRows(list: AirableBrowseListEntity, from: Int, to: Int): Single<List<AirableBrowseRowEntity>>
    fun getRow(id: AirableIdEntity): Single<AirableBrowseRowEntity>
    fun getRowWithActions(id: AirableIdEntity): Single<AirableBrowseRowEntity>
    fun clear(): Completable
}

/*
 * Extends the shared browse operations with play queue edits. The favorite flag, the queue list
 * and an error stream are Flowables, and moves and removals by position are Completables.
 */
package de.talnedex.musicnavigator.domain.repository

import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.TrackMove

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Browses and edits the play queue.
 */
interface BrowseQueueRepository : BaseBrowseRepository {
    fun setFavorite(isFavorite: Boolean): Completable
    fun getFavorite(): Flowable<Boolean>
    fun browsePlayQueue(): Flowable<BrowseList>
    fun getErrors(): Flowable<Throwable>
    fun moveTrack(move: TrackMove): Completable
    fun removeTrack(positions: List<Int>): Completable
}

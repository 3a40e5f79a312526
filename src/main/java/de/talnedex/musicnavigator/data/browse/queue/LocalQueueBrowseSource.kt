/*
 * Backs a queue with the local player: the list is rebuilt from each emitted queue size, rows are
 * fetched from the player by range and mapped to entities, and selecting a row starts playback at
 * that row's index.
 */
package de.talnedex.musicnavigator.data.browse.queue

import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

abstract class LocalQueueBrowseSource(private val player: LocalPlayer) : BrowseQueueSource() {

    override fun getQueueList(): Flowable<BrowseListEntity> {
        // Each queue-size emission yields a new list with the fixed id "queue:"; a size of 12
        // gives BrowseListEntity("queue:", "", 12).
        return player
            .getQueueSize()
            .map { queueSize -> BrowseListEntity("queue:", "", queueSize) }
    }

    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> {
        // from and to go to the player unchanged; the list argument is not used.
        return player.getQueueRows(from, to).map { rows -> rows.map { BrowseRowMapper.mapToEntity(it) } }
    }

    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        // The selected row's index is used as the track position to start from.
        return player.startFromTrack(selection.row.index)
    }
}

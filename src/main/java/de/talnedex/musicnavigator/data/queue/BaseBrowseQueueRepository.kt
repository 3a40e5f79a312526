/*
 * Picks which queue browse source serves the play queue from the player's current queue type and a
 * local favorite flag, and converts that source's entities to domain models. Two behavior subjects
 * hold the latest type and flag; the init block feeds the type from the player and clears the flag
 * on every change. getQueueSource combines both into the matching source, which browsePlayQueue
 * follows live while the one-shot calls use the first source available. Track moves, removals and
 * errors go straight to the player.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource.Companion.AIRABLE_QUEUE_TYPES
import de.talnedex.musicnavigator.data.browse.queue.BrowseQueueSource
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource
import de.talnedex.musicnavigator.data.mapper.BrowseListMapper
import de.talnedex.musicnavigator.data.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.data.mapper.BrowseSelectionMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.domain.model.BrowseList
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.BrowseSelection
import de.talnedex.musicnavigator.domain.model.ContextAction
import de.talnedex.musicnavigator.domain.model.ContextActionReply
import de.talnedex.musicnavigator.domain.model.ContextMenu
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.QueueType.INTERNET_RADIO
import de.talnedex.musicnavigator.domain.model.QueueType.UNDEFINED
import de.talnedex.musicnavigator.domain.model.QueueType.UPNP
import de.talnedex.musicnavigator.domain.model.TrackMove
import de.talnedex.musicnavigator.domain.repository.BrowseQueueRepository
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

abstract class BaseBrowseQueueRepository(
    private val player : LocalPlayer,
    private val deviceQueueBrowseSource: DeviceQueueBrowseSource,
    private val airableQueueBrowseSource: AirableQueueBrowseSource,
    private val upnpQueueBrowseSource: UpnpQueueBrowseSource
) : BrowseQueueRepository
{
    // Created without a value, so source lookups wait until the player reports a queue type.
    private val queueTypeSubject = BehaviorSubject.create<QueueType>()
    private val queueFavoriteSubject = BehaviorSubject.createDefault<Boolean>(false)

    init {
        // The flag is cleared before the type is published, so the last combined pair for a new
        // type always carries favorite false.
        player.getQueueType().subscribe {
            println("BrowseQueueRepository: getQueueType = $it")
            queueFavoriteSubject.onNext(false)
            queueTypeSubject.onNext(it)
        }
    }

    override fun setFavorite(isFavorite: Boolean) : Completable {
        // Waits for a queue type, then runs player calls only for INTERNET_RADIO; other types
        // yield an empty Maybe, so the chain still completes and the flag is set anyway. Example:
        // UPNP with isFavorite true makes no player calls, sets the flag, and mapToQueueSource
        // still returns the UPNP source.
        return queueTypeSubject.firstOrError()
            .filter { it == INTERNET_RADIO }
            .flatMapCompletable {
                when (isFavorite) {
                    // The queue is deactivated and a 0, 0 size stored before the flag changes,
                    // which then switches INTERNET_RADIO to the device source.
                    true -> player.setQueueActive(false)
                        .andThen(player.saveQueueSize(0, 0, INTERNET_RADIO))
                    false -> Completable.complete()
                }
            }.andThen(Completable.fromAction {
                queueFavoriteSubject.onNext(isFavorite)
            })
    }

    override fun getFavorite() : Flowable<Boolean> {
        // LATEST keeps only the newest value when a subscriber falls behind.
        return queueFavoriteSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun browsePlayQueue(): Flowable<BrowseList> {
        return getQueueSource()
            .doOnNext { println("deviceBrowseSource: queueSource = ${it::class.java.simpleName}") }
            .switchMap {
                it.getQueueList()
            }
            .map { BrowseListMapper.mapFromEntity(it) }
            .doOnNext { println("deviceBrowseSource: queueList = $it") }
    }

    override fun getBrowseRows(list : BrowseList, from: Int, to: Int): Single<List<BrowseRow>> {
       return getQueueSource()
           .flatMapSingle {
               it.getRows(BrowseListMapper.mapToEntity(list), from, to)
           }.map { browseRowEntities ->
                browseRowEntities.map {
                    BrowseRowMapper.mapFromEntity(it)
                }
            }
            .first(emptyList())
    }

    override fun getContextMenu(row : BrowseRow) : Single<ContextMenu> {
        return getQueueSource()
            .flatMapSingle { it.getContextMenu(BrowseRowMapper.mapToEntity(row)) }
            .map { ContextMenuMapper.mapFromEntity(it) }
            .firstOrError()
    }

    override fun invokeContextAction(action : ContextAction) : Single<ContextActionReply> {
        return getQueueSource()
            .firstElement()
            .flatMapSingle { it.invokeContextAction(ContextMenuMapper.mapToActionEntity(action)) }
            .map { ContextMenuMapper.mapFromActionReply(it) }
    }

    override fun selectRow(selection: BrowseSelection) : Completable {
        return getQueueSource()
            .firstElement()
            .flatMapCompletable { it.selectRow(BrowseSelectionMapper.mapToEntity(selection)) }
    }

    override fun navigateBack(rootRow: BrowseRow): Completable {
       // A no-op for the queue, which has no levels to go back through.
       return Completable.complete()
    }


    override fun getErrors() : Flowable<Throwable> {
        return player.getErrors()
    }

    override fun moveTrack(move : TrackMove) : Completable {
        return player.moveTrack(move)
    }

    override fun removeTrack(positions : List<Int>) : Completable {
        return player.removeTracks(positions)
    }

    private fun getQueueSource() : Flowable<BrowseQueueSource> {
        // UNDEFINED types are filtered out, so nothing emits until the player reports a defined
        // type.
        return Flowable.combineLatest(
            queueTypeSubject.toFlowable(BackpressureStrategy.LATEST).filter { it != UNDEFINED },
            queueFavoriteSubject.toFlowable(BackpressureStrategy.LATEST),
            BiFunction<QueueType, Boolean, Pair<QueueType, Boolean>> { queueType, favorites -> Pair(queueType, favorites) })
            .flatMap {
                Flowable.just(mapToQueueSource(it.first, it.second))
            }
            .distinctUntilChanged()
    }

    // INTERNET_RADIO is checked before AIRABLE_QUEUE_TYPES, so the favorite flag decides its
    // source even if that set also contains it; an unknown type throws, and the exception reaches
    // subscribers as an error.
    protected open fun mapToQueueSource(queueType : QueueType, favorite: Boolean) : BrowseQueueSource {
        return when {
            queueType == UPNP -> upnpQueueBrowseSource
            queueType == INTERNET_RADIO -> when (favorite) {
                true -> deviceQueueBrowseSource
                false -> airableQueueBrowseSource
            }
            queueType in AIRABLE_QUEUE_TYPES -> airableQueueBrowseSource
            queueType == QueueType.DEVICE -> deviceQueueBrowseSource
            else -> throw IllegalArgumentException("Unknown QueueType $queueType")
        }
    }
}

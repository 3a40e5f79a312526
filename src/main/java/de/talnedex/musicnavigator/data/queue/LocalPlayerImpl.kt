/*
 * Implements LocalPlayer by delegating queue state to a QueueRepository and playback to a
 * LocalPlaybackManager. Most calls pass straight to the queue. Commands that change the track
 * order or the current track first update the queue, then either push the resulting
 * NextTrackChange or step the playback manager, so the queue is updated before playback acts on
 * it. The constructor subscribes to the active play source, so the manager's source id and the
 * queue's media type follow source changes.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.queue.NextTrackChange
import de.talnedex.musicnavigator.data.queue.local_queue.LocalPlaybackManager
import de.talnedex.musicnavigator.data.repository.QueueRepository
import de.talnedex.musicnavigator.domain.model.BrowseRow
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.ProgramSkip
import de.talnedex.musicnavigator.domain.model.QueueAdditionType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.TrackMove
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import javax.inject.Inject

class LocalPlayerImpl @Inject constructor(sourceRepository: SourceRepository, private val queue: QueueRepository,
                                          private val playbackManager: LocalPlaybackManager) : LocalPlayer {

    init {
        println("LocalPlayer: init")
        // Each emitted active source is mapped to its entity form. Its id goes to the playback
        // manager, and its media type name is matched to the MediaType constant of the same name,
        // which throws if no such constant exists.
        sourceRepository.getActivePlaySource().map {
            return@map PlaySourceMapper.mapToEntity(it)
        }.subscribe {
            playbackManager.sourceId = it.id
            queue.setQueueType(MediaType.valueOf(it.mediaType.name))
        }
    }


    override fun getQueueActive(): Flowable<Boolean> {
        return queue.getQueueActive()
    }

    override fun getQueueType(): Flowable<QueueType> {
        return queue.getQueueType()
    }

    override fun setQueueType(queueType: QueueType): Completable {
        return Completable.fromAction {
            // Three queue types need explicit mapping, and any other is matched by enum name. A
            // QueueType with no MediaType constant of that name makes MediaType.valueOf throw,
            // which fails the Completable when it is subscribed.
            val mediaType = when (queueType) {
                QueueType.UPNP -> MediaType.NETWORK
                QueueType.USB -> MediaType.USB_MEDIA
                QueueType.DEEZER_PROGRAM -> MediaType.DEEZER
                else -> MediaType.valueOf(queueType.name)
            }
            queue.setQueueType(mediaType)
        }
    }

    override fun saveQueueSize(size: Int, firstRowIndex: Int, queueType: QueueType): Completable {
        return queue.saveQueueSize(size, firstRowIndex, queueType)
    }

    override fun saveQueue(queueRows: List<BrowseRow>, queueType: QueueType): Completable {
        return queue.saveQueue(queueRows, queueType)
    }

    override fun addQueueRows(rows: List<BrowseRow>, position: Int, queueType: QueueType?): Completable {
        // When the repository reports true, a NextTrackChange for index 0 with false is pushed to
        // the playback manager. Otherwise the call just completes.
        return queue.addQueueRows(rows, position, queueType).flatMapCompletable { newZero ->
            if(newZero) {
                playbackManager.nextTrackChangedSubject.onNext(NextTrackChange(0, false))
            }
            Completable.complete()
        }
    }

    override fun getAddPosition(additionType: QueueAdditionType, queueType: QueueType?): Single<Int> {
        return queue.getAddPosition(additionType, queueType)
    }

    override fun saveSkips(skips: ProgramSkip): Completable {
        return queue.saveSkips(skips)
    }

    override fun clearQueue(): Completable {
        return queue.clearQueue()
    }

    override fun getQueueReady(): Flowable<Boolean> {
        return queue.getQueueReady()
    }

    override fun getQueueSize(): Flowable<Int> {
        return queue.getQueueSize()
    }

    override fun getQueueDuration(): Flowable<Long> {
        return queue.getQueueDuration()
    }

    override fun getQueueRows(from: Int, to: Int): Single<List<BrowseRow>> {
        return queue.getQueueRows(from, to)
    }

    override fun getCurrentTrack(): Flowable<Int> {
        return queue.getCurrentTrack()
    }

    override fun startFromRow(row: BrowseRow): Completable {
        // Defer makes queue.startFromRow run at each subscription, and playback starts only after
        // the queue update completes.
        return Completable.defer {
            queue.startFromRow(row).andThen(playbackManager.startPlayback())
        }
    }

    override fun startFromTrack(position: Int): Completable {
        // Unlike startFromRow, queue.startFromTrack is called when this method runs, not when the
        // result is subscribed. Playback still starts only after it completes.
        return queue.startFromTrack(position).andThen(
            playbackManager.startPlayback()
        )
    }

    override fun getCurrentRow(): Flowable<BrowseRow> {
       return queue.getCurrentRow()
    }
    override fun setQueueActive(state: Boolean): Completable {
        return queue.setQueueActive(state)
    }

    override fun resetQueueActive(): Completable {
        return playbackManager.resetQueueActive();
    }

    override fun invokeControlAction(action: PlayControl): Completable {
        println("QueueRepo: invokeControlAction: $action")
        // The when expression must cover every PlayControl. EJECT, FAVORITE and both 15-second
        // seeks complete without doing anything.
        return when(action) {
            PlayControl.EJECT -> Completable.complete()
            PlayControl.FAVORITE -> Completable.complete()
            // The manager moves only if the queue reports true. On false, nothing happens to
            // playback, and PREV follows the same rule.
            PlayControl.NEXT -> queue.skipToNext().flatMapCompletable {
                if(it) {
                    playbackManager.toNextTrack()
                } else {
                    Completable.complete()
                }
            }
            PlayControl.PREV -> queue.skipToPrev().flatMapCompletable {
                if(it) {
                    playbackManager.toPrevTrack()
                } else {
                    Completable.complete()
                }
            }

            PlayControl.PLAY -> playbackManager.togglePlayPause()
            PlayControl.REPEAT -> playbackManager.toggleRepeat()
            PlayControl.SHUFFLE -> playbackManager.toggleShuffle()
            PlayControl.SEEK15BACK -> Completable.complete()
            PlayControl.SEEK15FORVARD -> Completable.complete()
            PlayControl.STOP -> playbackManager.stopPlayback()
        }
    }

    override fun moveToNext(path: String): Completable {
        // Unlike NEXT, this advances the manager whatever value the queue emits.
        return queue.moveToNext(path).flatMapCompletable {
            playbackManager.toNextTrack()
        }
    }

    override fun getQueueRepeatState(): Flowable<MediaRepeat> {
        return queue.getQueueRepeatState()
    }

    override fun setQueueRepeatState(repeat: MediaRepeat): Completable {
        // The NextTrackChange returned by the queue is forwarded to the manager before the value
        // is dropped, so subscribers see only completion or an error.
        return queue.setQueueRepeatState(repeat).doOnSuccess {
            playbackManager.nextTrackChangedSubject.onNext(it)
        }.ignoreElement()

    }

    override fun setQueueBusyState(busy: Boolean): Completable {
        return Completable.fromAction {
            // The busy flag is published only when the Completable is subscribed, not when this
            // method is called.
            playbackManager.busySubject.onNext(busy)
        }
    }

    override fun getQueueBusyState(): Flowable<Boolean> {
        // Busy and stopped states come from manager subjects, and LATEST keeps only the newest
        // flag for a slow subscriber.
        return playbackManager.busySubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getQueueStoppedState(): Flowable<Boolean> {
        return playbackManager.stoppedState.toFlowable(BackpressureStrategy.LATEST);
    }

    override fun skipsAvailable(): Flowable<Boolean> {
        return queue.skipsAvailable();
    }

    override fun getErrors(): Flowable<Throwable> {
        return queue.getErrors();
    }

    override fun postError(error: Throwable): Completable {
        return Completable.fromAction {
            queue.onError(error)
        }
    }

    override fun getCurrentStreamInfo(): Flowable<String> {
        return playbackManager.currentStreamInfo
    }

    override fun moveTrack(move: TrackMove): Completable {
        // Like the repeat change, moves and removals forward the queue's NextTrackChange to the
        // manager before completing.
        return queue.moveTrack(move).doOnSuccess {
            playbackManager.nextTrackChangedSubject.onNext(it)
        }.ignoreElement()
    }

    override fun removeTracks(positions: List<Int>): Completable {
        return queue.removeTracks(positions).doOnSuccess {
            playbackManager.nextTrackChangedSubject.onNext(it)
        }.ignoreElement();
    }

    override fun getNewQueueEvent(): Flowable<Int> {
        return queue.getNewQueueEvent()
    }
}

/*
 * Keeps one PlaybackSource per play source id, plus separate local-queue sources and a single
 * program source, all built through the factory as the repository's source list arrives. The
 * active PlaySource flows through a BehaviorSubject, and getPlaySource maps it to a remote, local
 * or program instance based on media type, queue size and queue type. Nothing is subscribed until
 * reset runs: it disposes the old subscriptions, empties the maps, completes the old subject and
 * subscribes again. Streams taken from getPlaySource or getStationSelect before a reset complete
 * with the old subject.
 */
package de.talnedex.musicnavigator.data.play

import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.data.play.factory.PlaybackSourceFactory
import de.talnedex.musicnavigator.data.play.main.DefaultPlaybackSource
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class PlaybackSourceProvider @Inject constructor(
    internal val sourceRepository: SourceRepository,
    private val playbackSourceFactory: PlaybackSourceFactory,
    internal val player: LocalPlayer,
    private val tunnel: MicrocontrollerTunnel,
    internal val localQueuePlaybackSources: List<MediaType>
) {
    /**
     * Set at most once per reset, from the first DEEZER source seen, and chosen only when the
     * queue type is DEEZER_PROGRAM.
     */
    internal var programSource: PlaybackSource? = null
    /**
     * A var because clear swaps in a fresh subject; it replays the latest active source to late
     * subscribers.
     */
    internal var sourceSubject =  BehaviorSubject.create<PlaySource>()
    internal val sourcesMap = HashMap<Int, PlaybackSource>()
    /**
     * Filled only for media types in localQueuePlaybackSources, once per id; unlike sourcesMap, it
     * is not rebuilt when a source's name or icon changes.
     */
    internal val localSourcesMap = HashMap<Int, PlaybackSource>()
    internal var subscription =  CompositeDisposable()


    /**
     * Both repository subscriptions start only when the returned Completable is subscribed. They
     * go into the current composite, so clear can dispose them.
     */
    private fun subscribeToSources(): Completable {
        return Completable.fromAction {
            subscription.add(
                sourceRepository.getAllPlaySources().subscribe { list ->
                    for (source in list) {
                        // True only the first time an id appears after a reset; for a list with
                        // ids [1, 2] where 1 is already mapped, only 2 counts as created.
                        val created = !sourcesMap.containsKey(source.id)
                        if (created) {
                            createPlaybackSource(source).also { sourcesMap[source.id] = it  }
                        } else if (isSourceChanged(source)){
                            createPlaybackSource(source).also { sourcesMap[source.id] = it }
                            // Re-emitting the active source makes getPlaySource look up the
                            // rebuilt instance, which distinctUntilChanged then passes as a new
                            // value.
                            if (sourceSubject.value?.id == source.id) {
                                sourceSubject.onNext(source)
                            }
                        }
                        if ((!localSourcesMap.containsKey(source.id)) && localQueuePlaybackSources.contains(source.mediaType)) {
                            createLocalPlaybackSource(source).also { localSourcesMap[source.id] = it }
                        }
                        if (programSource==null && source.mediaType == MediaType.DEEZER) {
                            createProgramPlaybackSource(source).also { programSource = it }
                        }
                        // Re-emits a current source first seen here only after its local and
                        // program entries exist, so getPlaySource drops the placeholder.
                        if (created && sourceSubject.value?.id == source.id) {
                            sourceSubject.onNext(source)
                        }
                    }
                }
            )
            subscription.add(
                sourceRepository.getActivePlaySource().subscribe { source ->
                    println("PlaybackSourceProvider: activeSourceChange: trackTime source = $source")
                    // Each active-source emission is forwarded, even a repeat; getPlaySource drops
                    // results that map to the same instance.
                    sourceSubject.onNext(source)
                }
            )
        }
    }

    /**
     * Also returns true when the id has no entry or the entry's source is null; false only when
     * name and customIcon both match.
     */
    internal fun isSourceChanged(newSource: PlaySource) : Boolean {
        val source = sourcesMap.get(newSource.id)
        if (source != null)  {
            source.source?.let {
                if ((it.name == newSource.name) && (it.customIcon == newSource.customIcon) ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * clear completes before subscribeToSources is called, so the new subscriptions land in the
     * fresh composite and emit into the fresh subject.
     */
    fun reset(): Completable {
        return Completable.fromAction{ println("PlaybackSourceProvider: reset") }
                .andThen(clear().andThen(Completable.defer{subscribeToSources()} ))
    }

    private fun clear() : Completable {
        return Completable.fromAction{
            println("PlaybackSourceProvider: clear subscription.size = ${subscription.size()}")
            // A disposed CompositeDisposable disposes anything added to it later, so a new one
            // must replace it.
            subscription.dispose()
            subscription = CompositeDisposable()
            sourcesMap.clear()
            localSourcesMap.clear()
            programSource = null
            // Completing the old subject ends every stream built on it before it is replaced.
            sourceSubject.onComplete()
            sourceSubject =  BehaviorSubject.create()
        }
    }

    /**
     * For a local-queue media type, a queue size of 0 gives the remote entry and a size of 3 gives
     * the local or program entry. DefaultPlaybackSource covers ids whose entries do not exist yet.
     */
    fun getPlaySource(): Flowable<PlaybackSource> =
        sourceSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { source ->
                    if (localQueuePlaybackSources.contains(source.mediaType)) {
                        return@switchMap player.getQueueSize()
                                .switchMap { size ->
                                    if (size > 0) {
                                        return@switchMap getLocalPlaybackSource(source)
                                    } else { //show remote play source when media queue empty!
                                        return@switchMap Flowable.just(sourcesMap[source.id] ?: DefaultPlaybackSource(source))
                                    }
                                }
                    } else {
                        return@switchMap Flowable.just(sourcesMap[source.id] ?: DefaultPlaybackSource(source))
                    }
                }
                .distinctUntilChanged()

    /**
     * Only radio media types reach the tunnel, and switchMap drops the station stream of the
     * previously active radio source.
     */
    fun getStationSelect(): Flowable<StationSelectionEntity> {
        return  sourceSubject
                .filter { RADIO_SOURCES.contains(it.mediaType) }
                .switchMap { tunnel.getStationSelectionForSource(it.id) }
            .toFlowable(BackpressureStrategy.LATEST)
    }



    /**
     * Re-evaluated on each queue-type emission, so switching into or out of DEEZER_PROGRAM swaps
     * between programSource and the local entry.
     */
    private fun getLocalPlaybackSource(source: PlaySource): Flowable<PlaybackSource> {
        return player.getQueueType().switchMap { queueType ->
            println("PlaybackSourceProvider QueueRepo: getQueueType = $queueType")
            return@switchMap if (queueType == QueueType.DEEZER_PROGRAM) {
                Flowable.just(programSource ?: DefaultPlaybackSource(source))
            } else {
                Flowable.just(localSourcesMap[source.id] ?: DefaultPlaybackSource(source))
            }
        }
    }

    private fun createPlaybackSource(source :PlaySource) : PlaybackSource {
        println("PlaybackSourceProvider: create source: $source")
        return playbackSourceFactory.createPlaybackSource(source)
    }

    private fun createLocalPlaybackSource(source :PlaySource) : PlaybackSource {
        println("PlaybackSourceProvider: create local source: $source")
        return playbackSourceFactory.createLocalPlaybackSource(source)
    }

    private fun createProgramPlaybackSource(source :PlaySource) : PlaybackSource {
        println("PlaybackSourceProvider: create program source: $source")
        return playbackSourceFactory.createProgramPlaybackSource(source)
    }


    /**
     * Media types for which getStationSelect asks the tunnel for a station selection.
     */
    private companion object {
        val RADIO_SOURCES =
                listOf(
                        MediaType.FM_RADIO,
                        MediaType.DAB_RADIO,
                        MediaType.FMHD_RADIO,
                )
    }
}

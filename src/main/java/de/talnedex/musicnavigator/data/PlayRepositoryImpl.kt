/*
 * Exposes playback information and controls for whichever playback source is current, forwarding
 * every query to that source. A BehaviorSubject holds the current source, and each getter
 * switchMaps onto it, so subscribers move to the new source's streams and drop the old ones when
 * the source changes. On construction it watches for device changes. For each new device it swaps
 * in a DefaultPlaybackSource, resets the provider and, once the reset completes, resubscribes to
 * the provider's source stream. That stream feeds the subject and turns the player controls off
 * when playback moves from a local to an external source.
 */
package de.talnedex.musicnavigator.data

import de.talnedex.musicnavigator.data.mapper.StationSelectMapper
import de.talnedex.musicnavigator.data.play.PlaybackSourceProvider
import de.talnedex.musicnavigator.data.play.main.DefaultPlaybackSource
import de.talnedex.musicnavigator.data.repository.PlaybackSource
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.model.StationSelection
import de.talnedex.musicnavigator.domain.model.play.PlayControl
import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.domain.model.play.PlayMetadata
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.PlayRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PlayRepositoryImpl @Inject constructor(
        deviceRepository: DeviceRepository,
        private val playbackSourceProvider: PlaybackSourceProvider
    ) : PlayRepository {
    
    // Whether the player controls are active; reset to false when playback moves from a local to an external source.
    private val playerControlsService: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * With LATEST backpressure, a slow subscriber skips intermediate values and receives only the
     * newest flag.
     */
    override val isPlayerControlsActive: Flowable<Boolean>
        get() = playerControlsService.toFlowable(BackpressureStrategy.LATEST)

    /**
     * The flag changes only when the returned Completable is subscribed; calling the method alone
     * emits nothing.
     */
    override fun setPlayerControlsActive(value: Boolean): Completable {
        return Completable.fromAction {
            playerControlsService.onNext(value)
        }
    }


    /**
     * Created without a default, so every getter emits nothing until the first source arrives, and
     * the one-shot commands wait for it.
     */
    private val playbackSourceSubject = BehaviorSubject.create<PlaybackSource>()
    /**
     * Disposed and replaced on each resubscribe, so only the most recent provider stream keeps
     * feeding the subject.
     */
    private var subscription: Disposable? = null
    /**
     * The filter below compares against this, so a repeated emission of the same device uuid
     * triggers no reset.
     */
    private var currentDevice: PlayerDevice? = null
    init {
        deviceRepository.getCurrentDevice()
            .filter { it.uuid != currentDevice?.uuid }
            .flatMapCompletable { device ->
                currentDevice = device
                // No source is held yet for the first device, so no placeholder is pushed then.
                if( playbackSourceSubject.hasValue() ) {
                    println("PlayRepository: set default playback source")
                    // The placeholder keeps the old source's `source` value, so observers see the
                    // same source name while the provider resets.
                    playbackSourceSubject.onNext(DefaultPlaybackSource(playbackSourceSubject.value!!.source))
                }
                // Resubscribing only after the reset completes keeps the new provider stream from
                // starting before the provider has been reset.
                playbackSourceProvider.reset()
                    .doOnComplete { resubscribe() }
            }
            .subscribe()
    }

    private fun resubscribe() {
        println("PlayRepository: resubscribe...")
        subscription?.dispose()
        // The map runs before the doOnNext below, so it reads the still-held source as "previous"
        // before the new one replaces it.
        subscription = playbackSourceProvider.getPlaySource()
            .map<Pair<PlaybackSource?, PlaybackSource>> { newSource ->
                val previousSource = playbackSourceSubject.value
                println("PlayRepository: QueueRepo: source change previous = (${previousSource?.javaClass?.simpleName}, " +
                        "${previousSource?.source?.name}, local = ${previousSource?.isLocal()}), new = (${newSource?.javaClass?.simpleName}, " +
                        "${newSource?.source?.name}, local = ${newSource?.isLocal()})")
                Pair(previousSource, newSource)
            }
            .doOnNext { playbackSourceSubject.onNext(it.second) }
            .publish { shared -> shared.buffer(shared.debounce(300, TimeUnit.MILLISECONDS)) }
            .doOnNext { pairs ->
                val previousSource = pairs.firstOrNull()?.first
                // An empty buffer has no last pair and is skipped.
                val newSource = pairs.lastOrNull()?.second ?: return@doOnNext
                // Previous is null only for a pair whose source arrived while the subject was
                // still empty; the controls flag is then left unchanged.
                if( previousSource != null ) {
                    // Example: while local L is held, external E and then local L2 arrive 100 ms
                    // apart. The buffer holds (L,E),(E,L2), so previous is L and new is L2. Both
                    // are local, so the controls stay active.
                    if (previousSource.isLocal() && !newSource.isLocal()) {
                        // local playback stopped
                        println("PlayRepository: source change from local to external")
                        // A burst arriving within 300 ms is checked as one change, from the source
                        // before its first pair to the source of its last pair.
                        playerControlsService.onNext(false)
                    }
                }
            }
            .subscribe()
    }

    /**
     * switchMap drops the old source's info stream as soon as a new source is held, so no stale
     * info follows a switch.
     */
    override fun getPlayInfo(): Flowable<PlayInfo?> {
        return playbackSourceSubject.toFlowable(BackpressureStrategy.LATEST)
            .doOnNext { source ->
                println("PlaybackSourceProvider: source = ${source.javaClass.simpleName}, ${source.source.name}")
            }
            .switchMap(PlaybackSource::getPlayInfo)
    }

    /**
     * The log sits after switchMap, so it records states from whichever source is current.
     */
    override fun getPlayState(): Flowable<PlayState> {
        return playbackSourceSubject.toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getPlayState)
            .doOnNext { state ->
                println("PlayRepository: getPlayState: $state")
            }
    }

    override fun getMetadata(): Flowable<PlayMetadata> {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getMetadata)
    }

    override fun getAvailableControls(): Flowable<List<PlayControl>> {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getAvailableControls)
    }

    override fun getTrackTime(): Flowable<TrackTime> {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getTrackTime)
    }

    override fun getCurrentPlayQueueIndex(): Flowable<Int> {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getCurrentPlayQueueIndex)
    }

    override fun getQueueDuration(): Flowable<Long> {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getQueueDuration)
    }

    override fun getStoppedState(): Flowable<Boolean> {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMap(PlaybackSource::getStoppedState)
    }

    /**
     * firstElement takes the source held at subscription time and then completes, so a later
     * source switch does not resend the action.
     */
    override fun invokeControlAction(control: PlayControl): Completable {
        return playbackSourceSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .firstElement()
            .flatMapCompletable { repo ->
                println("PlayRepo: InvokeControl: repo = ${repo?.javaClass?.simpleName}, control = $control")
                repo.invokeControlAction(control)
            }
    }

    /**
     * If no source is held yet, the seek waits until one arrives.
     */
    override fun seekToTime(time: Int): Completable {
        return playbackSourceSubject.toFlowable(BackpressureStrategy.LATEST)
            .firstElement()
            .flatMapCompletable { repo ->
                repo.seekToTime(time)
            }
    }

    /**
     * Unlike the other getters, this one reads straight from the provider and bypasses the
     * current-source subject.
     */
    override fun getStationSelect(): Flowable<StationSelection> {
        return playbackSourceProvider
            .getStationSelect()
            .map(StationSelectMapper::mapFromEntity)
    }
}

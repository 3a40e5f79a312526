/*
 * Sends the track at a queue position to the microcontroller tunnel, choosing a stream source from
 * the queue type. For the first track of a queue, it first switches the device's active play
 * source if the media type differs. The init block subscribes to the repository's active play
 * source and keeps the latest value in currentPlaySource, which checkPlaySource reads. Airable
 * rows are resolved through the resource manager into a redirect URL before sending, and radio
 * rows take a second lookup. Stream descriptions go to a BehaviorSubject that streamInfo()
 * exposes.
 */
package de.talnedex.musicnavigator.data.queue.local_queue

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableRedirectEntity
import de.talnedex.musicnavigator.data.model.tunnel.CarusoStreamSource
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.sources.CarusoSourceRepositoryImpl
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.play.EmptyStreamUrlException

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class CarusoTrackSender @Inject constructor(
    private var sourceRepository: CarusoSourceRepositoryImpl,
    private val tunnel: CarusoMicrocontrollerTunnel,
    private val airableResourceManager: AirableResourceManager

) : TrackInfoSender {

    /**
     * Set only when the active play source subscription emits, so a first-track send before that
     * emission fails with UninitializedPropertyAccessException.
     */
    private lateinit var currentPlaySource: PlaySourceEntity
    private var disposable: Disposable

    /**
     * Starts with an empty string so every new subscriber of streamInfo() gets a value at once,
     * then only the most recent one.
     */
    private val streamInfo = BehaviorSubject.createDefault("")

    init {
        // Subscribes at construction time; each emission replaces currentPlaySource, so
        // checkPlaySource compares against the newest source.
        disposable = sourceRepository
            .getActivePlaySource()
            .map { PlaySourceMapper.mapToEntity(it)}
            .subscribe {
                println("CarusoTrackSender: playSource = $it")
                currentPlaySource = it
            }
    }

    /**
     * Maps the queue type to a stream source, runs the source check, then passes that same source
     * on to the chosen send path.
     */
    override fun sendAirableTrackInfo(
        sourceId: Int,
        row: BrowseRowEntity,
        index: Int,
        queueType: QueueType
    ): Completable =
        getStreamSource(queueType)
            .flatMap { checkPlaySource(index, it).andThen(Single.just(it)) }
            .flatMapCompletable {
                // Radio path is taken when the source is RADIO or the row has no streamInfo. For
                // example, a DEEZER row with null streamInfo goes to sendAirableRadio.
                if (it != CarusoStreamSource.RADIO && row.streamInfo != null) {
                    sendAirable(sourceId, row, index, it, queueType)
                } else
                    sendAirableRadio(sourceId, row, index, it)
            }

    /**
     * UPnP rows skip Airable resolution and send the row's own link directly after the same source
     * check.
     */
    override fun sendUpnpTrackInfo(
        sourceId: Int,
        row: BrowseRowEntity,
        index: Int,
        queueType: QueueType
    ): Completable =
        getStreamSource(queueType)
            .flatMap { checkPlaySource(index, it).andThen(Single.just(it)) }
            .flatMapCompletable { sendUpnp(sourceId, row, index, it) }

    /**
     * LATEST keeps only the newest description for a slow consumer.
     */
    override fun streamInfo(): Flowable<String> =
        streamInfo.toFlowable(BackpressureStrategy.LATEST)

    override fun isSourceSwitching() =
        sourceRepository.isSourceSwitching().toFlowable(BackpressureStrategy.LATEST)

    // Only the first track of a queue may switch the active play source.
    private fun checkPlaySource(index: Int, streamSource: CarusoStreamSource): Completable =
        if(index == 0) {
            // Compares media types only. True means the track needs a different play source.
            Single.just(currentPlaySource.mediaType != streamSource.mediaType)
                .flatMapCompletable {
                    println("CarusoTrackSender: selectPlaySource: stream=(${streamSource}), play=(${currentPlaySource.id}, ${currentPlaySource.mediaType}), setSource = $it")
                    if (it)
                        // Converts by enum name, so a stream media type with no same-named
                        // MediaType constant makes valueOf throw.
                        sourceRepository.switchActivePlaySource(
                            MediaType.valueOf(streamSource.mediaType.name),
                            SOURCE_SWITCH_DELAY
                        ).doFinally {
                            // doFinally runs on completion, error or disposal, so the switching
                            // flag is cleared in each case. Its result is not awaited.
                            sourceRepository.setSourceSwitchDone().subscribe()
                        }
                    else
                        Completable.complete()
                }
        } else {
            // Later tracks never trigger a switch, even if their media type differs.
            Completable.complete()
        }

    private fun getStreamSource(queueType: QueueType): Single<CarusoStreamSource> {
        // fromCallable turns an unmapped queue type into an error of the Single instead of an
        // exception at call time.
        return Single.fromCallable {
            println("CarusoTrackSender: getStreamSource: queue = $queueType]")
            when (queueType) {
                QueueType.UPNP -> CarusoStreamSource.UPNP
                QueueType.INTERNET_RADIO -> CarusoStreamSource.RADIO
                QueueType.PODCASTS -> CarusoStreamSource.PODCAST
                QueueType.TIDAL -> CarusoStreamSource.TIDAL
                QueueType.QOBUZ -> CarusoStreamSource.QOBUZ
                // Both Deezer queue types share one source and differ only in controlsFlag inside
                // sendAirable.
                QueueType.DEEZER, QueueType.DEEZER_PROGRAM -> CarusoStreamSource.DEEZER
                else -> throw IllegalArgumentException("CarusoTrackSender: Unknown stream source for queue: $queueType")
            }
        }
    }

    /**
     * contentFormat and link must be non-null or the call throws NullPointerException. Missing
     * artist, album or cover become empty strings.
     */
    private fun sendUpnp(
        sourceId: Int,
        row: BrowseRowEntity,
        index: Int,
        source: CarusoStreamSource
    ) =
        tunnel.sendTrackInfo(
            sourceId = sourceId,
            index = index,
            mimeType = row.contentFormat!!,
            url = row.link!!,
            title = row.name,
            artist = row.detail1 ?: "",
            album = row.detail2 ?: "",
            coverArt = row.albumArtUrlMedium ?: "",
            streamSource = source,
            controlsFlag = REGULAR_CONTROLS
        )

    /**
     * Resolves row.link into a redirect. A result of any other type fails the Completable with
     * ClassCastException.
     */
    private fun sendAirable(
        sourceId: Int,
        row: BrowseRowEntity,
        index: Int,
        source: CarusoStreamSource,
        queueType: QueueType
    ): Completable =
        airableResourceManager.getResource(row.link!!)
            .doOnSuccess { println("TrackInfoSender/sendAirable: AirableStreamLink: $it")}
            .map { it as AirableRedirectEntity }
            .flatMapCompletable {
                // An empty redirect URL fails with EmptyStreamUrlException and nothing is sent.
                if (it.url.isEmpty())
                    Completable.error(EmptyStreamUrlException())
                else {
                    // Publishes only when the redirect carries stream info; otherwise subscribers
                    // keep the previous value.
                    it.streamInfo?.let {
                        streamInfo.onNext(it)
                    }

                    // DEEZER_PROGRAM queues send PROGRAM_CONTROLS; every other queue sends
                    // REGULAR_CONTROLS.
                    tunnel.sendTrackInfo(
                        sourceId = sourceId,
                        index = index,
                        mimeType = row.contentFormat!!,
                        url = it.url,
                        title = row.name,
                        artist = row.detail1 ?: "",
                        album = row.detail2 ?: "",
                        coverArt = row.albumArtUrlMedium ?: "",
                        streamSource = source,
                        controlsFlag = if(queueType == QueueType.DEEZER_PROGRAM)
                            PROGRAM_CONTROLS
                        else
                            REGULAR_CONTROLS
                    )
                }
            }

    /**
     * Needs two lookups: row.link yields a radio entity, and that entity's streamUrl yields the
     * redirect with the playable URL.
     */
    private fun sendAirableRadio(
        sourceId: Int,
        row: BrowseRowEntity,
        index: Int,
        source: CarusoStreamSource
    ): Completable =
        airableResourceManager.getResource(row.link!!)
            .doOnSuccess { println("TrackInfoSender/sendAirableRadio: AirableRadio: $it")}
            .map { it as AirableBrowseRowEntity }
            .flatMapCompletable { radio ->
                println("TrackInfoSender: radio stream name = ${radio.streamName}")
                // Publishes the station name before the stream lookup, so it stays published even
                // if that lookup fails. A null name becomes an empty string.
                streamInfo.onNext(radio.streamName ?: "")
                // streamUrl must be non-null, or the stream fails with NullPointerException.
                airableResourceManager.getResource(radio.streamUrl!!)
                    .doOnSuccess { println("TrackInfoSender/sendAirableRadio: AirableStreamLink: $it")}
                    .map { it as AirableRedirectEntity }
                    .flatMapCompletable {
                        if (it.url.isEmpty())
                            Completable.error(EmptyStreamUrlException())
                        else {
                            // Title, artist, album and MIME type come from the radio entity, but
                            // the cover art comes from the original row. A null live value becomes
                            // an empty string.
                            tunnel.sendTrackInfo(
                                sourceId = sourceId,
                                index = index,
                                mimeType = radio.streamType!!,
                                url = it.url,
                                title = radio.name,
                                artist = radio.detail1 ?: "",
                                album = radio.detail2 ?: "",
                                coverArt = row.albumArtUrlMedium ?: "",
                                streamSource = source,
                                controlsFlag = CarusoTrackSender.REGULAR_CONTROLS,
                                live = it.live ?: ""
                            )
                        }
                    }
            }

    /**
     * The control strings are passed unchanged as controlsFlag. SOURCE_SWITCH_DELAY is handed to
     * switchActivePlaySource.
     */
    companion object {
        const val SOURCE_SWITCH_DELAY = 2000L
        const val REGULAR_CONTROLS = "0011"
        const val PROGRAM_CONTROLS = "0010"
    }
}

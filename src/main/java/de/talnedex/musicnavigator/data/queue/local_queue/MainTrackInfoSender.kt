/*
 * Sends a queue entry's stream URL and its MIME type and name to a microcontroller through the
 * tunnel, resolving Airable links into real stream URLs first. Both public send paths follow the
 * same steps: map the queue type to a media type, switch the active play source if the entry at
 * index 0 needs a different one, send the URL and then the MIME data with retries, and finally
 * mark the source switch as done. The active play source is cached from a repository stream that
 * is subscribed in init. When the repository reports a source switch, ignoreHash is raised. It is
 * lowered again once the tunnel's URL hash has held a value other than NO_STREAM for 2 seconds, or
 * after 10 seconds. The streamInfo and ignoreHash subjects are exposed as latest-value Flowables.
 */
package de.talnedex.musicnavigator.data.queue.local_queue

import de.talnedex.musicnavigator.data.browse.airable.AirableResourceManager
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableRedirectEntity
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.model.play.EmptyStreamUrlException
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MainTrackInfoSender @Inject constructor(
        private val sourceRepository: SourceRepository,
        private val tunnel: MicrocontrollerTunnel,
        internal val airableResourceManager: AirableResourceManager,
): TrackInfoSender {

    /**
     * Read by checkPlaySource. If it is read before the repository's first emission, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPlaySource: PlaySourceEntity
    private var disposable: Disposable
    internal var hashIgnoreDisposable: Disposable? = null
    /**
     * Each startHashIgnore call takes a new generation. Callbacks left over from an earlier window
     * compare their captured number against it, so they cannot clear a flag that a newer switch
     * has set.
     */
    private var hashIgnoreGeneration = 0
    /**
     * Starts empty. sendAirable updates it only when the redirect carries streamInfo.
     * sendAirableRadio always updates it, using the stream name or "".
     */
    internal val streamInfo = BehaviorSubject.createDefault("")
    internal val ignoreHash = BehaviorSubject.createDefault(false)

    init {
        disposable = sourceRepository.getActivePlaySource()
                .map { PlaySourceMapper.mapToEntity(it) }
                .subscribe {
                    println("MainTrackInfoSender: playSource = $it")
                    currentPlaySource = it
                }

        // Only true emissions start an ignore window. A switch that ends (false) does not touch
        // ignoreHash here.
        sourceRepository.isSourceSwitching()
                .filter { it }
                .doOnNext { startHashIgnore() }
                .subscribe()
    }

    // Ignores the URL hash until it has settled on a stream or 10 seconds have passed
    @Synchronized
    private fun startHashIgnore() {
        println("MainTrackInfoSender: startHashIgnore")
        val generation = ++hashIgnoreGeneration
        ignoreHash.onNext(true)

        // Cancels the previous window's debounce and timer, so only the newest window can end the
        // ignore period.
        hashIgnoreDisposable?.dispose()

        // Whichever branch fires first clears the flag and disposes the whole merge, which cancels
        // the other branch. For example, if a switch starts at 0 s and the hash moves to a real
        // stream at 1 s and stays there, the debounce fires at 3 s and the 10 s timer never runs.
        // If the hash keeps changing or stays NO_STREAM, the timer clears the flag at 10 s.
        hashIgnoreDisposable = Completable.merge(listOf(
                tunnel.currentUrlHash
                        .filter { it != NO_STREAM }
                        .debounce(2, TimeUnit.SECONDS)
                        .flatMapCompletable { Completable.fromAction {
                            println("MainTrackInfoSender: ignore debounce")
                            // Locks on the same monitor as startHashIgnore. This way the
                            // generation check and the reset cannot interleave with a new window
                            // starting on another thread.
                            synchronized(this@MainTrackInfoSender) {
                                if (generation == hashIgnoreGeneration) {
                                    ignoreHash.onNext(false)
                                    hashIgnoreDisposable?.dispose()
                                }
                            }
                        } },
                Completable.timer(10, TimeUnit.SECONDS)
                        .andThen(Completable.fromAction {
                            println("MainTrackInfoSender: ignoreTimer 10 sec")
                            synchronized(this@MainTrackInfoSender) {
                                if (generation == hashIgnoreGeneration) {
                                    ignoreHash.onNext(false)
                                    hashIgnoreDisposable?.dispose()
                                }
                            }
                        })))
                .subscribe()
    }

    /**
     * Rows without streamInfo are treated as radio entries, which need two resource lookups. The
     * rest resolve through a single redirect. doFinally reports the switch as done after success,
     * error or disposal alike.
     */
    override fun sendAirableTrackInfo(sourceId: Int, row: BrowseRowEntity, index: Int, queueType: QueueType): Completable {
        return getStreamSource(queueType)
                .doOnSuccess { println("MainTrackInfoSender: streamSource = $it") }
                .flatMap { checkPlaySource(index, it)
                        .andThen(Single.just(it)) }
                .doOnSuccess { println("MainTrackInfoSender: sendAirable: [$index: ${row.name}]") }
                .flatMapCompletable {
                    if (row.streamInfo == null)
                        sendAirableRadio(sourceId, row, index)
                    else
                        sendAirable(sourceId, row, index)
                }
                .doFinally { sourceRepository.setSourceSwitchDone().subscribe() }
    }

    /**
     * Same pipeline as the Airable path, but the row link is sent directly as an unencrypted URL
     * with no resolution step.
     */
    override fun sendUpnpTrackInfo(sourceId: Int, row: BrowseRowEntity, index: Int, queueType: QueueType): Completable {
        return getStreamSource(queueType)
                .flatMap { checkPlaySource(index, it)
                        .andThen(Single.just(it)) }
                .flatMapCompletable { sendUpnp(sourceId, row, index) }
                .doFinally { sourceRepository.setSourceSwitchDone().subscribe() }
    }

    /**
     * BehaviorSubject hands new subscribers the current value. LATEST drops intermediate values
     * for a slow consumer.
     */
    override fun streamInfo(): Flowable<String> {
        return streamInfo.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun isSourceSwitching(): Flowable<Boolean> {
        return ignoreHash.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Only the first entry can trigger a switch. For example, if the current source is NETWORK and
     * a TIDAL queue is sent at index 0, this calls switchActivePlaySource(TIDAL,
     * SOURCE_SWITCH_DELAY). MediaType.valueOf needs a domain constant with the same name,
     * otherwise it fails with IllegalArgumentException.
     */
    private fun checkPlaySource(index: Int, streamType: MediaTypeEntity): Completable {
        return if (index == 0) {
            Single.just(currentPlaySource.mediaType != streamType)
                    .flatMapCompletable {
                        if (it) {
                            sourceRepository.switchActivePlaySource(
                                    MediaType.valueOf(streamType.name),
                                    SOURCE_SWITCH_DELAY)
                        } else Completable.complete()
                    }
        } else {
            Completable.complete()
        }
    }

    private fun getStreamSource(queueType: QueueType): Single<MediaTypeEntity> {
        // fromCallable turns the exception for an unmapped queue type into an onError signal
        // instead of throwing at call time. DEEZER and DEEZER_PROGRAM share one media type.
        return Single.fromCallable {
            when (queueType) {
                QueueType.UPNP -> MediaTypeEntity.NETWORK
                QueueType.INTERNET_RADIO -> MediaTypeEntity.INTERNET_RADIO
                QueueType.PODCASTS -> MediaTypeEntity.PODCASTS
                QueueType.TIDAL -> MediaTypeEntity.TIDAL
                QueueType.QOBUZ -> MediaTypeEntity.QOBUZ
                QueueType.DEEZER,
                QueueType.DEEZER_PROGRAM ->
                    MediaTypeEntity.DEEZER
                QueueType.HIGHRESAUDIO -> MediaTypeEntity.HIGHRESAUDIO
                QueueType.USB -> MediaTypeEntity.USB_MEDIA
                else -> throw IllegalArgumentException("MainTrackInfoSender: Unknown stream source for queue: $queueType")
            }
        }
    }

    private fun sendUpnp(sourceId: Int, row: BrowseRowEntity, index: Int): Completable {
        // This runs inside flatMapCompletable, so a null link or contentFormat surfaces as a
        // NullPointerException error of the returned Completable.
        return send(sourceId, index, row.link!!, row.contentFormat!!, formTrackNameString(row), false)
    }

    private fun sendAirable(sourceId: Int, row: BrowseRowEntity, index: Int): Completable {
        // The resource must be an AirableRedirectEntity. Any other type fails the chain with
        // ClassCastException.
        return airableResourceManager.getResource(row.link!!)
                .doOnSuccess { println("TrackInfoSender/sendAirable: AirableStreamLink: $it") }
                .map { it as AirableRedirectEntity }
                .flatMapCompletable {
                    // An empty resolved URL fails with EmptyStreamUrlException before anything is
                    // sent to the tunnel.
                    if (it.url.isEmpty())
                        Completable.error(EmptyStreamUrlException())
                    else {
                        it.streamInfo?.also { streamInfo.onNext(it) }
                        send(sourceId, index, it.url, row.contentFormat!!, formTrackNameString(row), true)
                    }
                }
    }

    private fun sendAirableRadio(sourceId: Int, row: BrowseRowEntity, index: Int): Completable {
        // Two lookups happen here: the row link yields the radio entry, and its streamUrl yields
        // the redirect holding the playable URL. The name sent is radio.name, not the three-part
        // string from formTrackNameString.
        return airableResourceManager.getResource(row.link!!)
                .doOnSuccess { println("TrackInfoSender/sendAirableRadio: AirableRadio: $it") }
                .map { it as AirableBrowseRowEntity }
                .flatMapCompletable { radio ->
                    println("TrackInfoSender: radio stream name = ${radio.streamName}")
                    streamInfo.onNext(radio.streamName ?: "")
                    airableResourceManager.getResource(radio.streamUrl!!)
                            .doOnSuccess { println("TrackInfoSender/sendAirableRadio: AirableStreamLink: $it") }
                            .map { it as AirableRedirectEntity }
                            .flatMapCompletable {
                            if (it.url.isEmpty())
                                Completable.error(EmptyStreamUrlException())
                            else {
                                send(sourceId, index,
                                        it.url,
                                        radio.streamType!!,
                                        radio.name,
                                        true)
                            }
                        }
                    }
    }

    private fun send(sourceId: Int, index: Int, url: String, streamType: MimeTypeEntity,
                     name: String, cryptUrl: Boolean)
            : Completable {
        // The URL goes encrypted for Airable streams and plain for UPnP. The MIME data is sent
        // only after the URL send completes.
        return Single.just(cryptUrl)
                .flatMapCompletable {
                    if (it) tunnel.sendCryptTrackUrl(sourceId, index, url)
                    else tunnel.sendTrackUrl(sourceId, index, url)
                }
                .retry { count, ex ->
                    println("TrackInfoSender/send url: error: count = $count, ex = ${ex.message}")
                    // RxJava counts failures from 1, so count < 3 allows two retries, three
                    // attempts in total. A MIME failure retries only the MIME send; the URL is not
                    // sent again.
                    count < 3
                }
                .andThen(tunnel.sendTrackMime(sourceId, index, streamType, name)
                        .retry { count, ex ->
                            println("TrackInfoSender/send mime: error: count = $count, ex = ${ex.message}")
                            count < 3
                        })
                .onErrorResumeNext { Completable.error(
                        RuntimeException("Error in tunnel: ${it.javaClass.simpleName}", it)) }
    }

    private fun formTrackNameString(row: BrowseRowEntity): String {
        // The result always has three fields joined by the U+001D group separator, with a null
        // detail written as empty. For example, "Song", null, "Album" becomes Song␝␝Album.
        return "${row.name}\u001D${row.detail1 ?: ""}\u001D${row.detail2 ?: ""}"
    }

    companion object {
        /**
         * Passed as the delay argument of switchActivePlaySource.
         */
        private const val SOURCE_SWITCH_DELAY = 2000L
        /**
         * currentUrlHash values equal to this are filtered out, so they never end the ignore
         * window early.
         */
        const val NO_STREAM = 633259780
    }
}

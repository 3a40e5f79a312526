/*
 * Tracks two active sources for the current device: the browse source the user selects and the
 * play source the device reports. At construction it subscribes to the tunnel's cover-art stream,
 * where each reported play-screen source is matched by media type to an entry in sourceList and
 * published on a behavior subject. It also subscribes to the inherited browse-source subject, so
 * picking a non-local source marks it as the play source too. Both paths share activePlaySourceId
 * to drop repeats, and it is reset to -1 when the device changes. Selecting a browse source may
 * first power the device on, then either only notifies or sends a select command.
 */
package de.talnedex.musicnavigator.data.sources

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.model.tunnel.PlayScreenSource
import de.talnedex.musicnavigator.data.repository.CarusoMicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.SourceCache
import de.talnedex.musicnavigator.domain.interactor.queue.ClearSourceQueue
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.DeviceRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class CarusoSourceRepositoryImpl @Inject constructor(
    deviceRepository: DeviceRepository,
    sourceCache: SourceCache,
    val tunnel: CarusoMicrocontrollerTunnel,
    private val clearSourceQueue: ClearSourceQueue
) : BaseSourceRepository(deviceRepository, sourceCache, tunnel) {

    /**
     * Replays the latest play source to new subscribers and holds no value until the first match.
     */
    private val activePlaySourceSubject = BehaviorSubject.create<PlaySourceEntity>()
    /**
     * -1 means no play source is known yet, so the first matching source is published.
     */
    private var activePlaySourceId = -1
    /**
     * Holds the two subscriptions started in init.
     */
    private var subscriptions = CompositeDisposable()

    init {
        subscriptions.add(getActivePlaySourceFromTunnel())
        subscriptions.add(listenActiveBrowseSource())
    }

    override fun resetCurrentDevice(device: PlayerDeviceEntity?) {
        super.resetCurrentDevice(device)
        // Clearing the id lets the new device's source be published even when it has the same id
        // as the old device's.
        activePlaySourceId = -1
    }

    /**
     * Every non-UNKNOWN report updates the play source, because the DEVICE_PLAYBACK filter comes
     * after that step. Only DEVICE_PLAYBACK sources also clear the source queue.
     */
    private fun getActivePlaySourceFromTunnel(): Disposable {
        return tunnel.coverArtInfo
            .observeOn(Schedulers.io())
            .map { it.playScreenSource }
            .filter { it != PlayScreenSource.UNKNOWN }
            .doOnNext { println("SourcesRepo: playScreenSource = $it") }
            .doOnNext { setActivePlaySource(it) }
            .filter { PlayScreenSource.DEVICE_PLAYBACK.contains(it) }
            .flatMapCompletable {
                // defer calls execute() again for each emission. A failed clear is logged and
                // completed, so it does not end the stream.
                Completable.defer { clearSourceQueue.execute() }
                    .doOnError { e -> println("SourcesRepo: clearSourceQueue failed: $e") }
                    .onErrorComplete()
            }
            .subscribe()
    }

    /**
     * A browse selection whose media type is outside LOCAL_SOURCES also becomes the active play
     * source.
     */
    private fun listenActiveBrowseSource(): Disposable {
        return activeSourceSubject
            .filter { source -> !LOCAL_SOURCES.contains(source.mediaType) }
            .subscribe { source -> setActiveExternalPlaySource(source.id) }
    }

    private fun setActivePlaySource(playScreenSource: PlayScreenSource) {
        // If several sources share a media type, the first one in sourceList wins.
        val source = sourceList.firstOrNull{ it.mediaType == playScreenSource.mediaType }
        if (source == null) {
            println("SourcesRepo: can't find playScreen source for $playScreenSource")
            return
        }
        println("SourcesRepo: setActivePlaySource = $source")

        // Repeated reports of the same source emit nothing on the subject.
        if (source.id == activePlaySourceId) {
            println("SourcesRepo: setActivePlaySource - already selected")
            return
        }
        println("SourcesRepo: setActivePlaySource $source")
        activePlaySourceId = source.id
        activePlaySourceSubject.onNext(source)
    }

    private fun setActiveExternalPlaySource(sourceId: Int) {
        if (sourceId == activePlaySourceId) {
            println("SourcesRepo: setActiveExternalPlaySource - already selected")
            return
        }
        // An id missing from sourceList is ignored without a log line.
        val source = sourceList.firstOrNull{ it.id == sourceId }
        if (source != null) {
            println("SourcesRepo: setActiveExternalPlaySource $source")
            activePlaySourceId = sourceId
            activePlaySourceSubject.onNext(source)
        }
    }

    override fun getActiveBrowseSource(): Observable<PlaySource> {
        return activeSourceSubject
            .map { source -> PlaySourceMapper.mapFromEntity(source) }
    }

    override fun setActiveBrowseSource(source: PlaySource): Completable {
        val sourceEntity = PlaySourceMapper.mapToEntity(source)
        println("SourcesRepo: setActiveBrowseSource: $source")
        // take(1) acts on the current status only, so the returned Completable finishes after a
        // single selection.
        return deviceRepository.getDeviceStatus()
            .take(1)
            .flatMapSingle { status ->
                // Wake the device from app standby before selecting the source
                if (!status.on && status.appStandby) {
                    println("SourcesRepo: power on")
                    // The select waits for powerOn, and a powerOn error fails the whole
                    // Completable.
                    return@flatMapSingle tunnel.powerOn().andThen(Single.just(sourceEntity))
                }
                else Single.just(sourceEntity)
            }
            .flatMapCompletable {e -> performSelect(e)}
    }

    private fun performSelect(sourceEntity: PlaySourceEntity): Completable {
        println(
            "SourcesRepo: setActiveBrowseSource: current = $activeSourceId, new = ${sourceEntity.id}, ${sourceEntity.name}")
        // If the id is the same, it only notifies again. For async media types it sets the id and
        // notifies with no tunnel command. Otherwise it sets the id when performSelect runs,
        // before selectSource completes, and notifies after the command succeeds.
        return if (activeSourceId == sourceEntity.id) {
            Completable.fromAction { notifyActiveSource() }
        } else if (ASYNC_BROWSE_SOURCES.contains(sourceEntity.mediaType)) {
            Completable.fromAction {
                activeSourceId = sourceEntity.id
                notifyActiveSource()
            }
        } else {
            activeSourceId = sourceEntity.id
            microcontrollerTunnel.selectSource(sourceEntity)
                .doOnComplete { notifyActiveSource() }
        }
    }

    override fun getActivePlaySource(): Observable<PlaySource> {
        return activePlaySourceSubject
            .map { source -> PlaySourceMapper.mapFromEntity(source) }
    }

    /**
     * This leaves activePlaySourceId and the subject untouched. They change only through the
     * cover-art or browse-source streams.
     */
    override fun setActivePlaySource(source: PlaySource): Completable {
        println("SourcesRepo: sendActivePlaySource: $source")
        return microcontrollerTunnel.selectSource(PlaySourceMapper.mapToEntity(source))
    }

    /**
     * Returns true while no browse source is active and false for unknown ids. For example, with
     * active id 3, a NETWORK source with id 5 gives false and a USB_MEDIA source with id 5 gives
     * true.
     */
    @Synchronized override fun shouldApplyActiveSource(sourceId: Int): Boolean {
        println("SourcesRepo: shouldApplyBrowseSource activeSourceId = $activeSourceId, sourceId = $sourceId")
        if (activeSourceId == -1) return true

        val source = sourceList.firstOrNull { it.id == sourceId }
        if (source == null) return false
        // USB_MEDIA is in LOCAL_SOURCES but counts as not local here.
        val notLocal = !(LOCAL_SOURCES.contains(source.mediaType) && source.mediaType != MediaTypeEntity.USB_MEDIA)
        val notSame = source.id != activeSourceId
        println("SourcesRepo: shouldApplyBrowseSource notLocal = $notLocal, notSame = $notSame")
        return notLocal && notSame
    }

    companion object {
        val LOCAL_SOURCES = listOf(MediaTypeEntity.NETWORK,
            MediaTypeEntity.PODCASTS, MediaTypeEntity.INTERNET_RADIO, MediaTypeEntity.TIDAL,
            MediaTypeEntity.QOBUZ, MediaTypeEntity.DEEZER, MediaTypeEntity.SPOTIFY,
            MediaTypeEntity.USB_MEDIA)
        /**
         * These are LOCAL_SOURCES without INTERNET_RADIO and USB_MEDIA, and they are selected
         * without a tunnel command.
         */
        val ASYNC_BROWSE_SOURCES = listOf(MediaTypeEntity.NETWORK,
            MediaTypeEntity.PODCASTS, MediaTypeEntity.TIDAL, MediaTypeEntity.QOBUZ,
            MediaTypeEntity.DEEZER, MediaTypeEntity.SPOTIFY)
    }
}

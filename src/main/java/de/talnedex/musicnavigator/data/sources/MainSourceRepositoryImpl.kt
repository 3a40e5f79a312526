/*
 * Tracks two selections for the main device: the active play source, which comes from
 * activeSourceSubject, and the source the app is browsing, which is kept separately in
 * appBrowseSource. Each play source change is handled on an IO thread and decides whether the
 * browse source follows it. Choosing a browse source may first power the device on. A local source
 * then only changes app state, while an external source is selected on the device through the
 * microcontroller tunnel, with routing to a subdevice when needed. The browse id starts at -1 and
 * returns to -1 on device reset, so the next play source becomes the initial browse source.
 */
package de.talnedex.musicnavigator.data.sources

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.SourceCache
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.DeviceSettingsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class MainSourceRepositoryImpl @Inject constructor(
    deviceRepository: DeviceRepository,
    sourceCache: SourceCache,
    microcontrollerTunnel: MicrocontrollerTunnel,
    private val deviceSettingsRepository: DeviceSettingsRepository
) : BaseSourceRepository(deviceRepository, sourceCache, microcontrollerTunnel) {

    /**
     * Replays the latest browse entity to every new subscriber of getActiveBrowseSource, and stays
     * empty until an id is found in sourceList.
     */
    private val appBrowseSource: BehaviorSubject<PlaySourceEntity> = BehaviorSubject.create()
    /**
     * A value of -1 means no browse source has been chosen yet: listenActiveSource then adopts the
     * next play source, and notifyAppBrowseSource emits nothing.
     */
    private var appBrowseSourceId: Int = -1
    private var subscriptions: CompositeDisposable = CompositeDisposable()

    init {
        // Starts following the play source as soon as the repository is constructed.
        subscriptions.add(listenActiveSource())
    }

    private fun listenActiveSource(): Disposable {
        return activeSourceSubject.observeOn(Schedulers.io())
            .doOnNext { source ->
                if (appBrowseSourceId == -1) {
                    println("SourcesRepo: setInitialBrowseSource: ${source}")
                    setActiveBrowseSource(source)
                } else {
                    println("SourcesRepo: acceptBrowseSourceChange = ${acceptsBrowseSourceChange}")
                    // This is null when nothing has been emitted yet; LOCAL_SOURCES.contains(null)
                    // is false, so in that case the browse source always follows the play source.
                    val currentBrowseSource = appBrowseSource.value
                    // Follow the play source if the app is not browsing a local source,
                    // or if changes are accepted and the new source is external.
                    if (!LOCAL_SOURCES.contains(currentBrowseSource?.mediaType)
                        || acceptsBrowseSourceChange && !LOCAL_SOURCES.contains(source.mediaType)
                    ) {
                        println("SourcesRepo: setExternalBrowseSource: ${source}")
                        setActiveBrowseSource(source)
                    }
                }
            }.subscribe()
    }

    override fun resetActiveBrowseSource(): Completable {
        // Reads one play source snapshot and applies it through the private entity overload, so no
        // power-on and no device command are issued.
        return getActivePlaySource().firstOrError().map { PlaySourceMapper.mapToEntity(it) }
            .flatMapCompletable { activePlay -> Completable.fromAction {
                setActiveBrowseSource(activePlay)
            } }
    }

    override fun getActiveBrowseSource(): Observable<PlaySource> {
        return appBrowseSource.map { PlaySourceMapper.mapFromEntity(it) }
    }

    override fun setActiveBrowseSource(source: PlaySource): Completable {
        val sourceEntity = PlaySourceMapper.mapToEntity(source)
        println("SourcesRepo: setActiveBrowseSource: ${source}")
        // Only one status snapshot is used: the device is powered on only when it is off and in
        // app standby, and powerOn completes before the source is selected.
        return deviceRepository.getDeviceStatus().take(1).flatMapSingle { status ->
            if (!status.on && status.appStandby) {
                println("SourcesRepo: power on")
                microcontrollerTunnel.powerOn().andThen(Single.just(sourceEntity))
            } else {
                Single.just(sourceEntity)
            }
        }.flatMapCompletable { performSelect(it) }
    }

    private fun performSelect(
        source: PlaySourceEntity,
    ): Completable {
        println("SourcesRepo: setActiveSource command = ${source.selectCommand.hex()}, $source")
        // Same id: the current entity is just emitted again. Local media type: only the app-side
        // id changes. Otherwise the device is told to switch, and appBrowseSourceId is left
        // unchanged here.
        return if (appBrowseSourceId == source.id) {
            Completable.fromAction { notifyAppBrowseSource() }
        } else if (LOCAL_SOURCES.contains(source.mediaType)) {
            println("SourcesRepo: setAppBrowseSource - local: $source")
            Completable.fromAction { setActiveBrowseSource(source) }
        } else {
            performSelectSource(source)
        }
    }

    private fun setActiveBrowseSource(source: PlaySourceEntity) {
        // The id is stored before the lookup; if sourceList has no entry with that id, nothing is
        // emitted, but the id stays set.
        appBrowseSourceId = source.id
        notifyAppBrowseSource()
    }

    private fun notifyAppBrowseSource() {
        if (appBrowseSourceId != -1) {
            sourceList.firstOrNull { it.id == appBrowseSourceId }?.let {
                println("SourcesRepo: activeAppBrowseSource = $it")
                appBrowseSource.onNext(it)
            }
        }
    }

    override fun getActivePlaySource(): Observable<PlaySource> {
        return activeSourceSubject.map { PlaySourceMapper.mapFromEntity(it) }
    }

    override fun setActivePlaySource(source: PlaySource): Completable {
        println("SourcesRepo: setActivePlaySource command = ${source.selectCommand.hex()}, $source")
        // Selecting the source that is already active sends no command and only notifies again.
        return if (activeSourceId == source.id) {
            Completable.fromAction { notifyActiveSource() }
        } else {
            performSelectSource(PlaySourceMapper.mapToEntity(source))
        }
    }

    override fun resetCurrentDevice(device: PlayerDeviceEntity?) {
        super.resetCurrentDevice(device)
        // Runs after the base reset; clearing the id makes the next play source emission become
        // the initial browse source.
        appBrowseSourceId = -1
    }

    private fun performSelectSource(source: PlaySourceEntity): Completable {
        return microcontrollerTunnel.masterAddress().flatMapCompletable { deviceId ->
            println("SourcesRepo: performSelectSource: masterAddress = ${deviceId.hex()}")
            println("SourcesRepo: performSelectSource: source = $source")
            println("SourcesRepo: performSelectSource: masterDevices = $mainSubdevices")
            // A master address of 0 selects the source directly. Example: with master 3 and a
            // source on master 5, the source is selected, then the subdevice whose masterDeviceId
            // is 5; if no subdevice matches, only the source is selected.
            if (deviceId == 0) {
                microcontrollerTunnel.selectSource(source)
            } else {
                if (source.masterDeviceId != deviceId) {
                    val subdevice = mainSubdevices.firstOrNull {
                        it.masterDeviceId == source.masterDeviceId
                    }
                    println("SourcesRepo: performSelectSource: subdevice = $subdevice")
                    microcontrollerTunnel.selectSource(source).andThen(
                        subdevice?.let {
                            microcontrollerTunnel.selectSubdevice(subdevice.selectCommand)
                        } ?: Completable.complete()
                    )
                } else {
                    microcontrollerTunnel.selectSource(source)
                }
            }
        }
    }

    override fun afterCheckRespondedSources(): Completable {
        return checkSettings()
    }

    private fun checkSettings(): Completable {
        // Builds a set, so duplicate subdevice ids are checked only once.
        val deviceIds = mainSubdevices.map { it.id }.toSet()
        return deviceSettingsRepository.checkDeviceSettings(deviceIds)
    }

    override fun shouldApplyActiveSource(sourceId: Int): Boolean {
        println("SourcesRepo: active=$activeSourceId, new = $sourceId")
        // An unknown id returns true, and an external source always returns true, even when it is
        // already active. A local source returns true only if it differs from the active one: for
        // example, with active 4 (local), a new id of 4 returns false.
        return sourceList.firstOrNull { it.id == sourceId }?.let { activeSource ->
            if (!LOCAL_SOURCES.contains(activeSource.mediaType)) {
                println("SourcesRepo: new external source: ${activeSource.mediaType}")
                true
            } else if (activeSourceId == sourceId) {
                println("SourcesRepo: already selected source $sourceId")
                false
            } else {
                true
            }
        } ?: true
    }

    companion object {
        /**
         * Media types handled inside the app: selecting them as the browse source sends no device
         * command, and while one is being browsed the browse source follows only external play
         * sources, and only if acceptsBrowseSourceChange is set.
         */
        val LOCAL_SOURCES = listOf(
            MediaTypeEntity.NETWORK,
            MediaTypeEntity.PODCASTS,
            MediaTypeEntity.TIDAL,
            MediaTypeEntity.QOBUZ,
            MediaTypeEntity.DEEZER,
            MediaTypeEntity.HIGHRESAUDIO,
            MediaTypeEntity.SPOTIFY,
            MediaTypeEntity.USB_MEDIA
        )
    }
}

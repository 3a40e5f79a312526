/*
 * Keeps an in-memory list of play sources for the current player device and publishes it through
 * BehaviorSubjects. It merges the cached list for a newly selected device with source reports that
 * arrive over the microcontroller tunnel. While the device is connected, each reported source is
 * added, renamed, retyped or disabled in place. After a quiet period, any listed source that did
 * not report is marked disabled and the list is saved. Active source ids from the tunnel are
 * published only when the subclass's shouldApplyActiveSource accepts them. Subscribers receive the
 * same mutable list instance on every emission.
 */
package de.talnedex.musicnavigator.data.sources

import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.data.repository.SourceCache
import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.DeviceStatus
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

@Suppress("EXPERIMENTAL_API_USAGE")
abstract class BaseSourceRepository(
        protected val deviceRepository: DeviceRepository,
        protected val sourceCache: SourceCache,
        protected val microcontrollerTunnel: MicrocontrollerTunnel
):
        SourceRepository
{
    // Device whose sources are held; getSourcesFromCache compares its uuid to skip repeated
    // emissions of the same device, and it is null after a reset.
    private var currentDevice: PlayerDeviceEntity? = null

    // This exact instance is what sourceListSubject emits and is mutated in place, so subscribers
    // holding an earlier emission see later changes too.
    protected var sourceList: ArrayList<PlaySourceEntity> = ArrayList()
    // Sources flagged isMainSubdevice since the last reset or disconnect; checkGeneralDevice uses
    // them to drop sources sharing their select command under a different masterDeviceId.
    protected var mainSubdevices: MutableSet<PlaySourceEntity> = mutableSetOf()

    // Ids reported by the tunnel since the last reset or disconnect; checkRespondedSources
    // disables every listed source whose id is missing here.
    private var respondedSources: MutableSet<Int> = mutableSetOf()
    // Created with the list as default so a new subscriber immediately gets the current list, even
    // when it is empty.
    protected val sourceListSubject: BehaviorSubject<ArrayList<PlaySourceEntity>> = BehaviorSubject.createDefault(sourceList)
    protected val activeSourceSubject: BehaviorSubject<PlaySourceEntity> = BehaviorSubject.create()
    // -1 means no active source; notifyActiveSource returns early on it, and a BROKEN connection
    // or a device reset sets it back.
    protected var activeSourceId = -1
    protected var acceptsBrowseSourceChange = true
    // True from a completed switchActivePlaySource until setSourceSwitchDone; starts false.
    internal val sourceSwitch = BehaviorSubject.createDefault(false)

    private var subscriptions = CompositeDisposable()

    // On a configuration change the device is reset before resubscribing, so currentDevice is null
    // and getSourcesFromCache reloads the cache even if the same uuid is emitted again.
    init{
        subscribeToSources()

        microcontrollerTunnel.deviceConfigurationChanged()
                .doOnNext { resetCurrentDevice(null) }
                .doOnNext {
                    subscribeToSources()
                }.subscribe()
    }

    protected fun subscribeToSources() {
        // The old pipelines are disposed first so two copies never handle the same tunnel
        // emissions.
        subscriptions.dispose()
        subscriptions = CompositeDisposable()
        subscriptions.add(getSourcesFromCache())
        subscriptions.add(getSourcesFromTunnel())
        subscriptions.add(getActiveSourceFromTunnel())
    }

    // Runs only when the emitted device uuid differs from currentDevice, e.g. device A emitted
    // twice is loaded once; it resets state, reads that device's cached sources on the io
    // scheduler, replaces the list and re-publishes the active source.
    private fun getSourcesFromCache(): Disposable {
        return deviceRepository.getCurrentDevice()
                .map { PlayerDeviceMapper.mapToEntity(it) }
                .filter { currentDevice?.uuid != it.uuid }
                .doOnNext { resetCurrentDevice(it) }
                .observeOn(Schedulers.io())
                .flatMapSingle { sourceCache.getPlayerSources(it.uuid) }
                .doOnNext { println("SourcesRepo: cache ${it.joinToString("\nSourcesRepo: cache ")}") }
                .doOnNext { resetSourceList(it) }
                .doOnNext { notifyActiveSource() }
                .subscribe()
    }

    private fun getSourcesFromTunnel(): Disposable{
        // BROKEN clears only the active id; DISCONNECTED clears responded ids and main subdevices
        // but keeps the list; only CONNECTED emissions reach the tunnel stream, and switchMap
        // drops the previous tunnel stream on each new connected emission.
        return deviceRepository.getCurrentDevice()
                .map { PlayerDeviceMapper.mapToEntity(it) }
                .doOnNext { if (it.connectionState == ConnectionStateEntity.BROKEN) activeSourceId = -1 }
                .doOnNext { if (it.connectionState == ConnectionStateEntity.DISCONNECTED) {
                    respondedSources = mutableSetOf()
                    mainSubdevices = mutableSetOf()
                } }
                .filter { it.connectionState == ConnectionStateEntity.CONNECTED }
                .observeOn(Schedulers.io())
                .doOnNext { println("SourcesRepo: device = $it") }
                .switchMap {
                    // Each source passes through addSource with errors swallowed, so one failed
                    // cache save does not end the stream; only when the device is set up does the
                    // report reset the debounce, which fires SOURCE_CHECK_DELAY ms after the last
                    // report and then re-reads device and status once.
                    this.microcontrollerTunnel.playSources.toFlowable(BackpressureStrategy.LATEST)
                            .doOnNext {
                                println("SourcesRepo: thread = ${Thread.currentThread().name} sourceFromTunnel: $it") }
                            .flatMapSingle { source ->
                                Completable.defer { addSource(source) }.onErrorComplete().toSingleDefault(Unit)
                            }
                            .doOnNext { println("SourcesRepo: sourceFromTunnel done: $it") }
                            .filter { currentDevice?.setup ?: false }
                            .debounce(SOURCE_CHECK_DELAY, TimeUnit.MILLISECONDS)
                            .flatMapCompletable { Single.zip(deviceRepository.getCurrentDevice().firstOrError(), deviceRepository.getDeviceStatus().firstOrError(),
                                    BiFunction<PlayerDevice, DeviceStatus, Pair<PlayerDevice, DeviceStatus>> { device, status -> Pair(device, status) })
                                    .flatMapCompletable {(device, status) ->
                                        println("SourcesRepo: after debounce: device = ${device.friendlyName}, " +
                                                "connection = ${device.connectionState}, " +
                                                "startup = ${status.appStartup}")

                                        // The state is checked again when the debounce fires
                                        // because the connection may have dropped during the wait;
                                        // during app startup no source is disabled.
                                        if (device.connectionState == ConnectionState.CONNECTED && status.appStartup.not()){
                                            checkRespondedSources()
                                                    .andThen(Completable.defer { afterCheckRespondedSources() })
                                                    .onErrorComplete()
                                        }else Completable.complete()
                                    }
                            }.toObservable<Unit>()
                }.subscribe()
    }

    // Hook run after a successful responded-sources check; the default does nothing.
    protected open fun afterCheckRespondedSources(): Completable { return Completable.complete()  }

    override fun resetActiveBrowseSource(): Completable { return Completable.complete() }

    // Active source ids from the tunnel are applied on the io scheduler.
    private fun getActiveSourceFromTunnel(): Disposable {
        return this.microcontrollerTunnel.sourceSelect
                .observeOn(Schedulers.io())
                .subscribe {
                    this.selectSource(it)
                }
    }

    override fun setAcceptBrowseSourceChange(accept: Boolean): Completable {
        return Completable.fromAction {
            this.acceptsBrowseSourceChange = accept
        }
    }

    @Synchronized
    override fun getPlaySources(): Observable<List<PlaySource>> {
        // Only the first entry decides the order: if it is not cached the list is sorted by id,
        // otherwise the stored order is kept; an empty list passes unchanged. Disabled sources are
        // filtered out here but kept by getAllPlaySources.
        return this.sourceListSubject
                .map { list -> if (list.firstOrNull()?.cashed?.not() == true) list.sortedBy { it.id } else list }
                .map { list -> list.map { PlaySourceMapper.mapFromEntity(it) }.filter { !it.disabled } }
    }

    @Synchronized
    override fun getAllPlaySources(): Observable<List<PlaySource>> {
        return this.sourceListSubject
                .map { list -> if (list.firstOrNull()?.cashed?.not() == true) list.sortedBy { it.id } else list }
                .map { list -> list.map { PlaySourceMapper.mapFromEntity(it) } }
    }

    // The in-memory list is replaced only after the cache save completes, so a failed save leaves
    // it untouched.
    override fun savePlaySources(playSources: List<PlaySource>): Completable {
        return Single.just(playSources)
                .map { list -> list.map { PlaySourceMapper.mapToEntity(it) } }
                .flatMapCompletable { sources -> sourceCache.saveSourceList(sources).doOnComplete { resetSourceList(sources) } }
    }

    @Synchronized
    override fun setSourceAvailability(sourceId: Int, available: Boolean): Completable {
        // @Synchronized covers only building the Maybe; the inner lock covers the update at
        // subscription time. An unknown id completes without any change, and the cache is written,
        // with a snapshot taken under the lock, only when the changed source was cached.
        return Maybe.create<Boolean> { synchronized(this) {
            val index = sourceList.indexOfFirst { it.id == sourceId }

            if (index != -1) {
                val source = sourceList[index]
                println("SourcesRepo: RestSources: setSourceAvailability: source=[${source.id}, ${source.mediaType}, ${source.available}, cached=${source.cashed}], available=$available")
                val newSource = source.copy(available = available)
                sourceList[index] = newSource
                sourceListSubject.onNext(sourceList)
                it.onSuccess(source.cashed)
            } else
                it.onComplete()
        } }
                .flatMapCompletable {
                    println("SourcesRepo: RestSources: setSourceAvailability cache=$it")
                    if (it)
                        sourceCache.saveSourceList(synchronized(this) { sourceList.toList() })
                    else
                        Completable.complete()
                }
    }

    // In-memory state is cleared only after the database clear succeeds.
    override fun clearDatabase(): Completable {
        println("SourcesRepo: clearDatabase")
        return sourceCache.clearDatabase()
                .andThen(Completable.fromAction {
                    resetCurrentDevice(null)
                    resetSourceList(listOf())
                })
    }

    // Memory is cleared only when the removed device is the current one; other devices' removals
    // touch only the cache.
    override fun removeDeviceSources(deviceId: String): Completable {
        return sourceCache.removeDeviceSources(deviceId)
                .andThen(Completable.fromAction {
                    if (deviceId == currentDevice?.uuid){
                        resetCurrentDevice(null)
                        resetSourceList(listOf())
                    }
                })
    }

    // Throws when called, not when the returned Single is subscribed, so callers get an exception
    // instead of an error signal.
    override fun getPlaySource(sourceId: Int): Single<PlaySource> {
        sourceList.find { it.id == sourceId }?.let {
            return Single.just(PlaySourceMapper.mapFromEntity(it))
        }

        throw IllegalStateException("Cant find source with id $sourceId")
    }

    override fun getPlaySource(mediaType: MediaType): Single<PlaySource> {
        // Enum valueOf throws IllegalArgumentException if the domain type name has no matching
        // entity constant.
        sourceList.find { it.mediaType == MediaTypeEntity.valueOf(mediaType.name) }?.let {
            return Single.just(PlaySourceMapper.mapFromEntity(it))
        }

        throw IllegalStateException("Cant find source with mediaType $mediaType")
    }

    // Clears every piece of per-device state and publishes an empty list; subclasses may extend
    // it.
    protected open fun resetCurrentDevice(device: PlayerDeviceEntity?){
        println("SourcesRepo: resetCurrentDevice $device")
        currentDevice = device
        activeSourceId = -1
        respondedSources = mutableSetOf()
        mainSubdevices = mutableSetOf()
        resetSourceList(listOf())
    }

    override fun setActivePlaySource(mediaType: MediaType): Completable {
        // Searches only enabled sources; if none has the media type, first throws and the
        // Completable errors.
        return getPlaySources().firstOrError()
                .map { list -> list.first { it.mediaType == mediaType } }
                .flatMapCompletable { setActivePlaySource(it) }
    }

    // Errors from the activation are swallowed and completion is then delayed by delay ms, but a
    // missing media type still errors; sourceSwitch is set only when activation succeeds.
    override fun switchActivePlaySource(mediaType: MediaType, delay: Long): Completable {
        return getPlaySources().firstOrError()
                .map { list -> list.first { it.mediaType == mediaType } }
                .flatMapCompletable { it.let { setActivePlaySource(it)
                        .doOnComplete {
                            println("SourcesRepo: switching sources start")
                            sourceSwitch.onNext(true)
                        }
                        .onErrorComplete()
                        .delay(delay, TimeUnit.MILLISECONDS)
                } }
    }

    override fun isSourceSwitching(): Observable<Boolean> {
        return sourceSwitch
    }

    override fun setSourceSwitchDone(): Completable {
        return Completable.fromAction {
            println("SourcesRepo: switching sources done")
            sourceSwitch.onNext(false)
        }
    }

    @Synchronized
    internal fun resetSourceList(newList: List<PlaySourceEntity>){
        sourceList.clear()
        sourceList.addAll(newList)
        sourceListSubject.onNext(sourceList)
    }

    @Synchronized
    internal fun checkRespondedSources(): Completable{
        println("SourcesRepo: after debounce: [${respondedSources.joinToString(transform = { it.hex() })}]")

        return Completable.defer { synchronized(this) {
            var sourcesWereChanged = false
            sourceList.mapIndexed { i, s -> i to s }.toMap().forEach { i, source ->
                if (!respondedSources.contains(source.id)) {
                    handleDisabledSource(i, source.copy(disabled = true))
                    sourcesWereChanged = true
                }
            }

            if (sourcesWereChanged)
            {
                sourceListSubject.onNext(sourceList)
                sourceCache.saveSourceList(sourceList.toList())
            }else Completable.complete()
        } }
    }

    @Synchronized
    private fun addSource(source: PlaySourceEntity): Completable {
        println("SourcesRepo: addSource...")

        if (checkGeneralDevice(source)) {
            println("SourcesRepo: mainSubdevice or its input $source")
            return Completable.complete()
        }

        respondedSources.add(source.id)
        // The cache is written only when the list actually changed and the device is set up. It
        // saves a copy: the save runs after the lock is left, while the next sources change the list.
        if (handleSource(source)
            && currentDevice?.setup == true)
                return sourceCache.saveSourceList(sourceList.toList())

        return Completable.complete()
    }

    // Returns true when the source must be skipped. A main subdevice is recorded and, unless it is
    // the device itself, removes the first listed entry sharing its select command under another
    // master id. Any other source is skipped if it matches a recorded main subdevice that way.
    private fun checkGeneralDevice(source: PlaySourceEntity): Boolean {
        val isMainSubdevice = source.isMainSubdevice
        println("SourcesRepo: isMainSubdevice = $isMainSubdevice, ${if (isMainSubdevice) "source = $source" else ""}")

        if (isMainSubdevice) {
            mainSubdevices.add(source)
            // select command 127 is the general device itself
            if (source.selectCommand == 127)
                return true
            else {
                sourceList.find {   isSubdeviceOrInput(it, source) }?.let {
                    println("SourcesRepo: mainSubdevice or its input found $it")
                    sourceList.remove(it)
                    sourceListSubject.onNext(sourceList)
                }
                return true
            }
        }else
            return mainSubdevices.find { isSubdeviceOrInput(it, source) }?.let { true } ?: false
    }

    // Example: select command 5 under master A against 5 under master B gives true; same master or
    // a new select command of 127 gives false.
    private fun isSubdeviceOrInput(source1: PlaySourceEntity, newSource: PlaySourceEntity): Boolean {
        if (newSource.selectCommand == 127) return false

        if (source1.selectCommand == newSource.selectCommand){
            println("SourcesRepo: isSubdeviceOrInput: source1   = $source1")
            println("SourcesRepo: isSubdeviceOrInput: newSource = $newSource")
            return source1.masterDeviceId != newSource.masterDeviceId
        }
        return false
    }

    // Returns whether the list changed. A new source gets the current device's uuid and goes right
    // after the last favorite, e.g. favorites at 0 and 1 put it at 2, and no favorites put it at
    // 0.
    private fun handleSource(source: PlaySourceEntity): Boolean {
        println("SourcesRepo: source = $source")
        val index = sourceList.indexOfFirst { it.id == source.id }

        return if (index != -1) {
            println("SourcesRepo: handleSource founded = ${sourceList[index]}")
            val handled = handleSourceChange(index, source)

            if (handled && sourceList[index].id == activeSourceId){
                activeSourceSubject.onNext(sourceList[index])
            }
            return handled
        } else {
            val after = sourceList.indexOfLast { it.favorite }
            val sourceEnt = source.copy(deviceId = currentDevice!!.uuid)
            sourceList.add(after + 1, sourceEnt)
            sourceListSubject.onNext(sourceList)

            if (sourceEnt.id == activeSourceId){
                activeSourceSubject.onNext(sourceEnt)
            }

            return true
        }
    }

    // Only the first matching branch applies. A disabled report disables only an enabled entry and
    // otherwise changes nothing. Rename is checked before type change, and an enabled report on a
    // disabled entry re-enables it only if neither of those matched.
    private fun handleSourceChange(index: Int, newSource: PlaySourceEntity): Boolean {
        if (newSource.disabled){
            if (sourceList[index].disabled.not()){
                handleDisabledSource(index, newSource)
                return true
            }
        }
        else if (sourceWasRenamed(newSource, sourceList[index])){
            handleRenamedSource(index, newSource)
            return true
        }
        else if (sourceTypeWasChanged(newSource, sourceList[index])){
            handleSourceTypeChange(index, newSource)
            return true
        }
        else if (sourceList[index].disabled != newSource.disabled){
            handleDisabledSource(index, newSource)
            return true
        }

        return false
    }

    private fun sourceWasRenamed(newSource: PlaySourceEntity, oldSource: PlaySourceEntity): Boolean{
        // Select command 127 always counts as a rename, whatever the name.
        return newSource.selectCommand == 127 ||
                (newSource.selectCommand == oldSource.selectCommand &&
                        newSource.mediaType == oldSource.mediaType &&
                        newSource.name != oldSource.name)
    }

    private fun sourceTypeWasChanged(newSource: PlaySourceEntity, oldSource: PlaySourceEntity): Boolean{
        // A change to UNDEFINED or APP_CONTROL is ignored, so the stored type is kept.
        return oldSource.mediaType != newSource.mediaType &&
                newSource.mediaType != MediaTypeEntity.UNDEFINED &&
                newSource.mediaType != MediaTypeEntity.APP_CONTROL
    }

    private fun handleSourceTypeChange(index: Int, newSource: PlaySourceEntity){
        println("SourcesRepo: handleSource handle type change: $newSource")
        // Id, device id, favorite and other stored fields are kept; only the reported fields are
        // taken over.
        val source = sourceList[index].copy(
                selectCommand = newSource.selectCommand,
                name = newSource.name,
                mediaType = newSource.mediaType,
                browsable = newSource.browsable,
                disabled = newSource.disabled)
        sourceList[index] = source
        sourceListSubject.onNext(sourceList)
    }

    private fun handleDisabledSource(index: Int, newSource: PlaySourceEntity){
        println("SourcesRepo: handleSource handle disabled source $newSource")
        val source = sourceList[index].copy(disabled = newSource.disabled)
        sourceList[index] = source
        sourceListSubject.onNext(sourceList)
    }

    private fun handleRenamedSource(index: Int, newSource: PlaySourceEntity){
        println("SourcesRepo: handleSource handle renamed source $newSource")
        val source = sourceList[index].copy(name = newSource.name)
        sourceList[index] = source
        sourceListSubject.onNext(sourceList)
    }

    @Synchronized
    protected fun selectSource(sourceId: Int): Boolean{
        if (shouldApplyActiveSource(sourceId)) {
            this.activeSourceId = sourceId
            notifyActiveSource()

            return true
        }

        return false
    }

    // Subclass rule for accepting an active source id from the tunnel.
    abstract fun shouldApplyActiveSource(sourceId: Int): Boolean

    @Synchronized
    protected fun notifyActiveSource(){
        if (activeSourceId == -1) return

        sourceList.find { it.id == activeSourceId }?.let {
            println("SourcesRepo: activeBrowseSource = $it")
            activeSourceSubject.onNext(it)
        }
    }

    // Used only to log responded ids in hexadecimal.
    protected fun Int.hex(): String{
        return Integer.toHexString(this)
    }

    private companion object {
        /**
         * Debounce window in milliseconds after the last tunnel source before the
         * responded-sources check.
         */
        const val SOURCE_CHECK_DELAY = 10000L
    }

}

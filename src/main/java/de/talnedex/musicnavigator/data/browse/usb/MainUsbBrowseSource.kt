/*
 * Exposes the USB storage attached to the current player device as a browse tree, reading it
 * through the device's REST API and socket. The init block watches the current device and the
 * active browse source, and opens or closes the device socket depending on the connection state
 * and on whether the source's media type is USB. Browse requests branch on the path. The root
 * lists devices from usbDevices, device paths list partitions from the same subject, and deeper
 * paths come from usbCache, falling back to a load from the current device. Context menus are
 * delegated to usbContextMenu, and selecting a row starts a queue preload.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.BrowseSelectionMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDeviceEntity
import de.talnedex.musicnavigator.data.repository.BrowseCache
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.data.repository.DeviceRestApi
import de.talnedex.musicnavigator.data.repository.DeviceRestSocket
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * USB Browse Source
 *
 * - This sources always browses USB devices connected to the main playing device
 */
class MainUsbBrowseSource @Inject constructor(
    private val sourceRepository: SourceRepository,
    private val deviceRepository: DeviceRepository,
    internal val deviceRestApi: DeviceRestApi,
    internal val deviceRestSocket: DeviceRestSocket,
    internal val usbCache: BrowseCache,
    private val usbContextMenu: MainUsbContextMenu,
    private val preloadQueue: PreloadQueue
) : BrowseSource {

    /**
     * Starts as an empty list, so the device list emits an empty list until devices are pushed in;
     * every later push re-emits the device and partition lists.
     */
    internal val usbDevices = BehaviorSubject.createDefault<List<UsbDeviceEntity>>(listOf())
    /**
     * Has no default, so firstOrError and take(1) subscribers wait until deviceObservable pushes
     * the first device.
     */
    internal val currentDevice = BehaviorSubject.create<PlayerDeviceEntity>()
    /**
     * Maps a browse path to a newer list for that path; a non-cached getList merges the matching
     * entries into its stream.
     */
    internal val listUpdates = BehaviorSubject.createDefault<Map<String, BrowseListEntity>>(mapOf())
    internal var socketDisposable: Disposable? = null
    /**
     * Set by getList for every non-root path; getDevicesList clears it once no device or partition
     * id appears in it.
     */
    private var lastBrowsePath: String? = null
    /**
     * Updated by the first init subscription; the context menus check whether its media type is
     * USB_MEDIA, and null counts as not USB.
     */
    private var currentPlaySource: PlaySourceEntity? = null
    /**
     * The last browse source that passed the init filter; it is null until the first emission,
     * which therefore always passes.
     */
    private var currentBrowseSource: PlaySourceEntity? = null
    /**
     * Holds only the latest preload, so a new selection cancels the one still running.
     */
    private var preloadQueueDisposable: Disposable? = null

    companion object {
        private const val TAG = "UsbBrowseSource"
        const val PATH_PREFIX = "usb"
        /**
         * formBrowsePath strips this prefix: "usb:/music" becomes "/v1/music".
         */
        const val ROOT_PATH = "usb:"
        /**
         * Also starts with ROOT_PATH, but getList checks ROOT_PATH by exact equality first, so
         * "usb:" lists devices and "usb:device_..." lists partitions.
         */
        const val DEVICES_PATH = "usb:device_"

        var INITIAL_SOCKET_MESSAGE = "ta.musicnavigator.initial"
            private set
        /**
         * Built once when the companion initialises, so it holds the value INITIAL_SOCKET_MESSAGE
         * had at that moment.
         */
        val SOCKET_MESSAGES = arrayOf(
            INITIAL_SOCKET_MESSAGE,
            "new_usb_device", "removed_usb_device"
        )

        /**
         * In these states an open socket is closed.
         */
        val DISCONNECTED_STATES = arrayOf(
            ConnectionStateEntity.BROKEN,
            ConnectionStateEntity.DISCONNECTED
        )

        val SUPPORTED_MEDIA_TYPES = arrayOf(
            MediaTypeEntity.USB_MEDIA
        )

        /**
         * Template for getRoot, which copies it with the source's name.
         */
        val ROOT_ROW = BrowseRowEntity(
            ROOT_PATH, 0, BrowseRowEntityType.CONTAINER, "")

        var PAGE_SIZE = 20
            private set
    }

    /**
     * Both subscriptions start at construction, so tracking of the play source, device and browse
     * source begins as soon as the class is injected.
     */
    init {
        // keep current source updated
        sourceRepository.getActivePlaySource()
            .distinctUntilChanged()
            .map(PlaySourceToEntity)
            .doOnNext { currentPlaySource = it }
            .subscribe()

        // handle status change and callbacks
        Observable.combineLatest<PlayerDeviceEntity, PlaySourceEntity, Pair<PlayerDeviceEntity,
                PlaySourceEntity>>(
            deviceObservable(),
            sourceRepository.getActiveBrowseSource()
                .map(PlaySourceToEntityAlt),
            DevicePlaySourcePair)
            .observeOn(Schedulers.io())
            .filter {
                val device = it.first
                val source = it.second

                // Later pairs pass only if the browse source id changed or the device is BROKEN,
                // DISCONNECTED or CONNECTED; any other state with the same source id is dropped.
                currentBrowseSource == null || (
                    currentBrowseSource!!.id != source.id ||
                        DISCONNECTED_STATES.contains(device.connectionState) ||
                        device.connectionState == ConnectionStateEntity.CONNECTED
                    )
            }
            .doOnNext { currentBrowseSource = it.second }
            .flatMapCompletable {
                val device = it.first
                val source = it.second

                // && binds tighter than ||, so this is true when the socket is connected and
                // either the source is not USB media or the device is in a disconnected state. For
                // example, a USB source on a BROKEN device with the socket open gives true.
                val disposeSocket =
                    !SUPPORTED_MEDIA_TYPES.contains(source.mediaType) &&
                        deviceRestSocket.isConnected ||

                    DISCONNECTED_STATES.contains(device.connectionState) &&
                        deviceRestSocket.isConnected

                // Requires the socket to be closed, so repeated CONNECTED emissions do not reopen
                // it.
                val connectToSocket =
                    SUPPORTED_MEDIA_TYPES.contains(source.mediaType) &&
                        device.connectionState == ConnectionStateEntity.CONNECTED &&
                        !deviceRestSocket.isConnected

                // The two flags never hold together, since one needs isConnected and the other
                // !isConnected; neither gives a no-op.
                when {
                    disposeSocket -> disconnectSocket()
                    connectToSocket -> connectAndListenSocket()
                    else -> Completable.complete()
                }
            }
            .subscribe(EmptyAction, MainLoopErrorLogger)
    }

    private fun disconnectSocket(): Completable {
        println("UsbBrowseSource: disconnect socket")
        // The listener is disposed before closing. A close error is logged and swallowed, so
        // flatMapCompletable in init does not terminate the main loop.
        socketDisposable?.dispose()
        return deviceRestSocket.close()
            .doOnError(DisconnectSocketErrorLogger)
            .onErrorComplete()
    }

    /**
     * Connect to the socket of the current device
     */
    private fun connectAndListenSocket(): Completable {
        println("UsbBrowseSource: connect socket")
        // Drops any previous listener, then waits for the current device and starts the socket on
        // its ip; errors are printed and swallowed like in disconnectSocket.
        socketDisposable?.dispose()
        return currentDevice.firstOrError()
            .flatMapCompletable { deviceRestSocket.start(it.ip) }
            .doOnComplete(SocketConnectAction(this))
            .doOnError { println("UsbBrowseSource: connect socket error: $it") }
            .onErrorComplete()
    }

    /**
     * Pushing each distinct device into currentDevice is how loadList, loadData and
     * connectAndListenSocket obtain the device, so currentDevice fills only through the init
     * subscription.
     */
    private fun deviceObservable(): Observable<PlayerDeviceEntity> =
        deviceRepository.getCurrentDevice()
            .distinctUntilChanged()
            .map(PlayerDeviceToEntity)
            .doOnNext { currentDevice.onNext(it) }


    /******************************************************************
     * BrowseSource interface
     *
     *****************************************************************/

    /**
     * Root row of the USB source, named after the given source
     */
    override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> =
        Single.just(ROOT_ROW.copy(
            name = source.name
        ))

    /**
     * With cached true, deeper paths read only usbCache; otherwise a fresh load is merged with
     * later updates for the path.
     */
    override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> {
        println("$TAG: getList: $parent")

        // Returns before lastBrowsePath is set, so it keeps the last deeper path for
        // getDevicesList to check.
        if (parent.path == ROOT_PATH) {
            return getDevicesList(parent)
        }

        lastBrowsePath = parent.path
        when {
            // browse a device
            parent.path.startsWith(DEVICES_PATH) -> {
                return getPartitionsList(parent)
            }
        }

        // remove from updates
        if (!cached) {
            // Removes the pending update for this path, so the BehaviorSubject does not replay a
            // stale list into the merge below.
            listUpdates.value?.let {
                val update = it.toMutableMap()
                update.remove(parent.path)
                listUpdates.onNext(update)
            }
        }

        // LATEST backpressure keeps only the newest list if the consumer is slow.
        return when (cached) {
            true -> usbCache.getList(parent.path).toObservable()
            else -> Observable.merge(
                loadList(parent.path, parent.name).toObservable(),
                listUpdates.filter(ParentPathPredicate(parent))
                    .map(ParentPathLookup(parent))
            )
        }
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext(CachedListLogger(cached))
    }

    /**
     * Device REST path for a browse path, always prefixed with "/v1"
     */
    internal fun formBrowsePath(parentPath: String): String {
        // substringAfter returns the whole string when ROOT_PATH is absent; "usb:/v1/a" stays
        // "/v1/a" and "usb:/a" becomes "/v1/a".
        val path = parentPath.substringAfter(ROOT_PATH)
        return if (!path.startsWith("/v1")) "/v1$path" else path
    }

    private fun getDevicesList(parent: BrowseRowEntity):
            Flowable<BrowseListEntity> =
        usbDevices
            .toFlowable(BackpressureStrategy.LATEST)
            .map {
                // Flattens every device's partitions for the containment check below.
                val partitions = it.flatMap { device -> device.partitions }
                println(
                    "UsbBrowseSource: getDevicesList: partitions=[${
                        partitions.map { p -> p.id }}], "+
                    "path=$lastBrowsePath"
                )

                // check if last browse path is still inside one of the devices of partitions
                var backToParent = false
                // Inside run, `this` is the path and `it` the device list. Given the path
                // "usb:device_A/x", where only device B remains, the list is flagged invalid and
                // the path cleared, so the next emission does not flag it again.
                lastBrowsePath?.run {
                    backToParent = it.none { device -> contains(device.id) } &&
                        partitions.none { partition -> contains(partition.id) }
                    if (backToParent) {
                        lastBrowsePath = null
                    }
                }

                // size is the number of devices, not partitions.
                BrowseListEntity(
                    path = parent.path,
                    title = parent.name,
                    size = it.size,
                    invalid = backToParent
                )
            }.doOnNext(DevicesListLogger)

    /**
     * Built from usbDevices, so it re-emits whenever the device set changes.
     */
    private fun getPartitionsList(parent: BrowseRowEntity)
            : Flowable<BrowseListEntity> =
        usbDevices
            .toFlowable(BackpressureStrategy.LATEST)
            .map(PartitionsFinder(parent))
            .map(PartitionsListBuilder(parent))
            .doOnNext(PartitionsListLogger)

    override fun getRows(list: BrowseListEntity, from: Int, to: Int):
        Single<List<BrowseRowEntity>> {
        println("$TAG: getRows: from=$from, to=$to, $list")

        when {
            // Root and device paths are answered from usbDevices, without using from and to.
            list.path == ROOT_PATH -> return getDevicesRows(list)
            list.path.startsWith(DEVICES_PATH) -> return getPartitionsRows(list)
        }

        // An empty cached range triggers loadData for the same range, so a range that is truly
        // empty is fetched from the device each time.
        return usbCache.getRows(list, from, to)
            .flatMap { rows ->
                println("$TAG: getCachedRows: " +
                    "list=[${list.path}, albumArt=${list.albumArtUrlSmall}]"+
                    "=[${rows.joinToString(transform = RowSummaryFormatter)}]")
                when (rows.isNotEmpty()) {
                    true -> Single.just(rows)
                    else -> loadData(list, from, to)
                }
            }
            .map(TrackArtMapper(list))
            .doOnSuccess(RowsLogger(list, from, to))


    }

    /**
     * usbDevices always holds a value, so firstOrError takes the current snapshot at once instead
     * of following changes.
     */
    private fun getDevicesRows(list: BrowseListEntity)
            : Single<List<BrowseRowEntity>> =
        usbDevices
            .firstOrError()
            .map(DevicesRowsMapper)
            .doOnSuccess(DevicesRowsLogger)

    private fun getPartitionsRows(list: BrowseListEntity)
            : Single<List<BrowseRowEntity>> =
        usbDevices
            .firstOrError()
            .map(PartitionRowsSelector(list))
            .map(PartitionRowsMapper)
            .doOnSuccess(PartitionRowsLogger)

    /**
     * Load list entity from the current device and save it into the cache
     */
    private fun loadList(path: String, name: String):
        Single<BrowseListEntity> =
        currentDevice.take(1)
            .singleOrError()
            .flatMap(LoadListDeviceFunction(this, path, name))
            .flatMap {
                // The list is emitted only after saveList completes; a save error fails the
                // Single.
                println("$TAG: loadList: save list $it")
                usbCache.saveList(it).andThen(Single.just(it)) }

    /**
     * Load list with rows
     */
    private fun loadData(parentList: BrowseListEntity,
                         from: Int,
                         to: Int):
        Single<List<BrowseRowEntity>> =
        currentDevice.take(1)
            .singleOrError()
            .flatMap(DeviceBrowseLoader(this, from, parentList, to))

    /**
     * The flag is true only when the active play source is USB media.
     */
    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> =
        usbContextMenu.getContextMenu(row,
            currentPlaySource?.mediaType == MediaTypeEntity.USB_MEDIA)

    /**
     * The list comes from usbCache, so its menu needs the list to have been cached by an earlier
     * load.
     */
    override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> =
        usbCache.getList(list.path)
            .flatMap {
                usbContextMenu.getListContextMenu(it,
                    currentPlaySource?.mediaType == MediaTypeEntity.USB_MEDIA)
            }

    fun getQueueContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> =
        usbContextMenu.getContextMenuForQueue(row)

    /**
     * The row is looked up in usbCache by the action's path.
     */
    override fun invokeContextAction(action: ContextActionEntity)
        : Single<ContextActionReplyEntity> =
        usbCache.getRow(action.path)
            .flatMap { usbContextMenu.invokeContextAction(it, action) }

    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        preloadQueueDisposable?.dispose()
        // The returned Completable completes at once, and its result does not reflect the
        // preload's outcome or errors.
        preloadQueueDisposable = preloadQueue.execute(
            BrowseSelectionMapper.mapFromEntity(selection),
            QueueType.USB)
            .subscribe(SelectRowCompletedAction, SelectRowErrorConsumer)
        return Completable.complete()
    }
}

/*
 * Links the active USB browse source to an LS9 tunnel. A loop started in the constructor combines
 * the active browse source with the current device's connection state, then connects or
 * disconnects the tunnel. Once the tunnel is connected, each list it reports goes into a
 * BehaviorSubject. getList and getRows read from that subject and skip lists whose browser is
 * "HOME". getRows turns the latest list into rows and adds page-prev and page-next rows when the
 * list is paged; selectRow sends those rows back to the tunnel as scroll commands and any other
 * row as an item selection. List context menus and actions are handed to UsbContextMenu, while row
 * context menus always fail.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.LS9TunnelEntitiesMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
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
import de.talnedex.musicnavigator.data.model.tunnel.LS9ListEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9ScrollDirection
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.data.repository.LS9Tunnel
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class CarusoUsbBrowseSource @Inject constructor(
    sourceRepository: SourceRepository,
    deviceRepository: DeviceRepository,
    private val ls9Tunnel: LS9Tunnel,
    private val usbContextMenu: UsbContextMenu
) : BrowseSource {
    /**
     * Last source that passed the main-loop filter; isTunnelBuildRequired compares against it to
     * spot a source change.
     */
    private var currentSource: PlaySourceEntity? = null
    /**
     * Subscription that forwards tunnel browse lists; it is disposed before every connect or
     * disconnect, so at most one listener feeds the subject.
     */
    private var tunnelDisposable: Disposable? = null
    /**
     * Holds the latest tunnel list and replays it to new subscribers, so getRows can read the
     * current list without waiting for the next report.
     */
    private var browseSubject: BehaviorSubject<LS9ListEntity> = BehaviorSubject.create()
    private val mainLoopDisposable: Disposable?

    init {
        // combineLatest emits only after both the source stream and the device stream have emitted
        // once, and then on every change of either one.
        this.mainLoopDisposable = Observable.combineLatest<PlaySourceEntity, ConnectionStateEntity, Pair<PlaySourceEntity, ConnectionStateEntity>>(
            sourceRepository.getActiveBrowseSource().map<PlaySourceEntity> { source -> PlaySourceMapper.mapToEntity(source) },
            deviceRepository.getCurrentDevice().map<ConnectionStateEntity> { current: de.talnedex.musicnavigator.domain.model.PlayerDevice ->
                ConnectionStateEntity.valueOf(current.connectionState.name)
            },
            BiFunction { source, connectionState ->
                Pair<PlaySourceEntity, ConnectionStateEntity>(source, connectionState)
            }
        ).observeOn(Schedulers.io())
            .filter { pair -> isTunnelBuildRequired(pair.first, pair.second) }
            .doOnNext { pair -> currentSource = pair.first }
            .flatMapCompletable { pair ->
                val source = pair.first
                // The branches are checked in order: an unsupported media type or a broken or
                // disconnected device tears down a live tunnel, and only a supported source on a
                // CONNECTED device with no live tunnel opens one. Every other pair is a no-op.
                val connectionState = pair.second
                if (!SUPPORTED_MEDIA_TYPES.contains(source.mediaType) && ls9Tunnel.isConnected()) {
                    return@flatMapCompletable disconnectTunnel()
                } else if (DISCONNECTED_STATES.contains(connectionState) && ls9Tunnel.isConnected()) {
                    return@flatMapCompletable disconnectTunnel()
                } else if (SUPPORTED_MEDIA_TYPES.contains(source.mediaType) && connectionState == ConnectionStateEntity.CONNECTED && !ls9Tunnel.isConnected()) {
                    return@flatMapCompletable connectAndListenTunnel()
                }
                // For example, a USB source on a CONNECTED device whose tunnel is already up falls
                // through to here and changes nothing.
                return@flatMapCompletable Completable.complete()
            }.subscribe({}) { throwable ->
                println("UsbBrowseSource: mainLoopError: $throwable")
                throwable.printStackTrace()
                println("UsbBrowseSource: mainLoopError: ${{}()}")
            }
    }

    /**
     * Runs before doOnNext, so it compares the incoming source with the previous one. A first
     * event, a new source id, a disconnected state or a CONNECTED state passes; other states, such
     * as transitional ones for the same source, are dropped.
     */
    private fun isTunnelBuildRequired(source: PlaySourceEntity, current: ConnectionStateEntity): Boolean {

        return this.currentSource == null || this.currentSource!!.id != source.id || DISCONNECTED_STATES.contains(current) || current == ConnectionStateEntity.CONNECTED
    }

    /**
     * Errors are logged and turned into completion, because an error from an inner Completable
     * would end flatMapCompletable and stop the whole main loop.
     */
    private fun disconnectTunnel(): Completable {
        println("$TAG: disconnect from LS9")
        tunnelDisposable?.dispose()
        return ls9Tunnel.disconnect()
                .doOnError { throwable -> println("$TAG: disconnect error: $throwable") }
                .onErrorComplete()
    }

    /**
     * Starts listening only after connect completes, so getBrowse is never subscribed on a tunnel
     * that failed to open; a failed connect is logged and completes like in disconnectTunnel.
     */
    private fun connectAndListenTunnel(): Completable {
        println("$TAG: connect to LS9")
        tunnelDisposable?.dispose()
        return ls9Tunnel
                .connect()
                .doOnComplete(Action {
                    // forward every list the tunnel reports to the browse subject
                    tunnelDisposable = ls9Tunnel.getBrowse()
                            .observeOn(Schedulers.io())
                            .subscribe(
                                { list ->
                                    println("$TAG: listen browse: $list")
                                    browseSubject.onNext(list)
                                },
                                { throwable ->
                                    println("$TAG: listenTunnel error: $throwable")
                                    throwable.printStackTrace()
                                    println("$TAG: listenTunnel error: ${{}()}")
                                },
                                {}
                            )
                })
                .doOnError { throwable -> println("$TAG: connect error: $throwable") }
                .onErrorComplete()
    }

    /**
     * The root is always the fixed ROOT_ROW, whatever the source.
     */
    override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> {
        return Single.just(ROOT_ROW)
    }

    /**
     * parent and cached are not used: the result is the live stream of non-HOME tunnel lists.
     * LATEST keeps only the newest list when the consumer falls behind.
     */
    override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> {
        return browseSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { l ->  l.browser != "HOME" }
                .map<BrowseListEntity> { LS9TunnelEntitiesMapper.mapToList(it) }
                .doOnNext(Consumer<BrowseListEntity> { list -> println("$TAG: getList: $list") })
    }

    /**
     * from and to are not used: the whole current page is returned. It takes the first non-HOME
     * list, which is the replayed latest one if present; otherwise it waits for the tunnel's next
     * one.
     */
    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> {
            return browseSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { l ->  l.browser != "HOME" }
            .doOnNext(Consumer<LS9ListEntity> { list -> println("$TAG: getRows: currentList = $list") })
                .firstOrError()
                .map { listToPage(it) }
                .doOnSuccess { rows -> println("$TAG: getRows: rows = ${rows.joinToString{"(${it.index}, ${it.path}, ${it.name}, ${it.type})"}}") }
    }

    /**
     * Pages are built from the tunnel's own page numbers. For example, page 2 of 3 with five
     * entries gives a prev row, the five entries and a next row, reindexed 0 to 6. Page 1 of 1
     * adds neither.
     */
    private fun listToPage(list: LS9ListEntity): List<BrowseRowEntity> {
        val entries = list.entries
        if (entries.isEmpty()) return emptyList()
        // An unpaged list is returned as mapped, keeping the indexes the mapper gives.
        if (list.page == null && list.totalPages == null) {
            return list.entries.map(LS9TunnelEntitiesMapper::mapToRow)
        }
        return entries
                .map(LS9TunnelEntitiesMapper::mapToRow)
                .let {
                    val builder = it.toMutableList()
                    val first = it.first()
                    val last = it.last()
                    // The page checks below dereference page and totalPages, so once either is set
                    // both must be.
                    if (list.page!! > 1) {
                        builder.add(0, first.getScrollPrevRow())
                    }
                    if (list.page!! < list.totalPages!!) {
                        builder.add(last.getScrollNextRow())
                    }
                    builder
                }
                .mapIndexed { index, row -> row.copy(index = index) }
    }

    /**
     * The receiver row is not read, and the index is overwritten by the reindexing in listToPage.
     */
    private fun BrowseRowEntity.getScrollPrevRow(): BrowseRowEntity =
            BrowseRowEntity(type = BrowseRowEntityType.PAGE_PREV, index = 0, path = "usb:/scrollPrev", name = "prevPage")
    /**
     * The index here is replaced by mapIndexed too, so only type and path decide how selectRow
     * treats it.
     */
    private fun BrowseRowEntity.getScrollNextRow(): BrowseRowEntity =
            BrowseRowEntity(type = BrowseRowEntityType.PAGE_NEXT, index = index + 1, path = "usb:/scrollNext", name = "nextPage")

    /**
     * Single rows have no context menu here; subscribers always get an IllegalStateException.
     */
    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> =
            Single.error<ContextMenuEntity>(IllegalStateException("Context is not supported"))

    override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> {
        return usbContextMenu.getListContextMenu(list)
    }

    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // Generic actions always run against ROOT_ROW, not the row they came from.
        return usbContextMenu.invokeGenericAction(action, ROOT_ROW)
    }

    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        // The log runs first, and only then is the tunnel command subscribed: synthetic page rows
        // become scroll commands, and every other row is passed to the tunnel as a selected item.
        return Completable.fromAction { println("$TAG: selectRow: ${selection.row}") }.andThen(when(selection.row.type) {
            BrowseRowEntityType.PAGE_PREV -> ls9Tunnel.scroll(LS9ScrollDirection.PREV)
            BrowseRowEntityType.PAGE_NEXT -> ls9Tunnel.scroll(LS9ScrollDirection.NEXT)
            else -> ls9Tunnel.selectItem(selection.row)
        })
    }

    /**
     * Not part of BrowseSource; it sends the back command to the tunnel directly.
     */
    fun navigateBack(): Completable {
        return ls9Tunnel.back()
    }

    companion object {
        const val PATH_PREFIX = "usb"
        private const val TAG = "UsbBrowseSource"
        const val ROOT_PATH = "usb:"
        val ROOT_ROW = BrowseRowEntity(
            type = BrowseRowEntityType.CONTAINER, index = 0,
            path = ROOT_PATH, name = "", singleViewBrowse = true
        )

        /**
         * Only USB_MEDIA sources keep a tunnel open; any other media type closes a live one.
         */
        val SUPPORTED_MEDIA_TYPES = arrayOf(MediaTypeEntity.USB_MEDIA)
        /**
         * Either state closes a live tunnel and also always passes the main-loop filter.
         */
        val DISCONNECTED_STATES = arrayOf(ConnectionStateEntity.BROKEN, ConnectionStateEntity.DISCONNECTED)
        private val emptyLS9List = LS9ListEntity("", "", -1, 0, null, null, emptyList())
    }
}

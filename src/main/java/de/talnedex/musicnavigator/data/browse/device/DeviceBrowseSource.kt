/*
 * Keeps per-source browse and preset row lists pushed over the microcontroller tunnel, and serves
 * them as browse roots, lists, rows and context menus addressed by string paths. On each
 * current-device update whose state is CONNECTED, the init block clears both maps and resubscribes
 * to the tunnel feeds. Each incoming list replaces its source's entry and publishes the source id,
 * which re-emits any list opened for that source. Paths are "device:<sourceId>" for the plain list
 * and "device:preset:<sourceId>" for presets, with "/<itemNumber>" appended for rows. Selecting a
 * row may switch the active play source before the tunnel select call is made.
 */
package de.talnedex.musicnavigator.data.browse.device

import de.talnedex.musicnavigator.data.mapper.DeviceBrowseMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.DeviceBrowseRowEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.data.model.tunnel.SelectionEntityMode
import de.talnedex.musicnavigator.data.model.tunnel.StationSelectionEntity
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.data.repository.MicrocontrollerTunnel
import de.talnedex.musicnavigator.domain.repository.DeviceRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 * Open class, and the maps and locks are protected, so subclasses can read the cached rows and
 * override getFavoriteRows.
 */
open class DeviceBrowseSource @Inject constructor(
    deviceRepository: DeviceRepository,
    private val tunnel: MicrocontrollerTunnel,
    private val sourceRepository: SourceRepository,
    private val translation: StringTranslation,
    private val deviceBrowseContextMenu: DeviceBrowseContextMenu
): BrowseSource {

    /**
     * Last mapped device; it is assigned after the connection check, so it holds the state of the
     * previous update while that check runs.
     */
    private var currentDevice: PlayerDeviceEntity? = null
    private var browseListDisposable: Disposable? = null
    private var favoritesListDisosable: Disposable? = null
    /**
     * Written from the io scheduler by the active-source subscription and read by selectRow on the
     * caller's thread.
     */
    private var currentPlaySource: PlaySourceEntity? = null

    /**
     * Every read and write of browseMap happens inside this lock, because tunnel callbacks and
     * list or row requests can run on different threads.
     */
    protected val browseMapLock = Any()
    protected val browseMap = mutableMapOf<Int, List<DeviceBrowseRowEntity>>()
    /**
     * Carries the id of the source whose browse rows just changed; getList filters it by source id
     * to decide when to re-emit.
     */
    private val browseMapUpdate = PublishSubject.create<Int>()

    protected val favoritesMapLock = Any()
    protected val favoritesMap = mutableMapOf<Int, List<DeviceBrowseRowEntity>>()
    private val favoritesMapUpdate = PublishSubject.create<Int>()

    /**
     * Both subscriptions keep running for the lifetime of this object; their disposables are not
     * stored.
     */
    init {
        deviceRepository.getCurrentDevice()
            .subscribe { dev ->
                val device = PlayerDeviceMapper.mapToEntity(dev)
                // Every update reporting CONNECTED, including a repeated one, clears and refetches
                // both lists.
                if(device.connectionState == ConnectionStateEntity.CONNECTED) {
                    getBrowseList()
                    getFavoritesList()
                }
                this.currentDevice = device
            }

        sourceRepository.getActivePlaySource()
            .observeOn(Schedulers.io())
            .map { PlaySourceMapper.mapToEntity(it) }
            .doOnNext { c ->
                this.currentPlaySource = c
            }
            .subscribe()
    }

    /**
     * Clears the cache before disposing the old subscription, so stale rows from an earlier
     * connection never mix with the new feed.
     */
    private fun getBrowseList() {
        synchronized(browseMapLock) { browseMap.clear() }

        browseListDisposable?.dispose()
        browseListDisposable = tunnel.browseList
            .subscribe { browse ->
                synchronized(browseMapLock) {
                    // A new list for a source replaces the whole previous list rather than merging
                    // with it.
                    browseMap[browse.sourceId] = browse.rowList
                    // Emitted while the lock is still held, so a subscriber that takes the same
                    // lock on this thread sees the map already updated.
                    browseMapUpdate.onNext(browse.sourceId)
                }
            }
    }

    /**
     * Same clear, dispose and resubscribe sequence as getBrowseList, applied to the preset feed
     * and its own lock.
     */
    private fun getFavoritesList() {
        synchronized(favoritesMapLock) { favoritesMap.clear() }

        favoritesListDisosable?.dispose()
        favoritesListDisosable = tunnel.favoritesList
            .subscribe { fList ->
                synchronized(favoritesMapLock) {
                    favoritesMap[fList.sourceId] = fList.rowList
                    favoritesMapUpdate.onNext(fList.sourceId)
                }
            }
    }

    /**
     * The root path carries only the source id, for example source 5 gives "device:5", which
     * getList and getRows later parse back.
     */
    override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> {
        return Single.just(
            BrowseRowEntity(
                path = "$PATH_PREFIX:${source.id}",
                index = 0,
                type = BrowseRowEntityType.CONTAINER,
                name = source.name
            )
        )
    }

    /**
     * For source 5 this gives "device:preset:5", which the startsWith(FAVORITES_ROOT_PATH) checks
     * elsewhere send down the preset branch.
     */
    fun getFavoritesRoot(source: PlaySourceEntity): Single<BrowseRowEntity> {
        return Single.just(
            BrowseRowEntity(
                path = "$FAVORITES_ROOT_PATH:${source.id}",
                index = 0,
                type = BrowseRowEntityType.CONTAINER,
                name = translation.get(StringTranslation.StringId.PRESETS)
            )
        )
    }

    /**
     * Seeding with MANUAL makes the plain root emit at once, before the tunnel reports any
     * selection.
     */
    fun getRadioQueueList(source: PlaySourceEntity): Flowable<BrowseListEntity> {
        return Flowable.merge(
            Flowable.just(StationSelectionEntity(SelectionEntityMode.MANUAL)),
            tunnel.getStationSelectionForSource(source.id).toFlowable(BackpressureStrategy.LATEST)
        )
            .switchMap { sel ->
                println("deviceBrowseSource: $sel")
                // MANUAL and STATION both map to the plain root, so with distinctUntilChanged a
                // switch between those two modes does not reopen the list; only a change to or
                // from PRESET does.
                when(sel.selectionMode) {
                    SelectionEntityMode.MANUAL -> getRoot(source)
                    SelectionEntityMode.STATION -> getRoot(source)
                    SelectionEntityMode.PRESET -> getFavoritesRoot(source)
                }.toFlowable()
            }
            .distinctUntilChanged()
            .switchMap { root -> getList(root, false) }
    }


    /**
     * Emits only the title and size; the rows themselves come from getRows. Emits once on
     * subscribe and again each time this source's cache is replaced.
     */
    override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> {
        if(parent.path.startsWith(FAVORITES_ROOT_PATH)) {
            return getFavoritesList(parent)
        }

        // For "device:5" the text after the first ':' is "5". A non-numeric remainder makes toInt
        // throw.
        val sourceId = parent.path.substringAfter(':').toInt()
        return Flowable.merge(
            Flowable.just(sourceId),
            browseMapUpdate.toFlowable(BackpressureStrategy.LATEST)
                .filter { s -> s == sourceId }
        )
            .map {
                synchronized(browseMapLock) {
                    // A source with no cached list yet reports size 0 rather than failing.
                    val rowList = browseMap[sourceId]
                    BrowseListEntity(
                        path = parent.path,
                        title = parent.name,
                        size = rowList?.size ?: 0
                    )
                }
            }
    }

    private fun getFavoritesList(parent: BrowseRowEntity): Flowable<BrowseListEntity> {
        // substringAfterLast is used because preset paths contain two colons: "device:preset:5"
        // yields "5".
        val sourceId = parent.path.substringAfterLast(':').toInt()
        return Flowable.merge(
                Flowable.just(sourceId),
                favoritesMapUpdate.toFlowable(BackpressureStrategy.LATEST)
                    .filter { s -> s == sourceId }
            )
            .map {
                synchronized(favoritesMapLock) {
                    val rowList = favoritesMap[sourceId]
                    BrowseListEntity(
                        path = parent.path,
                        title = parent.name,
                        size = rowList?.size ?: 0
                    )
                }
            }
            .doOnNext { f ->
                println("favorites List = $f")
            }
    }

    /**
     * Builds the rows from the cached list for the source; the play source looked up from the
     * repository supplies the source passed to the mapper.
     */
    override fun getRows(
        list: BrowseListEntity,
        from: Int,
        to: Int
    ): Single<List<BrowseRowEntity>> {
        if(list.path.startsWith(FAVORITES_ROOT_PATH)) {
            return getFavoriteRows(list, from, to)
        }

        // Resolves the source through the repository before touching the cache, so a failed lookup
        // fails the Single instead of returning rows.
        val sourceId = list.path.substringAfter(':').toInt()
        return sourceRepository.getPlaySource(sourceId)
            .map { source ->
                synchronized(browseMapLock) {
                    // Row indices restart at 0 from the cached list's order. A missing entry
                    // yields an empty list.
                    browseMap[source.id]
                        ?.mapIndexed { idx, row ->
                            DeviceBrowseMapper.mapToBrowseRow(
                                source = PlaySourceMapper.mapToEntity(source),
                                row = row,
                                index = idx
                            )
                        }
                        ?: emptyList()
                }
            }
    }

    /**
     * Mirrors getRows for presets, but maps each row with mapToFavorite and reads favoritesMap
     * under its own lock.
     */
    protected open fun getFavoriteRows(
        list: BrowseListEntity,
        from: Int,
        to: Int
    ): Single<List<BrowseRowEntity>> {
        val sourceId = list.path.substringAfterLast(':').toInt()
        return sourceRepository.getPlaySource(sourceId)
            .map { source ->
                synchronized(favoritesMapLock) {
                    favoritesMap[source.id]
                        ?.mapIndexed { idx, row ->
                            DeviceBrowseMapper.mapToFavorite(
                                source = PlaySourceMapper.mapToEntity(source),
                                row = row,
                                index = idx
                            )
                        }
                        ?: emptyList()
                }
            }
            .doOnSuccess { rows ->
                println("favorites rows = $rows")
            }
    }

    /**
     * Only rows under the preset root have a context menu; any other row fails with an error
     * Single.
     */
    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> {
        if(row.path.startsWith(FAVORITES_ROOT_PATH)) {
            return deviceBrowseContextMenu.getContextMenu(row)
        }

        return Single.error(IllegalStateException("Context is not supported"))
    }

    /**
     * A path with no '/' is a list root and gets the root menu. A plain device path containing '/'
     * throws when called, rather than returning a failed Single.
     */
    override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> {
        return if(list.path.startsWith(FAVORITES_ROOT_PATH)) {
            deviceBrowseContextMenu.getRootContextMenu(list)
        } else if(list.path.contains('/')) {
            throw IllegalArgumentException("Unable to get Context menu for Device sources")
        } else {
            deviceBrowseContextMenu.getRootContextMenu(list)
        }
    }

    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> {
        // A path without '/' is treated as a list root, wrapped in a placeholder container row so
        // the generic action has a row to act on.
        if(!action.path.contains('/')) {
            return deviceBrowseContextMenu.invokeGenericAction(
                action,
                BrowseRowEntity(
                    path = action.path,
                    index = 0,
                    type = BrowseRowEntityType.CONTAINER,
                    name = ""
                )
            )
        } else if(!action.path.startsWith(FAVORITES_ROOT_PATH)) {
            return Single.error(IllegalStateException("Context is not supported"))
        }

        // "device:preset:5/3" gives source 5 here and item 3 on the next line.
        val sourceId = action.path.substringAfterLast(':').substringBefore('/').toInt()
        val itemNumber = action.path.substringAfter('/').toInt()

        return deviceBrowseContextMenu.invokeContextAction(sourceId, itemNumber, action)
    }

    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        // Row paths end in "<sourceId>/<itemNumber>" after the last ':'
        val sourceId = selection.row.path.substringAfterLast(':').substringBefore('/').toInt()
        // Takes the item number after the first '/', so row paths are expected to contain only one
        // '/'.
        val itemNumber = selection.row.path.substringAfter('/').toInt()

        println("deviceBrowseSource: selectRow: row source = $sourceId, currentSource = ${currentPlaySource?.id}, ${currentPlaySource?.name}")
        // If the row belongs to the source that is already active, the item is selected directly
        // with no source switch.
        return if(currentPlaySource != null && sourceId == currentPlaySource!!.id) {
                // Whether to select a preset or an item depends on the list's path, not the row's
                // path.
                performSelect(sourceId, itemNumber, selection.list.path.startsWith(FAVORITES_ROOT_PATH))
            } else {
                // Otherwise the mapped source is made active with SOURCE_SWITCH_DELAY, and the
                // select starts only after that switch completes.
                sourceRepository.getPlaySource(sourceId)
                    .flatMapCompletable { source ->
                        sourceRepository.switchActivePlaySource(source.mediaType, SOURCE_SWITCH_DELAY)
                            .andThen(performSelect(sourceId, itemNumber, selection.list.path.startsWith(
                                FAVORITES_ROOT_PATH)))
                    }
                    .doFinally {
                        // doFinally marks the switch done on success, error or disposal alike. Its
                        // own Completable is subscribed without being kept.
                        sourceRepository.setSourceSwitchDone().subscribe()
                    }
            }
    }

    /**
     * Passes the parsed source id and item number straight to the matching tunnel command.
     */
    private fun performSelect(sourceId: Int, itemNumber: Int, preset: Boolean): Completable {
        println("deviceBrowseSource: performSelect: source = $sourceId, itemNumber = $itemNumber, preset = $preset")
        return if(preset) {
            tunnel.selectPreset(sourceId, itemNumber)
        } else {
            tunnel.selectItem(sourceId, itemNumber)
        }
    }

    /**
     * Keeps only the latest total-time report when the consumer falls behind, and exposes its time
     * as a Long.
     */
    fun getTotalDuration(): Flowable<Long> {
        return tunnel.totalMediaTime
            .toFlowable(BackpressureStrategy.LATEST)
            .map { duration -> duration.time.toLong() }
    }

    companion object {

        val SUPPORTED_MEDIA_TYPES = arrayOf(
            MediaTypeEntity.FM_RADIO,
            MediaTypeEntity.DAB_RADIO,
            MediaTypeEntity.CD_DA
        )

        val RADIO_SOURCES = listOf(MediaTypeEntity.FM_RADIO, MediaTypeEntity.DAB_RADIO)

        /**
         * The prefix before the first ':' in every path this class creates; getRoot and
         * getFavoritesRoot build on it.
         */
        const val PATH_PREFIX = "device"
        const val FAVORITESS_PREFIX = "preset"
        /**
         * Expands to "device:preset". Because plain roots look like "device:5", startsWith on this
         * value tells the two kinds of path apart.
         */
        const val FAVORITES_ROOT_PATH = "$PATH_PREFIX:preset"
        /**
         * Passed as the delay argument of switchActivePlaySource whenever selectRow has to change
         * the active source.
         */
        private const val SOURCE_SWITCH_DELAY = 2000L
    }
}

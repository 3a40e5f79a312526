/*
 * Exposes the media servers found by discovery, and the folders inside them, as a browsable tree
 * whose paths start with "upnp:". The root list comes from a BehaviorSubject that is refilled
 * whenever discovery reports servers. Folder lists and rows are read from BrowseCache first,
 * fetched through UpnpBrowse when needed, and written back to the cache. Paths are split into a
 * server uuid and an in-server path before each remote call, and the "upnp:<uuid>/" prefix is
 * added again to the results. Context menus go to UpnpContextMenu along with a network flag taken
 * from the active play source.
 */
package de.talnedex.musicnavigator.data.browse.upnp

import de.talnedex.musicnavigator.data.mapper.BrowseDeviceMapper
import de.talnedex.musicnavigator.data.mapper.BrowseSelectionMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.mapper.ServerDeviceMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.ServerDeviceEntity
import de.talnedex.musicnavigator.data.repository.BrowseCache
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.data.repository.UpnpBrowse
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.DiscoveryRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

/**
 *
 * This class represents the UPNP Media Server folder structure
 *
 * Paths look like:
 * upnp:<server uuid>/<container path>
 *
 */
class UpnpBrowseSource @Inject constructor(
        discoveryRepository: DiscoveryRepository,
        sourceRepository: SourceRepository,

        private val upnpBrowse: UpnpBrowse,
        private val browseCache: BrowseCache,
        private val contextMenu: UpnpContextMenu,

        private val preloadQueue: PreloadQueue): BrowseSource {

    companion object {
        const val PATH_PREFIX = "upnp"
        /**
         * The root path is the prefix and colon with nothing after it, so any path that has a uuid
         * or folder part is treated as a server folder.
         */
        const val ROOT_PATH = "$PATH_PREFIX:"
    }

    /**
     * Set by the subscription in init and null until its first emission; while null, every network
     * flag passed to the context menu is false.
     */
    private var currentPlaySource: PlaySourceEntity? = null
    /**
     * Holds the running preload, so a new selection can dispose the previous one before starting
     * its own.
     */
    private var preloadQueueDisposable : Disposable? = null
    /**
     * Emits after the database is cleared, so every open non-root list in getList reloads from the
     * cache and the server.
     */
    private val cleanUp = PublishSubject.create<Boolean>()
    /**
     * A BehaviorSubject, so a root list opened after discovery has already run still receives the
     * latest server list.
     */
    private val rootList = BehaviorSubject.create<BrowseListEntity>()
    /**
     * Replaced as a whole on each discovery emission. getDeviceForPath and getRootRows both read
     * whatever snapshot is current.
     */
    private var upnpServerList = listOf<ServerDeviceEntity>()

    init {
        // Neither subscription in init is disposed, so both stay active for as long as this object
        // is referenced.
        discoveryRepository.getMediaServers()
                .observeOn(Schedulers.io())
                .subscribe {
                    // The number of mapped servers becomes the size of the root list, which
                    // getRootRows then pages through.
                    upnpServerList = it.map{ ServerDeviceMapper.mapToEntity(it) }
                    rootList.onNext(BrowseListEntity(
                            ROOT_PATH,
                            "",
                            upnpServerList.size,
                            hasContextMenu = true))
                }

        sourceRepository.getActivePlaySource()
                .observeOn(Schedulers.io())
                .map { PlaySourceMapper.mapToEntity(it) }
                .doOnNext {
                    currentPlaySource = it
                }
                .subscribe()
    }

    /**
     * The root row always has index 0, container type, and the play source's name as its title.
     */
    override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> =
            Single.just(BrowseRowEntity(
                    ROOT_PATH,
                    0,
                    BrowseRowEntityType.CONTAINER,
                    source.name))

    /**
     * The root list follows rootList, with the title replaced by the parent's name; other paths
     * take the pipeline below.
     */
    override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> =
            if (parent.path == ROOT_PATH)
                rootList.map { it.copy(title = parent.name) }.toFlowable(BackpressureStrategy.LATEST)
            else
                Flowable.merge(
                            Flowable.just(true), // Init List on open
                            cleanUp.toFlowable(BackpressureStrategy.LATEST))
                        .flatMap {
                            // Runs once when the list opens and again on each cleanUp. The cached
                            // list is emitted first. The server list is saved and emitted only if
                            // its size or updateId differs, for example cached size 10 with
                            // updateId 3 against server size 10 with updateId 4. A cache miss
                            // gives the size -1 placeholder, which the later filter drops, so the
                            // server list arrives alone.
                            getCachedList(parent.path)
                                    .toFlowable()
                                    .flatMap { cachedList ->
                                        Maybe.merge(
                                                Maybe.just(cachedList),
                                                getUpnpList(parent)
                                                        .filter { upnpList ->
                                                            upnpList.size != cachedList.size || cachedList.updateId != upnpList.updateId
                                                        }
                                                        .flatMapSingleElement { list ->
                                                            browseCache.saveList(list).andThen(Single.just(list))
                                                        }
                                        ).filter { list ->
                                            list.size != -1
                                        }.map { list ->
                                            // Every list has its filter menu; the cached flag only
                                            // says whether it holds tracks to add.
                                            list.copy(hasContextMenu = true)
                                        }
                                    }
                        }

    /**
     * Any cache error becomes a placeholder with size -1 and an empty path and title; callers
     * treat it as "not cached".
     */
    private fun getCachedList(path: String): Single<BrowseListEntity> =
            browseCache.getList(path)
                    .onErrorReturn { BrowseListEntity("", "", -1) }

    /**
     * For a path like "upnp:abc/1/2", the device with uuid "abc" is browsed with path "1/2". The
     * returned list path is then prefixed back to "upnp:abc/<path>".
     */
    private fun getUpnpList(parent: BrowseRowEntity): Single<BrowseListEntity> =
        getDeviceForPath(parent.path)
                .flatMap { device ->
                    upnpBrowse.list(device, parent.copy(path = parent.path.substringAfter('/')))
                            .map { list ->
                                list.copy(path = "$PATH_PREFIX:${device.uuid}/${list.path}")
                            }
                }

    /**
     * The cleanUp emission happens only after the clear completes, so reloads read an empty cache.
     */
    fun clearDatabase(): Completable =
        browseCache.clearDatabase().doOnComplete {
            cleanUp.onNext(true)
        }

    /**
     * Root rows are built from the server list. Other lists serve cached rows for the range, and
     * fall back to the server when the cache returns null or an empty list.
     */
    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> =
            if (list.path == ROOT_PATH)
                getRootRows(from, to)
            else
                browseCache.getRows(list, from, to)
                        .flatMap { rows ->
                            if (!rows.isNullOrEmpty())
                                // Rows from the cache are returned as stored, with no path
                                // rewriting.
                                Single.just(rows)
                            else
                                getDeviceForPath(list.path)
                                        .flatMap { device ->
                                            upnpBrowse.browse(device, list.copy(path = list.path.substringAfter('/')), from, to)
                                                    .map { rows ->
                                                        rows.map { row ->
                                                            row.copy(path = "$PATH_PREFIX:${device.uuid}/${row.path}") }
                                                    }
                                        }
                                        .flatMap { rows ->
                                            browseCache.saveRows(list, rows).andThen(Single.just(rows))
                                        }
                        }

    /**
     * The flag is true only when the active play source's media type is NETWORK.
     */
    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> =
            contextMenu.getContextMenu(row, currentPlaySource?.mediaType == MediaTypeEntity.NETWORK)

    /**
     * Unlike getContextMenu, no network flag is passed here.
     */
    fun getContextMenuForQueue(row: BrowseRowEntity): Single<ContextMenuEntity> =
            contextMenu.getContextMenuForQueue(row)

    /**
     * Non-root menus are built from the cached copy of the list, so they see its stored fields. On
     * a cache miss the menu gets the size -1 placeholder, which has an empty path.
     */
    override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> {
        return if (list.path == ROOT_PATH)
            contextMenu.getListContextMenu(list, currentPlaySource?.mediaType == MediaTypeEntity.NETWORK)
        else
            getCachedList(list.path).flatMap {
                contextMenu.getListContextMenu(it,  currentPlaySource?.mediaType == MediaTypeEntity.NETWORK)
            }
    }

    /**
     * For the root path the action gets a synthetic container row. For other paths it gets the
     * cached row, or, when the cache fails with NullPointerException, a container row carrying the
     * action's path. Other errors are rethrown. A NullPointerException that escapes anywhere in
     * the chain ends in invoking the action with a null row.
     */
    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> =
            Single.just(action)
                    .flatMap { action ->
                        if (action.path == ROOT_PATH)
                            contextMenu.invokeContextAction(
                                    BrowseRowEntity(ROOT_PATH, 0, BrowseRowEntityType.CONTAINER, ""), action)
                        else
                            browseCache.getRow(action.path)
                                    .onErrorResumeNext { e ->
                                        if (e is NullPointerException)
                                            Single.just(BrowseRowEntity(
                                                    action.path,
                                                    0,
                                                    BrowseRowEntityType.CONTAINER,
                                                    ""))
                                        else
                                            throw e
                                    }
                                    .flatMap { row ->
                                        contextMenu.invokeContextAction(row, action)
                                    }
                    }.onErrorResumeNext { e ->
                        if (e is NullPointerException)
                            contextMenu.invokeContextAction(null, action)
                        else {
                            throw e
                        }
                    }

    /**
     * Returns complete at once, without waiting for the preload; the preload's outcome is only
     * printed.
     */
    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        preloadQueueDisposable?.dispose()
        preloadQueueDisposable = preloadQueue
                .execute(BrowseSelectionMapper.mapFromEntity(selection), QueueType.UPNP)
                .subscribe(
                        {
                            println("upnpBrowseSource/selectRow: ${"PreloadQueue completed"}")
                        },
                        {
                            println("upnpBrowseSource/selectRow: ${"PreloadQueue error $it"}")
                        }
                )
        return Completable.complete()
    }


    /**
     * "upnp:abc/1" yields uuid "abc" through a linear scan of the current server list. An unknown
     * uuid becomes an error Single, which fails getList's remote part and getRows.
     */
    private fun getDeviceForPath(path: String): Single<ServerDeviceEntity> {
        val uuid = path.removePrefix("$PATH_PREFIX:")
                .substringBefore('/')
        upnpServerList.forEach {
            if (it.uuid == uuid)
                return Single.just(it)
        }
        return Single.error(IllegalArgumentException("Can't find MediaServer with uuid=$uuid"))
    }

    /**
     * The range is inclusive and indices past the end of the list are skipped. With 3 servers, a
     * request for 0 to 9 returns 3 rows with indices 0, 1 and 2.
     */
    private fun getRootRows(from:Int, to:Int): Single<List<BrowseRowEntity>> {
        val result = mutableListOf<BrowseRowEntity>()
        var device : ServerDeviceEntity?
        for (index in from..to) {
            device = upnpServerList.getOrNull(index)
            if (device != null)
                result.add(BrowseDeviceMapper.mapFromDevice(ROOT_PATH, index, device))
        }
        return Single.just(result)
    }

}

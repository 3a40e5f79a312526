/*
 * Serves the app's stored playlists to the browse screens as lists, rows, context menus and queue
 * loads. The root path lists every playlist, and a playlist path lists its tracks; each track's
 * path appends its id after a slash, and the companion helpers split such paths apart again.
 * getList follows the repository's playlist flows and emits again with them, while getRows, getRow
 * and the context-menu calls read a single snapshot. The active play source is tracked from
 * construction on and decides whether queue actions are offered. selectRow passes a selection to
 * the preload queue.
 */
package de.talnedex.musicnavigator.data.browse.playlist

import de.talnedex.musicnavigator.data.mapper.BrowseSelectionMapper
import de.talnedex.musicnavigator.data.mapper.ContextMenuMapper
import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.mapper.PlaylistMapper
import de.talnedex.musicnavigator.data.mapper.PlaylistTrackMapper
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import de.talnedex.musicnavigator.data.model.BrowseSelectionEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyEntity
import de.talnedex.musicnavigator.data.model.ContextMenuEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.repository.BrowseSource
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The playlists kept by the app, with their tracks (UPnP tracks).
 *
 * Paths look like:
 * playlist:                        all playlists
 * playlist:<playlist id>           one playlist
 * playlist:<playlist id>/<track id> one track of it
 */
class PlaylistBrowseSource @Inject constructor(
    sourceRepository: SourceRepository,
    private val playlistRepository: PlaylistRepository,
    private val contextMenu: PlaylistContextMenu,
    private val translation: StringTranslation,
    private val createNewPlaylist: CreateNewPlaylist,
    private val preloadQueue: PreloadQueue
) : BrowseSource {

    companion object {
        const val PATH_PREFIX = "playlist"
        /**
         * ROOT_PATH is "playlist:". A playlist's path is this prefix followed directly by its id,
         * and a track's path adds "/" and the track id.
         */
        const val ROOT_PATH = "$PATH_PREFIX:"

        /**
         * For example, "playlist:12/34" loses the prefix to give "12/34", and the part before the
         * slash is "12". "playlist:12" gives "12", and "playlist:" gives an empty id.
         */
        fun getPlaylistId(path: String): String = path.removePrefix(ROOT_PATH).substringBefore('/')

        /**
         * "playlist:12/34" gives "34". A path without a slash comes back whole, which is why
         * getRow checks for a slash before calling this.
         */
        fun getTrackId(path: String): String = path.substringAfter('/')
    }

    /**
     * Written from the subscription in init on the io scheduler. It is null until the first
     * emission, so queue actions stay off until then.
     */
    private var currentPlaySource: PlaySourceEntity? = null
    /**
     * The running preload started by selectRow, kept so the next selection can dispose it.
     */
    private var preloadQueueDisposable: Disposable? = null

    init {
        sourceRepository.getActivePlaySource()
            .observeOn(Schedulers.io())
            .map { PlaySourceMapper.mapToEntity(it) }
            .subscribe { currentPlaySource = it }
    }

    /**
     * Queue actions are offered only while the network source, whose tracks the playlists hold,
     * plays.
     */
    private val queueEnabled: Boolean
        get() = currentPlaySource?.mediaType == MediaTypeEntity.NETWORK

    /**
     * The root row: path ROOT_PATH at position 0, a container whose title is translated each time
     * the property is read.
     */
    val root: Single<BrowseRowEntity>
        get() = Single.just(
            BrowseRowEntity(
                ROOT_PATH,
                0,
                BrowseRowEntityType.CONTAINER,
                translation.get(StringTranslation.StringId.PLAYLIST_TITLE)
            )
        )

    /**
     * The given play source is not consulted; every source gets the same root row.
     */
    override fun getRoot(source: PlaySourceEntity): Single<BrowseRowEntity> = root

    /**
     * Emits again whenever the playlists change, e.g. after a create, rename or track removal.
     * The list of all playlists carries "new playlist" as its action (the Playlists tab's "+").
     */
    override fun getList(parent: BrowseRowEntity, cached: Boolean): Flowable<BrowseListEntity> =
        if (parent.path == ROOT_PATH)
            /**
             * Each emission of all playlists becomes one list header whose size is the playlist
             * count, so three playlists give size 3. The title comes from the parent row.
             */
            playlistRepository.getAllPlaylists()
                .map {
                    BrowseListEntity(
                        ROOT_PATH, parent.name, it.size,
                        contextAction = ContextMenuMapper.mapToActionEntity(createNewPlaylist.getAction(ROOT_PATH)),
                        hasContextMenu = true
                    )
                }
        else
            playlistRepository.getPlaylist(getPlaylistId(parent.path))
                .map {
                    // The path is rebuilt from the stored id. The first art URL, or null when
                    // there is none, fills all three sizes. detail reads, for example, "5 "
                    // followed by the translated size label.
                    BrowseListEntity(
                        path = ROOT_PATH + it.id,
                        title = it.name,
                        size = it.size,
                        detail = "${it.size} " + translation.get(StringTranslation.StringId.PLAYLIST_SIZE),
                        albumArtUrlSmall = it.albumArtUrl.firstOrNull(),
                        albumArtUrlMedium = it.albumArtUrl.firstOrNull(),
                        albumArtUrlLarge = it.albumArtUrl.firstOrNull(),
                        hasContextMenu = true
                    )
                }

    /**
     * from and to are inclusive row indices.
     */
    override fun getRows(list: BrowseListEntity, from: Int, to: Int): Single<List<BrowseRowEntity>> =
        if (list.path == ROOT_PATH)
            /**
             * Uses only the current snapshot and keeps the positions in from..to. From 2 to 4 over
             * ten playlists yields positions 2, 3 and 4, each keeping its absolute position, and a
             * from past the end yields an empty list. Track rows get positions from + i (from 20
             * gives 20, 21, …) and the path list.path/trackId.
             */
            playlistRepository.getAllPlaylists()
                .firstOrError()
                .map { playlists ->
                    playlists.withIndex()
                        .filter { it.index in from..to }
                        .map { PlaylistMapper.browseRowFromPlaylist(it.value, it.index, translation) }
                }
        else
            playlistRepository.getPlaylistTracks(getPlaylistId(list.path), from, to)
                .map { tracks ->
                    tracks.mapIndexed { i, track ->
                        PlaylistTrackMapper.browseRowFromTrack(track, "${list.path}/${track.id}", from + i)
                    }
                }

    /**
     * The row's menu comes from PlaylistContextMenu, told whether queue actions are allowed at
     * this moment.
     */
    override fun getContextMenu(row: BrowseRowEntity): Single<ContextMenuEntity> =
        contextMenu.getContextMenu(row, queueEnabled)

    /**
     * The list of all playlists offers only "new playlist".
     */
    override fun getListContextMenu(list: BrowseListEntity): Single<ContextMenuEntity> =
        if (list.path == ROOT_PATH)
            /**
             * The menu is built here with the list's path and title, null as its third argument,
             * and the create-playlist action as its only entry.
             */
            Single.just(
                ContextMenuEntity(
                    list.path,
                    list.title,
                    null,
                    listOf(ContextMenuMapper.mapToActionEntity(createNewPlaylist.getAction(list.path)))
                )
            )
        else
            contextMenu.getListContextMenu(list, queueEnabled)

    /**
     * The row the action is for is read again from the playlists by the action's path; the root
     * path has no row.
     */
    override fun invokeContextAction(action: ContextActionEntity): Single<ContextActionReplyEntity> =
        if (action.path == ROOT_PATH || action.id == CreateNewPlaylist.ACTION_NEW)
            /**
             * Creating a playlist needs no existing row, so the handler gets null. This also
             * covers ACTION_NEW arriving from a single playlist's menu.
             */
            contextMenu.invokeContextAction(null, action)
        else
            getRow(action.path).flatMap { contextMenu.invokeContextAction(it, action) }

    /**
     * Rebuilds a row from its path alone. A path with a slash is a track, with the playlist id
     * before the slash and the track id after it; any other path is a playlist, read once from its
     * flow. Either way the row gets position 0.
     */
    private fun getRow(path: String): Single<BrowseRowEntity> =
        if (path.contains('/'))
            playlistRepository.getPlaylistTrack(getPlaylistId(path), getTrackId(path))
                .map { PlaylistTrackMapper.browseRowFromTrack(it, path, 0) }
        else
            playlistRepository.getPlaylist(getPlaylistId(path))
                .firstOrError()
                .map { PlaylistMapper.browseRowFromPlaylist(it, 0, translation) }

    /**
     * Fills the local queue from the selected playlist, starting at the selected track. Completes
     * at once; only the latest selection keeps loading.
     */
    override fun selectRow(selection: BrowseSelectionEntity): Completable {
        // Disposing the earlier subscription stops its preload from continuing alongside the new
        // one.
        preloadQueueDisposable?.dispose()
        // Loads into the UPnP queue. Success and failure are only printed, so an error does not
        // reach the caller of selectRow.
        preloadQueueDisposable = preloadQueue
            .execute(BrowseSelectionMapper.mapFromEntity(selection), QueueType.UPNP)
            .subscribe(
                { println("playlistBrowseSource/selectRow: PreloadQueue completed") },
                { println("playlistBrowseSource/selectRow: PreloadQueue error $it") }
            )
        // Returned before the preload finishes, so this completion says nothing about the state of
        // the queue.
        return Completable.complete()
    }
}

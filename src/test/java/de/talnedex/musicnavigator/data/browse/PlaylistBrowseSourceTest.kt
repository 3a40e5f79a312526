/*
 * Tests PlaylistBrowseSource against fakes built with fake(). The fakes are a repository holding
 * five playlists, a translation that echoes its key, and a source repository whose active play
 * source never emits. The real menu and action classes are wired around them, so only the storage
 * and the player are faked. One test checks paging of the root list. The other checks that
 * deleting takes two calls: the first asks for confirmation, and only the second deletes.
 */
package de.talnedex.musicnavigator.data.browse

import de.talnedex.musicnavigator.data.browse.playlist.PlaylistBrowseSource
import de.talnedex.musicnavigator.data.browse.playlist.PlaylistContextMenu
import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.ContextActionEntity
import de.talnedex.musicnavigator.data.model.ContextActionIconEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyCloseEntity
import de.talnedex.musicnavigator.data.model.ContextActionReplyConfirmationEntity
import de.talnedex.musicnavigator.data.model.ContextActionTypeEntity
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueue
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.AddToQueueNext
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.CreateNewPlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.DeletePlaylistTrack
import de.talnedex.musicnavigator.domain.interactor.browse.context.action.RenamePlaylist
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistMenu
import de.talnedex.musicnavigator.domain.interactor.browse.context.menu.GetPlaylistTrackMenu
import de.talnedex.musicnavigator.domain.interactor.browse.context.message.GetEnterNameMessage
import de.talnedex.musicnavigator.domain.interactor.queue.PreloadQueue
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.Playlist
import de.talnedex.musicnavigator.domain.repository.LocalPlayer
import de.talnedex.musicnavigator.domain.repository.PlaylistRepository
import de.talnedex.musicnavigator.domain.repository.SourceRepository
import de.talnedex.musicnavigator.domain.repository.StringTranslation
import de.talnedex.musicnavigator.fake
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PlaylistBrowseSourceTest {

    /**
     * Holds the argument of each deletePlaylist whose Completable was subscribed to.
     * Completable.fromAction runs only on subscription, so creating the Completable alone records
     * nothing.
     */
    private val deleted = mutableListOf<Any?>()
    /**
     * Playlists built from indexes 0 to 4, named p0 to p4, each with an empty list.
     */
    private val playlists = (0 until 5).map { Playlist(it.toLong(), "p$it", it, emptyList()) }
    /**
     * getPlaylist parses its first argument as an index into playlists, so "3" gives p3. Any
     * method not named here throws UnsupportedOperationException, per fake().
     */
    private val repository = fake<PlaylistRepository>(
        "getAllPlaylists" to { _ -> Flowable.just(playlists) },
        "getPlaylist" to { args -> Flowable.just(playlists[(args[0] as String).toInt()]) },
        "deletePlaylist" to { args -> Completable.fromAction { deleted.add(args[0]) } })
    /**
     * The text for a key is the key itself, so no resources are needed.
     */
    private val translation = fake<StringTranslation>("get" to { args -> args[0].toString() })
    /**
     * This LocalPlayer fake answers nothing, so any call that reaches the player fails the test.
     */
    private val preloadQueue = PreloadQueue(fake<LocalPlayer>())
    private val createNew = CreateNewPlaylist(GetEnterNameMessage(translation), repository)
    private val delete = DeletePlaylist(translation, repository)
    private val rename = RenamePlaylist(translation, GetEnterNameMessage(translation), repository)
    private val deleteTrack = DeletePlaylistTrack(translation, repository)
    /**
     * One instance each of the create, delete, rename and track-delete actions is shared between
     * the menu builders and the context menu.
     */
    private val source = PlaylistBrowseSource(
        fake<SourceRepository>("getActivePlaySource" to { _ -> Observable.never<PlaySource>() }),
        repository,
        PlaylistContextMenu(GetPlaylistMenu(rename, delete), GetPlaylistTrackMenu(deleteTrack), createNew, delete, rename, deleteTrack,
            MainContextMenuHandler(GenericContextMenu(), QueueContextMenu(AddToQueue(translation, preloadQueue), AddToQueueNext(translation, preloadQueue), preloadQueue))),
        translation, createNew, preloadQueue)

    @Test
    fun playlistRowsArePagedWithInclusiveBounds() {
        // Asks for rows 1 to 3 out of 5 playlists and gets three rows, not two, so both bounds are
        // inclusive. Each path is "playlist:" plus the index, and each row index equals its
        // position.
        val rows = source.getRows(BrowseListEntity(PlaylistBrowseSource.ROOT_PATH, "", 5), 1, 3).blockingGet()
        assertEquals(listOf("playlist:1" to 1, "playlist:2" to 2, "playlist:3" to 3), rows.map { it.path to it.index })
    }

    @Test
    fun deletingAPlaylistAsksFirstAndDeletesOnlyOnConfirmation() {
        // An INVOKE of the delete action on playlist 3, with an empty value.
        val action = ContextActionEntity(DeletePlaylist.ACTION_DELETE, "playlist:3", ContextActionTypeEntity.INVOKE, "", ContextActionIconEntity.DELETE_PLAYLIST)
        // The first call only answers with a confirmation, and the list shows that nothing was
        // deleted.
        assertTrue(source.invokeContextAction(action).blockingGet() is ContextActionReplyConfirmationEntity)
        assertEquals(emptyList<Any?>(), deleted)
        // With value "execute" the menu is closed and the repository receives "3", the part of the
        // path after "playlist:", as a String.
        assertTrue(source.invokeContextAction(action.copy(value = "execute")).blockingGet() is ContextActionReplyCloseEntity)
        assertEquals(listOf<Any?>("3"), deleted)
    }
}

package de.talnedex.musicnavigator.cache

import androidx.room.Room
import de.talnedex.musicnavigator.cache.db.PlaylistDatabase
import de.talnedex.musicnavigator.cache.model.CachedPlaylist
import de.talnedex.musicnavigator.cache.model.CachedPlaylistTrack
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaylistDatabaseTest {

    private lateinit var database: PlaylistDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlaylistDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = database.close()

    private fun track(name: String, playlistId: Long) =
        CachedPlaylistTrack(0, name, null, null, "http://host/$name", "MP3", null, 1000L, "art/$name", null, null, playlistId)

    @Test
    fun playlistWithTracksIsRenamedAndDeleted() {
        val playlists = database.cachedPlaylistDao()
        val tracks = database.cachedPlaylistTrackDao()
        val id = playlists.add(CachedPlaylist(name = "Mix", albumArtUrl = ""))
        val other = playlists.add(CachedPlaylist(name = "Other", albumArtUrl = ""))
        tracks.add(listOf(track("a", id), track("b", id), track("c", other)))
        playlists.updatePlaylistContentInfo(id, "art/a; art/b; null; null")

        val saved = tracks.getPlaylist(playlistId = id, limit = 10, offset = 0)
        assertEquals(listOf("a", "b"), saved.map { it.name })
        assertEquals(listOf("b"), tracks.getPlaylist(playlistId = id, limit = 1, offset = 1).map { it.name })
        assertEquals(saved[1], tracks.getTrack(id, saved[1].id).blockingGet())
        assertEquals(CachedPlaylist(id, "Mix", 2, "art/a; art/b; null; null"), playlists.get(id).blockingFirst())

        playlists.rename(id, "Renamed")
        assertEquals("Renamed", playlists.get(id).blockingFirst().name)

        playlists.delete(id)
        assertEquals(listOf("Other"), playlists.getAll().blockingFirst().map { it.name })
        assertTrue(tracks.getPlaylist(playlistId = id, limit = 10, offset = 0).isEmpty())
        assertEquals(listOf("c"), tracks.getPlaylist(playlistId = other, limit = 10, offset = 0).map { it.name })
    }
}

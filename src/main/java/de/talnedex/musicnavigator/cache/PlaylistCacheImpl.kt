/*
 * Stores playlists and their tracks in a local database and returns each operation as an RxJava
 * type, so no database work runs until something subscribes. Reads map the DAO rows into
 * PlaylistEntity objects, while writes go straight to the playlist and track DAOs of the injected
 * database. Adding or deleting tracks is followed by a refresh of that playlist's stored album art
 * string, built from its first tracks. A new playlist starts with a placeholder art string in the
 * same four-slot layout.
 */
package de.talnedex.musicnavigator.cache

import de.talnedex.musicnavigator.cache.db.PlaylistDatabase
import de.talnedex.musicnavigator.cache.mapper.PlaylistEntityMapper
import de.talnedex.musicnavigator.cache.mapper.PlaylistTrackEntityMapper
import de.talnedex.musicnavigator.cache.model.CachedPlaylist
import de.talnedex.musicnavigator.data.model.PlaylistEntity
import de.talnedex.musicnavigator.data.model.PlaylistTrackEntity
import de.talnedex.musicnavigator.data.repository.PlaylistCache
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

/**
 * [PlaylistCache] implementation.
 */
class PlaylistCacheImpl @Inject constructor(private val database: PlaylistDatabase) : PlaylistCache {
    companion object {
        /**
         * Number of album art slots kept per playlist; both the default string and the refresh
         * loop use it, so changing it changes the stored format.
         */
        const val ALBUM_ART_MAX_COUNT = 4
        /**
         * Joining four nulls gives the text "null; null; null; null", the same value
         * updatePlaylistContentInfo writes for a playlist with no tracks.
         */
        val DEFAULT_ALBUM_ART = arrayOfNulls<String>(ALBUM_ART_MAX_COUNT).joinToString("; ")
    }

    override fun createPlaylist(name: String): Single<Long> {
        // The insert runs only on subscription; the emitted value is whatever the DAO's add
        // returns, logged as the new playlist id.
        return Single.fromCallable {
            database
                .cachedPlaylistDao()
                .add(
                    CachedPlaylist(
                        name = name,
                        albumArtUrl = DEFAULT_ALBUM_ART
                    )
                )
        }.doOnSuccess { Timber.d("Create playlist with id $it") }
    }

    override fun getPlaylist(id: Long): Flowable<PlaylistEntity> {
        return database
            .cachedPlaylistDao()
            .get(id)
            .map { PlaylistEntityMapper.mapFromCached(it) }
            .doOnNext { Timber.d("Get playlist: id = ${it.id}, size = ${it.size}") }
    }

    override fun getAllPlaylists(): Flowable<List<PlaylistEntity>> {
        return database
            .cachedPlaylistDao()
            .getAll()
            .map { it.map(PlaylistEntityMapper::mapFromCached) }
            .doOnNext { list -> Timber.d("Get all playlists: ${list.map { "id:${it.id}, size = ${it.size}" }}") }
    }

    override fun renamePlaylist(id: Long, name: String): Completable {
        return Completable.fromAction {
            database
                .cachedPlaylistDao()
                .rename(id, name)
        }
    }

    override fun deletePlaylist(id: Long): Completable {
        return Completable.fromAction {
            database
                .cachedPlaylistDao()
                .delete(id)
        }
    }

    override fun addTrackToPlaylist(playlistId: Long, trackList: List<PlaylistTrackEntity>): Completable {
        return Completable.fromAction {
            database.cachedPlaylistTrackDao().add(trackList.map { PlaylistTrackEntityMapper.mapToCached(playlistId, it) })
        }.doOnComplete {
            Timber.d("Added tracks: playlistId = $playlistId, tracksCount = ${trackList.size}")

            // update playlist content info
            updatePlaylistContentInfo(playlistId)
        }
    }

    override fun getPlaylistTracks(playlistId: Long, from: Int, to: Int): Single<List<PlaylistTrackEntity>> {
        return Single.fromCallable {
            // The to index is inclusive: from = 10 and to = 19 give limit 10 and offset 10, which
            // is rows 10 through 19.
            database.cachedPlaylistTrackDao()
                .getPlaylist(playlistId = playlistId, limit = to - from + 1, offset = from)
                .map { PlaylistTrackEntityMapper.mapFromCached(it) }
        }.doOnSuccess { list -> Timber.d("Get playlist $playlistId tracks: ${list.size}") }
    }

    override fun getTrack(playlistId: Long, trackId: Long): Single<PlaylistTrackEntity> {
        return database.cachedPlaylistTrackDao()
            .getTrack(playlistId, trackId)
            .map { PlaylistTrackEntityMapper.mapFromCached(it) }
    }

    override fun deleteTrack(playlistId: Long, trackId: Long): Completable {
        return Completable.fromAction {
            // Only trackId reaches the DAO; playlistId is used just for the log line and the art
            // refresh that follows.
            database
                .cachedPlaylistTrackDao()
                .delete(trackId)
        }.doOnComplete {
            Timber.d("Delete track: $trackId from playlist: $playlistId")

            // update playlist content info
            updatePlaylistContentInfo(playlistId)
        }
    }

    /**
     * Blocking helper that reads the first ALBUM_ART_MAX_COUNT tracks in DAO order and stores
     * their small art URLs, joined by "; ", as the playlist's art string.
     */
    private fun updatePlaylistContentInfo(playlistId: Long) {
        // update playlist content info
        val albumArtUrls = arrayOfNulls<String>(ALBUM_ART_MAX_COUNT)
        val playlist = database.cachedPlaylistTrackDao().getPlaylist(
            playlistId = playlistId,
            limit = ALBUM_ART_MAX_COUNT,
            offset = 0
        )
        // The DAO limit already caps the list at four, and min keeps the index inside the array
        // anyway; unfilled slots stay null, so two tracks with art a and b give "a; b; null;
        // null".
        for (i in 0 until kotlin.math.min(playlist.size, ALBUM_ART_MAX_COUNT)) {
            albumArtUrls[i] = playlist[i].albumArtUrlSmall
        }
        val albumArtUrlJoined = albumArtUrls.joinToString("; ")

        database
            .cachedPlaylistDao()
            .updatePlaylistContentInfo(playlistId, albumArtUrlJoined)
    }

    override fun clearDatabase(): Completable {
        return Completable.fromAction {
            // Empties every table of the database, playlists and tracks alike, once subscribed.
            database.clearAllTables()
        }
    }
}

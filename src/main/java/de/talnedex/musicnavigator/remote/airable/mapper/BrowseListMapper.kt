/*
 * Turns one Airable resource into a browse list entity. It reads the data type string on the
 * resource's id, casts the resource to the matching model class and delegates to that class's
 * mapToList with minImageSize.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.remote.airable.model.AirablePlaylist
import de.talnedex.musicnavigator.remote.airable.model.Album
import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Feed
import de.talnedex.musicnavigator.remote.airable.model.Genre
import de.talnedex.musicnavigator.remote.airable.model.Listing
import de.talnedex.musicnavigator.remote.airable.model.Resource

object BrowseListMapper {

    /**
     * Only artist, album, feed, playlist, genre and listing are accepted. Any other type, track
     * for example, reaches else and throws IllegalArgumentException.
     */
    fun mapFromRemote(resource: Resource, minImageSize: Int): AirableBrowseListEntity {
        // The cast relies on the data type string. A resource whose id says album but whose class
        // is not Album fails with ClassCastException instead of reaching else.
        return when (resource.id.dataType) {
            "artist" -> (resource as Artist).mapToList(minImageSize)
            "album" -> (resource as Album).mapToList(minImageSize)
            "feed" -> (resource as Feed).mapToList(minImageSize)
            "playlist" -> (resource as AirablePlaylist).mapToList(minImageSize)
            "genre" -> (resource as Genre).mapToList(minImageSize)
            "listing" -> (resource as Listing).mapToList(minImageSize)
            else -> throw IllegalArgumentException(
                "Can't map resource with data type ${resource.id.dataType} to BrowseListEntity"
            )
        }
    }

}

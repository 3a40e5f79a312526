/*
 * Maps a single Airable resource to a browse row entity. The target model class is chosen from the
 * data type string on the resource's id, and the work goes to that class's mapToRow with the row
 * index and minimum image size. Only the track branch forwards parentResource; every other branch
 * drops it. Two types reuse another's class: feed.episode is handled as Episode, like episode, and
 * filter as Directory, like directory. Unknown data types throw IllegalArgumentException.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.model.AirablePlaylist
import de.talnedex.musicnavigator.remote.airable.model.Album
import de.talnedex.musicnavigator.remote.airable.model.Artist
import de.talnedex.musicnavigator.remote.airable.model.Directory
import de.talnedex.musicnavigator.remote.airable.model.Episode
import de.talnedex.musicnavigator.remote.airable.model.Feed
import de.talnedex.musicnavigator.remote.airable.model.Genre
import de.talnedex.musicnavigator.remote.airable.model.Language
import de.talnedex.musicnavigator.remote.airable.model.Listing
import de.talnedex.musicnavigator.remote.airable.model.Place
import de.talnedex.musicnavigator.remote.airable.model.Program
import de.talnedex.musicnavigator.remote.airable.model.Radio
import de.talnedex.musicnavigator.remote.airable.model.Resource
import de.talnedex.musicnavigator.remote.airable.model.Sorting
import de.talnedex.musicnavigator.remote.airable.model.Track

/**
 * This object maps Airable [Resource]s to [AirableBrowseRowEntity]s.
 *
 */
object BrowseRowMapper {

    /**
     * @param resource is one of the Resources
     * @param index item index in the list
     */
    fun mapFromRemote(
        resource: Resource,
        index: Int = 0,
        minImageSize: Int, parentResource: Resource? = null
    ): AirableBrowseRowEntity {
        // Matching is exact and case-sensitive, so a type written as "Track" would reach else. If
        // the data type and the object's real class disagree, the cast throws ClassCastException,
        // not the IllegalArgumentException below. index defaults to 0, so a caller mapping a lone
        // resource can leave it out.
        return when (resource.id.dataType) {
            "artist" -> (resource as Artist).mapToRow(index, minImageSize)
            "album" -> (resource as Album).mapToRow(index, minImageSize)
            "feed" -> (resource as Feed).mapToRow(index, minImageSize)
            "place" -> (resource as Place).mapToRow(index, minImageSize)
            "program" -> (resource as Program).mapToRow(index, minImageSize)
            "playlist" -> (resource as AirablePlaylist).mapToRow(index, minImageSize)
            "directory" -> (resource as Directory).mapToRow(index, minImageSize)
            "episode" -> (resource as Episode).mapToRow(index, minImageSize)
            "feed.episode" -> (resource as Episode).mapToRow(index, minImageSize)
            "genre" -> (resource as Genre).mapToRow(index, minImageSize)
            "language" -> (resource as Language).mapToRow(index, minImageSize)
            "listing" -> (resource as Listing).mapToRow(index, minImageSize)
            "radio" -> (resource as Radio).mapToRow(index, minImageSize)
            "sorting" -> (resource as Sorting).mapToRow(index, minImageSize)
            "track" -> (resource as Track).mapToRow(index, minImageSize, parentResource)
            "filter" -> (resource as Directory).mapToRow(index, minImageSize)

            else -> throw IllegalArgumentException(
                "Can't map resource with data type ${resource.id.dataType} to BrowseRowEntity"
            )
        }
    }
}

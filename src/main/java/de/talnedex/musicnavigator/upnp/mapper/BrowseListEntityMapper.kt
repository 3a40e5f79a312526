/*
 * Builds a BrowseListEntity for one browsed container from a UPnP Browse action result and its
 * parsed DIDL content. The child count and update id come from the action's TotalMatches and
 * UpdateID outputs. The title is always the row's name. Only for album rows are an artist and an
 * album-art URI taken from the first music track; otherwise both stay null.
 */
package de.talnedex.musicnavigator.upnp.mapper

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntityType
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.types.UnsignedIntegerFourBytes
import org.fourthline.cling.support.model.DIDLContent
import org.fourthline.cling.support.model.DIDLObject
import org.fourthline.cling.support.model.item.MusicTrack
import timber.log.Timber

object BrowseListEntityMapper {
    @Throws
    fun mapFromContainer(containerRow: BrowseRowEntity,
                         actionInvocation: ActionInvocation<*>,
                         didl: DIDLContent): BrowseListEntity {
        var childCount: Int
        var updateId: Long
        var albumUri: String? = null
        // Find out the total child count
        val childCountOutput = actionInvocation.getOutput("TotalMatches")
        // TotalMatches is an unsigned 32-bit value held as a Long and narrowed to Int for the
        // entity's size.
        val totalMatches = (childCountOutput.value as UnsignedIntegerFourBytes).value
        childCount = totalMatches.toInt()
        Timber.d("Child count=$totalMatches")
        // UpdateID of the container
        val updateIdOutput = actionInvocation.getOutput("UpdateID")
        updateId = (updateIdOutput.value as UnsignedIntegerFourBytes).value
        Timber.d("UpdateID = $updateId")
        // Search for an album art URI and the artist of the first music track
        var title = containerRow.name
        var artist: String? = null
        val container = didl
        if (containerRow.type == BrowseRowEntityType.ALBUM) {
            // Only the first MusicTrack is used, so other item kinds are skipped; an album without
            // tracks keeps a null artist and art URI.
            val musicTrack = container.items.firstOrNull{ it is MusicTrack}

            if (musicTrack != null) {
                val track = musicTrack as MusicTrack
                val albumArtist = track.firstArtist
                // Uses the first artist's name, falling back to the track creator when there is no
                // artist or its name is null.
                artist = albumArtist?.name ?: track.creator
                val albumArt = track.getFirstPropertyValue(
                        DIDLObject.Property.UPNP.ALBUM_ART_URI::class.java)
                // A missing album-art property leaves albumUri null.
                albumUri = albumArt?.toString()
            }
        }
        return BrowseListEntity(
                path = containerRow.path,
                title = title,
                albumArtUrlSmall = albumUri,
                detail = artist,
                size = childCount,
                updateId = updateId
        )
    }
}

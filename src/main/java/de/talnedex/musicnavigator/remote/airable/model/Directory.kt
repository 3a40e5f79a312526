/*
 * Turns a remote directory resource into a browse row entity, carrying its converted id, list
 * position, title, url and optional album art, while the stream and info fields are left unset.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

data class Directory(
    override val id: Id,
    val title: String,
    val url: String,
    val images: List<Image>?
) : Resource, AirableToRowMapper {
    override fun mapToRow(
        index: Int,
        minImageSize: Int,
        parentResource: Resource?
    ): AirableBrowseRowEntity {
        return AirableBrowseRowEntity(
            id = IdMapper.mapFromRemote(id),
            index = index,
            name = title,
            url = url,
            null,
            null,
            albumArtUrls = images?.let {
                // Runs only when images exist, so a null images list leaves albumArtUrls null.
                mapImages(
                    it,
                    minImageSize
                )
            },
            null
        )
    }
}

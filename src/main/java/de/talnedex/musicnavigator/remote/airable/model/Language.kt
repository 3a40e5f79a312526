/*
 * Holds a language resource from Airable and turns it into a browse row, mapping the id through
 * IdMapper and the images through mapImages.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

data class Language(
    override val id: Id,
    val title: String,
    val url: String,
    val images: List<Image>?,
    val iso: String?,
) : AirableToRowMapper, Resource {
    /**
     * iso and parentResource are not used here; a null images list gives null albumArtUrls.
     */
    override fun mapToRow(
        index: Int,
        minImageSize: Int,
        parentResource: Resource?,
    ): AirableBrowseRowEntity = AirableBrowseRowEntity(
        id = IdMapper.mapFromRemote(id),
        index = index,
        name = title,
        url = url,
        streamUrl = null,
        detail1 = null,
        albumArtUrls = images?.let { mapImages(it, minImageSize) },
        actions = null,
    )
}

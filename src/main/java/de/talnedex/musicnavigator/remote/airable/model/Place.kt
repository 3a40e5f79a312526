/*
 * Turns a remote place into a browse row. Its id goes through IdMapper and its images go to
 * mapImages with the minimum size. Its iso, type and geo values are not carried into the row.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

data class Place(
    override val id: Id,
    val title:String,
    val url:String?,
    val images:List<Image>?,
    val iso:String?,
    val type:String?,
    val geo:List<Float>?
):Resource, AirableToRowMapper {
    override fun mapToRow(index: Int, minImageSize: Int, parentResource:Resource?): AirableBrowseRowEntity {
        // A missing url becomes an empty string, while missing images stay null; parentResource is
        // ignored.
        return AirableBrowseRowEntity(
            IdMapper.mapFromRemote(id),
            index,
            title,
            url ?: "",
            null,
            null,
            images?.let { mapImages(it, minImageSize) },
            null
        )
    }
}

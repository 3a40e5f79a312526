package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

/**
 * Sort options
 *
 * • Attribs: current
 * • Elements: id, title, url
 *
 */
data class Sorting(
        override val id: Id,
        val title: String,
        val url: String,
        val current: Boolean?,
): Resource, AirableToRowMapper {

    override fun mapToRow(index: Int, minImageSize: Int, parentResource: Resource?) : AirableBrowseRowEntity {
        return AirableBrowseRowEntity(
            id = IdMapper.mapFromRemote(id),
            index = index,
            name = title,
            url = url,
            detail1 = mapState(),
            detail2 = null,
            albumArtUrls = null,
            actions = null,
        )
    }

    /**
     * Is this the current sort option?
     *
     * @return empty marker string if current, otherwise null
     */
    private fun mapState() : String? {
        // A null current counts as not current. The empty string is only a marker stored in the
        // row's place field, so callers must test it against null, not for emptiness.
        return if (current == true)
            ""
        else
            null
    }

}

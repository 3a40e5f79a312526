/*
 * Maps a remote program two ways. mapToRow builds a browse row and converts each action through
 * ActionMapper. mapToProgram builds a program entity whose entries come from content and whose
 * skip comes from mapSkip. Both mappers log at verbose level, convert the id through IdMapper and
 * pass images to mapImages with the minimum size.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableProgramEntity
import de.talnedex.musicnavigator.remote.airable.mapper.ActionMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableProgramMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

import timber.log.Timber

class Program(
    override val id: Id,
    val title: String,
    val url: String,
    val description: String?,
    val images: List<Image>?,
    val actions: List<Action>?,
    val content: Content?,
    val skip: Skip?
) : Resource, AirableToRowMapper,AirableProgramMapper {
    override fun mapToRow(index: Int, minImageSize:Int, parentResource:Resource?): AirableBrowseRowEntity {
        // Interpolating this uses the overridden toString below, so lists are not dumped.
        Timber.v("mapToRow: $this")
        return AirableBrowseRowEntity(
            IdMapper.mapFromRemote(id),
            index,
            title,
            url,
            null,
            null,
            images?.let { mapImages(it, minImageSize) },
            actions?.map { ActionMapper.mapFromRemote(it) }
        )
    }

    /**
     * Missing content gives an empty entry list, but missing images or skip stay null.
     */
    override fun mapToProgram(minImageSize: Int): AirableProgramEntity {
        Timber.v("mapToList: $this")
        return AirableProgramEntity(
            IdMapper.mapFromRemote(id),
            name = title,
            url = url,
            detail = description,
            albumArtUrls = images?.let { mapImages(it, minImageSize) },
            entries = content?.mapEntries(minImageSize) ?: emptyList(),
            skip = skip?.let { mapSkip(it) }
        )
    }
    /**
     * Prints images, actions and content only as [...], so verbose logs show scalar fields and
     * skip.
     */
    override fun toString(): String {
        return "Program(id=$id, title=$title, url=$url, description=$description, images=[...], actions=[...], content=[...], skip=$skip)"
    }

}

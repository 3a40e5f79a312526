/*
 * Converts a remote album into the data layer's browse list (with its content entries) or a single
 * browse row. Both paths share the helpers for actions, info and tags. Actions gain an artist
 * redirect, and tags depend on the service type.
 */
package de.talnedex.musicnavigator.remote.airable.model

import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.RowInfoKeyEntity
import de.talnedex.musicnavigator.data.model.airable.AirableActionEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseListEntity
import de.talnedex.musicnavigator.data.model.airable.AirableBrowseRowEntity
import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.remote.airable.mapper.ActionMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToListMapper
import de.talnedex.musicnavigator.remote.airable.mapper.AirableToRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.BrowseRowMapper
import de.talnedex.musicnavigator.remote.airable.mapper.IdMapper

data class Album(
    override val id: Id,
    val title: String,
    val url: String,
    val description: String?,
    val images: List<Image>?,
    val actions: List<Action>?,
    val content: Content?,
    val artist: Artist?,
    val type: String?,
    val release: Int?,
    val isHiRes: Boolean,
    val isExplicit: Boolean,
): Resource, AirableToListMapper, AirableToRowMapper {
    /**
     * Requires content to be non-null, because the !! throws a NullPointerException otherwise.
     * Once that check passes, content is smart-cast, so the later lines read collection and
     * pagination without another !!.
     */
    override fun mapToList(minImageSize: Int): AirableBrowseListEntity {
        return AirableBrowseListEntity(
            id = IdMapper.mapFromRemote(id),
            title = title,
            url = url,
            detail = artist?.title,
            albumArtUrls = images?.let { mapImages(it, minImageSize) },
            entries = content!!.mapEntries(minImageSize),
            collection = content.collection?.let { mapCollection(it) },
            pages = content.pagination?.pages?.let { mapPagination(it) },
            actions = mapActions(),
            hasActions = true,
            info = formInfo(),
            tags = formTags(),
        )
    }

    /**
     * Unlike mapToList, this never touches content, so it works for albums listed without their
     * tracks. The positional null fills the second detail slot.
     */
    override fun mapToRow(index: Int, minImageSize: Int, parentResource: Resource?): AirableBrowseRowEntity {
        return AirableBrowseRowEntity(
            id = IdMapper.mapFromRemote(id),
            index = index,
            name = title,
            url = url,
            detail1 = artist?.title,
            null,
            albumArtUrls = images?.let { mapImages(it, minImageSize) },
            actions = mapActions(),
            info = formInfo(),
            tags = formTags(),
        )
    }

    private fun mapActions(): List<AirableActionEntity>? {
        // A null actions list stays null, so the artist redirect below is skipped even when an
        // artist URL exists. An empty list still receives the redirect.
        val actionEntities = actions?.map { ActionMapper.mapFromRemote(it) }?.toMutableList()
        if (artist != null && artist.url.isNotEmpty()) {
            // The redirect takes the album's service type but the artist's own id. For example, a
            // tidal album yields an action id with sType tidal, iType action and id artist.
            actionEntities?.add(
                AirableActionEntity(
                    id = AirableIdEntity(
                        sType = id.serviceType,
                        iType = "action",
                        id = "artist"
                    ),
                    title = "REDIRECT_TO_ARTIST",
                    url = artist.url,
                    redirectId = IdMapper.mapFromRemote(artist.id)
                )
            )
        }
        return actionEntities
    }

    private fun formInfo(): List<RowInfoEntity> {
        // Always returns exactly one entry. Its value is null when release is missing; otherwise
        // release is widened to Long for toDateTimeString.
        return listOf(
            RowInfoEntity(
                RowInfoKeyEntity.RELEASE_DATE,
                release?.let { toDateTimeString(it.toLong()) }
            )
        )
    }

    private fun formTags(): List<AirableTagEntity> {
        val tags = mutableListOf<AirableTagEntity>()
        if (isExplicit) tags.add(AirableTagEntity.EXPLICIT)
        if (isHiRes) {
            // Only qobuz and tidal turn the hi-res flag into a tag. Any other service type adds no
            // quality tag, though EXPLICIT may still be present.
            when(id.serviceType) {
                "qobuz" -> tags.add(AirableTagEntity.HI_RES)
                "tidal" -> tags.add(AirableTagEntity.MQA)
            }
        }

        return tags
    }

    override fun Content.mapEntries(
        minImageSize: Int,
    ): List<AirableBrowseRowEntity> {
        // Indices continue from the page offset. With offset 40 and three entries where the second
        // throws, the rows get indices 40 and 41.
        val offset = this.collection?.offset ?: 0
        // Only successfully mapped entries advance the row index
        var counter = 0
        return this.entries.mapNotNull {
            try {
                // apply increments the counter only after a successful mapping. this@Album is
                // needed because, inside the extension, this refers to Content.
                BrowseRowMapper.mapFromRemote(it, index = offset + counter, minImageSize = minImageSize, parentResource = this@Album).apply { counter++ }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is swallowed; any other exception from the mapper
                // aborts the whole mapping.
                null
            }
        }
    }

}

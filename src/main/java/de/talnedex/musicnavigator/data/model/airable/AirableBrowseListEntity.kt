/*
 * Holds one browse page: its id, title and URL, its row entries, and optional collection,
 * pagination, actions, info and tags. It can be turned into a single row or summarized as text.
 */
package de.talnedex.musicnavigator.data.model.airable

import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.RowInfoEntity

data class AirableBrowseListEntity(
    val id: AirableIdEntity,
    val title: String,
    val url: String,

    val detail: String? = null,
    val albumArtUrls: List<String>? = null,

    val entries: List<AirableBrowseRowEntity>,
    val collection: AirableCollectionEntity? = null,
    val pages: AirablePaginationEntity? = null,

    val actions: List<AirableActionEntity>? = null,
    val hasActions: Boolean,

    val info: List<RowInfoEntity>? = null,

    val tags: List<AirableTagEntity> = emptyList(),
): AirableResource {

    fun asRow(): AirableBrowseRowEntity {
        // Uses a fixed index of 0 and passes null as the sixth argument; entries, collection,
        // pages and hasActions are not carried into the row.
        return AirableBrowseRowEntity(
            this.id,
            0,
            this.title,
            this.url,
            this.detail,
            null,
            this.albumArtUrls,
            this.actions,
            info = this.info,
            tags = this.tags
        )
    }

    override fun toString(): String {
        // Prints the entry count and only the first row's index and id, not every entry; firstRow
        // prints null when entries is empty.
        return ("AirableBrowseListEntity( " +
                "id=$id, " +
                "title=$title, " +
                "url=$url, " +
                "size=${entries.size}, " +
                "firstRow=${entries.firstOrNull()?.let { "(${it.index}, ${it.id})" }}, " +
                "collection=$collection" +
                ")"
            )
    }

}

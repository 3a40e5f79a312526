/*
 * Immutable model for one browsable row, holding its id, index and name plus optional details,
 * artwork, actions, stream data, duration, info and tags; unset optional fields default to null,
 * except tags, which defaults to an empty list.
 */
package de.talnedex.musicnavigator.data.model.airable

import de.talnedex.musicnavigator.data.model.AirableTagEntity
import de.talnedex.musicnavigator.data.model.MimeTypeEntity
import de.talnedex.musicnavigator.data.model.RowInfoEntity
import de.talnedex.musicnavigator.data.model.StreamQualityEntity

/**
 * When hasActions is not passed, it is derived from actions: a null or empty list gives false, and
 * a list with any element gives true. A caller can pass an explicit value that overrides it.
 */
data class AirableBrowseRowEntity(
    val id: AirableIdEntity,
    val index: Int,
    val name: String,
    val url: String,
    val detail1: String? = null,
    val detail2: String? = null,
    val albumArtUrls: List<String>? = null,
    val actions: List<AirableActionEntity>? = null,
    val streamUrl: String? = null,
    val streamType: MimeTypeEntity? = null,
    val streamName: String? = null,
    val streamQuality: StreamQualityEntity? = null,
    val duration: Long? = null,
    val hasActions: Boolean = actions?.isNotEmpty() == true,
    val info: List<RowInfoEntity>? = null,
    val tags: List<AirableTagEntity> = emptyList(),
) : AirableResource

package de.talnedex.musicnavigator.data.model.airable

/**
 * Program
 */
data class AirableProgramEntity(
    val id: AirableIdEntity,
    val name: String,
    val url: String,
    val detail: String? = null,
    val albumArtUrls: List<String>? = null,
    val entries: List<AirableBrowseRowEntity>,
    val skip: AirableSkipEntity?,
) : AirableResource

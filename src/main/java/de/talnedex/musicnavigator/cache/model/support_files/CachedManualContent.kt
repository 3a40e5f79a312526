package de.talnedex.musicnavigator.cache.model.support_files

/**
 * Ein Inhaltseintrag eines Handbuches, zugeordnet ueber [manualKey].
 */
data class CachedManualContent(
    val key: Long,
    val manualKey: String,
    val index: Int,
    val title: String,
    val url: String,
)

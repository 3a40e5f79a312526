package de.talnedex.musicnavigator.cache.model.support_files

/**
 * Repraesentiert allgemeine Daten eines Metadatenblockes
 */
data class CachedSupportFileMetadata(
    val key: String,
    val id: String,
    val version: String,
    val language: String,
    val title: String,
    val fileType: String,

    )

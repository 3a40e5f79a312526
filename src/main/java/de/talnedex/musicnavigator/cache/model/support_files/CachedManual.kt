package de.talnedex.musicnavigator.cache.model.support_files

/**
 * Repraesentiert **ein** Handbuch
 */

data class CachedManual(
    val key: String,
    val fileKey: String,
    val deviceId: String,
    val title: String,
    val refTitle: String,
    val refs: String,
    val updateUrl: String,

    )

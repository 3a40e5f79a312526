/*
 * Describes an info file by id, version, language, title and type.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class InfoFileMetadata(
    val id: String,
    val version: String,
    val language: String,
    val title: String,
    val fileType: InfoFileType
)

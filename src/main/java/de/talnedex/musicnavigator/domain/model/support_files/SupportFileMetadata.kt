/*
 * Describes a support file by id, version, language, title and InfoFileType.
 */
package de.talnedex.musicnavigator.domain.model.support_files

data class SupportFileMetadata(
    val id: String,
    val version: String,
    val language: FileLanguage,
    val title: String,
    val fileType: InfoFileType
)

/*
 * Describes a support file by id, version, language, title and type.
 */
package de.talnedex.musicnavigator.data.model.support_files

data class SupportFileMetadataEntity(val id: String,val version: String,val language: FileLanguageEntity, val title: String,val type: SupportFileTypeEntity)

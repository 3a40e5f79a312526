/*
 * Support file whose payload is a list of tutorial groups, plus shared metadata.
 */
package de.talnedex.musicnavigator.data.model.support_files

data class TutorialFileEntity(override val metadata: SupportFileMetadataEntity, val tutorials: List<TutorialGroupEntity>): SupportFileEntity

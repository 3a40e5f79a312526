/*
 * An InfoFile whose content is a list of TutorialGroup records.
 */
package de.talnedex.musicnavigator.domain.model.support_files

data class TutorialSupportFile(
    override val metadata: SupportFileMetadata,
    val tutorials: List<TutorialGroup>
) : InfoFile

/*
 * Groups tutorial entries under one title and tutorialId, with device strings.
 */
package de.talnedex.musicnavigator.domain.model.support_files

data class TutorialGroup(
    val title: String,
    val tutorialId: String,
    val devices: List<String>,
    val entries: List<SupportFileContentEntry>
)

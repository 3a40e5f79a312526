/*
 * Titled tutorial group with its id, device list and linked content entries.
 */
package de.talnedex.musicnavigator.data.model.support_files

data class TutorialGroupEntity(val title: String, val tutorialId: String,val devices:List<String>,val entries:List<SupportFileContentEntryEntity>)

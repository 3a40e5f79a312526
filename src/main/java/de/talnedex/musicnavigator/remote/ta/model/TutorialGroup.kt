/*
 * Groups tutorial entries under a title and id, along with a list of device strings.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class TutorialGroup(
    val title: String,
    val tutorialId: String,
    val devices: List<String>,
    val content: List<TutorialContent>
) : InfoFileResourceContent

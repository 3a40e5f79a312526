/*
 * One tutorial entry, a title paired with a URL.
 */
package de.talnedex.musicnavigator.remote.ta.model

data class TutorialContent(
    val title: String,
    val url: String
) : InfoFileResourceContent

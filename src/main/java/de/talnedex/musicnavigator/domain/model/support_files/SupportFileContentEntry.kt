/*
 * One indexed entry that pairs a title with a url string.
 */
package de.talnedex.musicnavigator.domain.model.support_files

data class SupportFileContentEntry(
    val index: Int,
    val title: String,
    val url: String
)

/*
 * Pairs a browse list with a term string.
 */
package de.talnedex.musicnavigator.domain.model

data class BrowseFilterTerm(
    val list: BrowseList,
    val term: String,
)

/*
 * Search request data: a URL, a query string and an optional filter.
 */
package de.talnedex.musicnavigator.domain.model

data class SearchTerm(
    val url: String,
    val query: String,
    val filter: String?
)

/*
 * Carries a search query plus an optional filter that defaults to null.
 */
package de.talnedex.musicnavigator.presentation.model

data class SearchTermView(
    val query: String,
    val filter: String? = null
)

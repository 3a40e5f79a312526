/*
 * Wraps a Form with an optional SearchTerm, which stays null unless one is given.
 */
package de.talnedex.musicnavigator.domain.model

data class SearchForm(
    val form: Form,
    val term: SearchTerm? = null
)

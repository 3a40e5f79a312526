/*
 * Describes whether the search screen is visible and which media type it searches; hidden() leaves
 * the type null.
 */
package de.talnedex.musicnavigator.presentation.model

data class SearchScreenState(
    val isShown: Boolean,
    val sourceType: MediaTypeView? = null
) {
    companion object {
        fun hidden() = SearchScreenState(isShown = false)
        fun shown(sourceType: MediaTypeView?) = SearchScreenState(isShown = true, sourceType = sourceType)
    }
}

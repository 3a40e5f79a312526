/*
 * Converts search terms between view and domain. The view holds only query and filter, so
 * mapFromView needs the base URL passed in, and mapToView drops it.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.SearchTerm
import de.talnedex.musicnavigator.presentation.model.SearchTermView

object SearchTermMapper {

    fun mapFromView(term: SearchTermView, baseUrl: String): SearchTerm {
        return SearchTerm(
            baseUrl,
            term.query,
            term.filter
        )
    }

    fun mapToView(term: SearchTerm): SearchTermView {
        return SearchTermView(
            term.query,
            term.filter
        )
    }

}

/*
 * Copies a search term's url, query and filter between domain and entity form in either direction,
 * unchanged and in the same order.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.SearchTermEntity
import de.talnedex.musicnavigator.domain.model.SearchTerm

object SearchTermEntityMapper {
    fun mapFromEntity(term: SearchTermEntity): SearchTerm {
        return SearchTerm(term.url, term.query, term.filter)
    }

    fun mapToEntity(term: SearchTerm): SearchTermEntity {
        return SearchTermEntity(term.url, term.query, term.filter)
    }
}

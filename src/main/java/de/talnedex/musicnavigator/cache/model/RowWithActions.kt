package de.talnedex.musicnavigator.cache.model

/**
 * Das Objekt dieser Klasse stellt eine Row und ihre Aktionen
 * bereit. Die [actions] werden nachtraeglich gesetzt.
 */

class RowWithActions(
    val row: CachedAirableRow,
) {
    /**
     * Null until assigned; callers must tell null apart from an empty list.
     */
    var actions: List<CachedAirableAction>? = null
}

package de.talnedex.musicnavigator.cache.model

/*
 * Row mit den Daten ihrer Beziehung
 */

data class RowAndRelation(
    val relation: CachedAirableRelations,
    val row: CachedAirableRow,
)

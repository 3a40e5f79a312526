/*
 * Holds an action's id, title and URL, plus an optional redirect id.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableActionEntity(
    val id: AirableIdEntity,
    val title: String,
    val url: String,

    val redirectId: AirableIdEntity? = null,
)

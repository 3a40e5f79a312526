/*
 * Immutable resource holding an id, title, url, fields and buttons; only description may be null.
 */
package de.talnedex.musicnavigator.data.model.airable

data class AirableFormEntity(
    val id: AirableIdEntity,
    val title: String,
    val url: String,
    val description: String?,
    val fields: List<AirableFormFieldEntity>,
    val buttons: List<AirableActionEntity>,
) : AirableResource

package de.talnedex.musicnavigator.data.model.airable

/**
 * Messages
 */
data class AirableMessageEntity(
    val id: AirableIdEntity,
    val title: String,
    val description: String,
    val buttons: List<AirableActionEntity>,
    val code: AirableMessageCodeEntity?,
) : AirableResource

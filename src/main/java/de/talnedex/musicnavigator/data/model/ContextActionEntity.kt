/*
 * Describes one context action by id, path, type, name and icon. It is enabled unless stated
 * otherwise, and its value defaults to null.
 */
package de.talnedex.musicnavigator.data.model

data class ContextActionEntity(
    val id: String,
    val path: String,
    val type: ContextActionTypeEntity,
    val name: String,
    val icon: ContextActionIconEntity,
    val enabled: Boolean = true,
    val value: String? = null
)

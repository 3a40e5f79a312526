/*
 * Describes one form input: its type, optional value and choices, as a resource.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Field(
    override val id: Id,
    val title: String?,
    val type: String,
    val descriprion: String?,
    val value: String?,
    val options: Map<String, String>?,
    val required: Boolean?
) : Resource

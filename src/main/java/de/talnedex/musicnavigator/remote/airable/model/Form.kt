/*
 * Groups input fields and action buttons under a titled, addressable form resource.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Form(
    override val id: Id,
    val title: String,
    val url: String,
    val descriprion: String?,
    val fields: List<Field>,
    val buttons: List<Action>
) : Resource

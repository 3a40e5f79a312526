/*
 * Link value with optional title and name; templated defaults to false when omitted.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class ApiLinkEntity(
    val link: String,
    val title: String?,
    val name: String?,
    val templated: Boolean = false,
)

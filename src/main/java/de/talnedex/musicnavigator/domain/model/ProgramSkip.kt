/*
 * Every field has a default, so constructing it with no arguments gives zero available and
 * infinite false.
 */
package de.talnedex.musicnavigator.domain.model

data class ProgramSkip(
    val available: Int? = 0,
    val url: String? = "",
    val status: String? = "",
    val infinite: Boolean = false
)

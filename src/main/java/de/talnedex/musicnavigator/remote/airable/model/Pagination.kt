/*
 * Groups optional next and previous links with an optional Pages descriptor.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Pagination(
    val next:String?,
    val prev:String?,
    val pages:Pages?
)

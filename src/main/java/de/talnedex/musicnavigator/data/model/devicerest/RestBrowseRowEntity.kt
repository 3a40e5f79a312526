/*
 * One browse entry: name, link, type text, and a play URL that may be null.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class RestBrowseRowEntity(
    val name: String,
    val href: String,
    val type: String,
    val playUrl: String?
)

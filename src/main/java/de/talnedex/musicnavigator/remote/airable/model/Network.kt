/*
 * A remote network resource whose abbreviation and images may be null.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Network(
    override val id: Id,
    val title: String,
    val url: String,
    val description: String,
    val abbreviation: String?,
    val images: List<Image>?
) : Resource

/*
 * A remote resource pairing an artist and track under an id and url.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class OnAir(
    override val id: Id,
    val url: String,
    val artist: Artist,
    val track: Track
) : Resource

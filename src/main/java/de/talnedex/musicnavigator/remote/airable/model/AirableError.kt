/*
 * Remote resource carrying an error message alongside its id.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class AirableError(
    override val id: Id,
    val message: String
) : Resource

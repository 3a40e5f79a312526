/*
 * A Resource carrying a token string and an integer time beside its id.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Token (override val id: Id,
             val token: String,
             val time: Int):
        Resource
{
}

/*
 * Remote resource holding an action's id, title and target url.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Action(
    override val id: Id,
    val title: String,
    val url: String
) : Resource

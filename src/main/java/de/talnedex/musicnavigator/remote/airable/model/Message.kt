/*
 * A remote message resource with action buttons and an optional code.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Message(
    override val id: Id,
    val title: String,
    val description: String,
    val type: String,
    val buttons: List<Action>,
    val code: MessageCode?
) : Resource

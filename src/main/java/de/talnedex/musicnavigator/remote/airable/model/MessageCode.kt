/*
 * Pairs a code string with a URL, held optionally by Message.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class MessageCode(
    val url: String,
    val code: String
)

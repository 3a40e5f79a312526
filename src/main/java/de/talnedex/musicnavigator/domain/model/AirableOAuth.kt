/*
 * Exception carrying a service, a nullable login URL, a code and a code URL, plus its message.
 */
package de.talnedex.musicnavigator.domain.model

class AirableOAuth(
    val service: String,
    val loginUrl: String?,
    val code: String,
    val codeUrl: String,
    message: String,
) : Exception(message)

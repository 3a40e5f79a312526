/*
 * Holds three optional strings for a stream's play, stop and error events.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class StreamEvents (val play: String?, val stop: String?, val error: String?)

package de.talnedex.musicnavigator.domain.model

/**
 * Signals that an airable program has no skips left; the message is meant for the user.
 */
class AirableProgramNoSkipsAvailable(message: String) : Exception(message)

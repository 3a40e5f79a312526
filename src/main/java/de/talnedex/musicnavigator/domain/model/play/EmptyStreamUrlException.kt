package de.talnedex.musicnavigator.domain.model.play

/**
 * Signals that a track resolved to an empty stream URL.
 */
class EmptyStreamUrlException : Exception()

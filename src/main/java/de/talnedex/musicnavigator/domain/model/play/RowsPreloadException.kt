package de.talnedex.musicnavigator.domain.model.play

/**
 * Signals that preloading rows from the music player failed.
 */
class RowsPreloadException(message: String) : Exception(message)

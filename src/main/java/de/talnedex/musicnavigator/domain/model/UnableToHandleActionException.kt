package de.talnedex.musicnavigator.domain.model

/**
 * Signals that a context menu handler does not handle the given action, so another may try.
 */
class UnableToHandleActionException : Exception()

package de.talnedex.musicnavigator.domain.model

/**
 * Answer to an invoked context action. Sealed, so a when over the reply kinds needs no else branch.
 */
sealed class ContextActionReply

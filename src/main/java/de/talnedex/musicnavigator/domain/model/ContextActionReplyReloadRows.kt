/*
 * Has no fields, so its type alone makes up the whole reply.
 */
package de.talnedex.musicnavigator.domain.model

class ContextActionReplyReloadRows : ContextActionReply()

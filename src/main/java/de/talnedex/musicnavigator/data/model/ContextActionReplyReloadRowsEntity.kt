/*
 * Context-action reply with no properties, declared as a plain class rather than a data class.
 */
package de.talnedex.musicnavigator.data.model

class ContextActionReplyReloadRowsEntity : ContextActionReplyEntity()

/*
 * Context-action reply with no properties, declared as a plain class without any payload.
 */
package de.talnedex.musicnavigator.data.model

class ContextActionReplyShowFilterEntity : ContextActionReplyEntity()

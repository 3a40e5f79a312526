/*
 * Declares no properties; its type alone is what it conveys.
 */
package de.talnedex.musicnavigator.domain.model

class ContextActionReplyShowFilter : ContextActionReply()

/*
 * Groups a path, a title, nullable text and a ContextAction list, the same shape as ContextMenu
 * but with text in place of a row.
 */
package de.talnedex.musicnavigator.domain.model

data class ContextMessage(
    val path: String,
    val title: String,
    val text: String?,
    val actions: List<ContextAction>
)

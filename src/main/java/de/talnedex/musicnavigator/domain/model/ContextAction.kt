package de.talnedex.musicnavigator.domain.model

/** One context-menu entry. */
data class ContextAction(
    val id: String,
    val path: String,
    val type: ContextActionType,
    val name: String,
    val icon: ContextActionIcon = ContextActionIcon.DEFAULT,
    val enabled: Boolean = true,
    /** Optional value carried by this entry; absent on plain actions. */
    val value: String? = null,
)

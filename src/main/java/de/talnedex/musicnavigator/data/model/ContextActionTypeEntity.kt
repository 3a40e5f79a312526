/*
 * Kinds of context action; for playlist deletes, CANCEL just closes the menu.
 */
package de.talnedex.musicnavigator.data.model

enum class ContextActionTypeEntity {
    INVOKE,
    FOLDER,
    BROWSE,
    OK,
    CANCEL
}

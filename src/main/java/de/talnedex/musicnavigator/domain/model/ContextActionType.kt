/*
 * Kinds of context actions: invoke, folder, browse, confirm or cancel.
 */
package de.talnedex.musicnavigator.domain.model

enum class ContextActionType {
    INVOKE,
    FOLDER,
    BROWSE,
    OK,
    CANCEL
}

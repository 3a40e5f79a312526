/*
 * Kinds of context action: invoke, folder, browse, or confirm and cancel.
 */
package de.talnedex.musicnavigator.presentation.model

enum class ContextActionTypeView {
    INVOKE,
    FOLDER,
    BROWSE,
    OK,
    CANCEL
}

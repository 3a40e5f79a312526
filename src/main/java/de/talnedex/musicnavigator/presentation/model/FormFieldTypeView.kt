/*
 * Form field kinds: plain, hidden or password text, or a selection.
 */
package de.talnedex.musicnavigator.presentation.model

enum class FormFieldTypeView {
    TEXT,
    HIDDEN,
    PASSWORD,
    SELECT
}

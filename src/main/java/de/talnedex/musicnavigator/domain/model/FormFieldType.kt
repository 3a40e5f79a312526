/*
 * Kinds of form input field: text, hidden, password or a selection.
 */
package de.talnedex.musicnavigator.domain.model

enum class FormFieldType {
    TEXT,
    HIDDEN,
    PASSWORD,
    SELECT
}

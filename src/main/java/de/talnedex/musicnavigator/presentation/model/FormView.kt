/*
 * Groups a form's path, heading, input fields and action buttons.
 */
package de.talnedex.musicnavigator.presentation.model

data class FormView(
    val path: String,
    val title: String,
    val description: String?,
    val fields: List<FormFieldView>,
    val buttons: List<FormActionView>,
)

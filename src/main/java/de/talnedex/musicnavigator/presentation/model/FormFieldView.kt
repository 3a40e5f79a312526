/*
 * Describes one form input; when options exist, the linked map keeps their insertion order.
 */
package de.talnedex.musicnavigator.presentation.model

import java.util.LinkedHashMap

data class FormFieldView(
    val path: String,
    val type: FormFieldTypeView,
    val title: String?,
    val description: String?,
    val value: String?,
    val required: Boolean,
    val options: LinkedHashMap<String, String>?,
)

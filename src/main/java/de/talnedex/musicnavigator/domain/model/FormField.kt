/*
 * Describes one input; title, description, value and options may be null, and LinkedHashMap
 * options keep insertion order.
 */
package de.talnedex.musicnavigator.domain.model

data class FormField(
        val path: String,
        val type: FormFieldType,
        val title: String?,
        val description: String?,
        val value: String?,
        val required: Boolean,
        val options : LinkedHashMap<String, String>?
)

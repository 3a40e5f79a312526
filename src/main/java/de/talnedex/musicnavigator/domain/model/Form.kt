/*
 * Bundles a path, title, optional description, and ordered lists of fields and buttons into one
 * value.
 */
package de.talnedex.musicnavigator.domain.model

data class Form(
        val path : String,
        val title : String,
        val description: String?,
        val fields : List<FormField>,
        val buttons : List<FormAction>
) {
}

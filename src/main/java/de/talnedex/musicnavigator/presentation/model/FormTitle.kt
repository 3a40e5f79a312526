/*
 * Holds a form heading with an optional description text.
 */
package de.talnedex.musicnavigator.presentation.model

data class FormTitle(
    val title: String,
    val description: String?,
)

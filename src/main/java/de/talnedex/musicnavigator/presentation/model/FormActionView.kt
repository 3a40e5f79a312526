/*
 * Holds one form button: its path, visible title and target url.
 */
package de.talnedex.musicnavigator.presentation.model

data class FormActionView(
    val path: String,
    val title: String,
    val url: String,
)

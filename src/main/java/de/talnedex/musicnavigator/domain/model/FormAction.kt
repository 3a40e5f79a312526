/*
 * Holds three non-null strings: path, title and url.
 */
package de.talnedex.musicnavigator.domain.model

data class FormAction(
        val path : String,
        val title : String,
        val url : String
)

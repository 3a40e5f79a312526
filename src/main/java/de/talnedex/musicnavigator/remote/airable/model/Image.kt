/*
 * One remote image URL with its width and height; lists of these go to mapImages.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Image(
    val url: String,
    val width: Int,
    val height: Int,
)

/*
 * Supplies three detail strings and a combined details row for display.
 */
package de.talnedex.musicnavigator.presentation.model

interface MetadataContainer {
    fun detail1(): String
    fun detail2(): String
    fun detail3(): String
    fun detailsRow(): String
}

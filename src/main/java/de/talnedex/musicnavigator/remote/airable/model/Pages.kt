/*
 * Holds a paging descriptor: url, replace text, current page and page values.
 */
package de.talnedex.musicnavigator.remote.airable.model

data class Pages(
    val url:String,
    val replace:String,
    val current:Int,
    val values:List<Int>
)

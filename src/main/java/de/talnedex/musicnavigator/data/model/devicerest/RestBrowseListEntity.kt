/*
 * One page of browse rows with total count and offset; page and size may be null.
 */
package de.talnedex.musicnavigator.data.model.devicerest

data class RestBrowseListEntity(
    val total: Int,
    val offset: Int,
    val page: Int?,
    val size: Int?,
    val items: List<RestBrowseRowEntity>
)

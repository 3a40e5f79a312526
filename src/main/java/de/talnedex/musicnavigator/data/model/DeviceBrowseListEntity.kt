/*
 * Pairs a list of DeviceBrowseRowEntity rows with an integer sourceId.
 */
package de.talnedex.musicnavigator.data.model

data class DeviceBrowseListEntity (
	val sourceId: Int,
	val rowList: List<DeviceBrowseRowEntity>
)

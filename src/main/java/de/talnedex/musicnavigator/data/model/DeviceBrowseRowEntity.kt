/*
 * Holds one browse-list row: item and preset numbers plus the name as raw bytes.
 */
package de.talnedex.musicnavigator.data.model

data class DeviceBrowseRowEntity(
    val itemNo: Int,
    val presetNo: Int,
    val name: ByteArray
)

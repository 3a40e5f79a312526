/*
 * Pairs a source id with raw text bytes, left undecoded here.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class RdsTextEntity(
    val sourceId: Int,
    val text: ByteArray
)

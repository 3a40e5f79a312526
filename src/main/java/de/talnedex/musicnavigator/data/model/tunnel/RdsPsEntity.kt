/*
 * Pairs a source id with raw name bytes, left undecoded here.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class RdsPsEntity(
    val sourceId: Int,
    val name: ByteArray
)

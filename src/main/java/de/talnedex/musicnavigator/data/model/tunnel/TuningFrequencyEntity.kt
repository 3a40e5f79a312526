/*
 * Holds one source's Float frequency, its frequency range, and six independent Boolean flags.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class TuningFrequencyEntity(
    val sourceId: Int,
    val above: Boolean,
    val middle: Boolean,
    val below: Boolean,
    val atten: Boolean,
    val wide: Boolean,
    val stereo: Boolean,
    val frequency: Float,
    val range: FrequencyRangeEntity
)

/*
 * Frequency units GHZ, MHZ and KHZ, declared from largest to smallest.
 */
package de.talnedex.musicnavigator.data.model.tunnel

enum class FrequencyRangeEntity {
    GHZ,
    MHZ,
    KHZ
}

/*
 * Immutable cover art URL and playback control flags; data-class equality compares all seven
 * fields.
 */
package de.talnedex.musicnavigator.data.model.tunnel

data class CoverArtInfoEntity(
    val playScreenSource: PlayScreenSource,
    val gracenote: Boolean,
    val coverArtUrl: String,
    val prevEnabled: Boolean,
    val nextEnabled: Boolean,
    val seekAvailable: Boolean,
    val seek15Enabled: Boolean,
)

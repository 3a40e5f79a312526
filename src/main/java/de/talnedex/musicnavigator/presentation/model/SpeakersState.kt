package de.talnedex.musicnavigator.presentation.model

/**
 * Speaker A / speaker B power state and the zone count flag.
 */
data class SpeakersState(
        val spAon: Boolean,
        val spBon: Boolean,
        val zoneCount: Boolean
)

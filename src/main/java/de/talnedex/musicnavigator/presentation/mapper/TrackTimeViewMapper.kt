/*
 * Copies a domain track time's current position, total and seek support field by field into its
 * view model, unchanged.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.play.TrackTime
import de.talnedex.musicnavigator.presentation.model.TrackTimeView

object TrackTimeViewMapper {
    fun mapToView(t: TrackTime) = TrackTimeView(
        t.current,
        t.total,
        t.seekSupported,
    )
}

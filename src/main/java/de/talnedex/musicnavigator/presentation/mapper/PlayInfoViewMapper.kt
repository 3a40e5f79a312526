/*
 * Turns playback information into its view model, copying the title and flags and translating the
 * media type and the optional icon by enum constant name.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.play.PlayInfo
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.PlayInfoView
import de.talnedex.musicnavigator.presentation.model.SourceIconView

object PlayInfoViewMapper {

    fun mapToView(t: PlayInfo): PlayInfoView {
        // A null custom icon stays null; a non-null one needs a same-named SourceIconView
        // constant, or valueOf throws.
        return PlayInfoView(
            t.title,
            MediaTypeView.valueOf(t.mediaType.name),
            t.playQueueSupported,
            t.isStream,
            t.metadataFromQueue,
            t.programQueue,
            t.reorderSupported,
            t.customIcon?.let { SourceIconView.valueOf(it.name) }
        )
    }

}

/*
 * Converts play sources between domain and view models in both directions, translating the media
 * type and the optional custom icon by enum constant name. mapToView adds a derived full-colour
 * flag to the view. mapFromView never reads that flag back, so it is rebuilt on every mapToView
 * call.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.SourceIcon
import de.talnedex.musicnavigator.presentation.model.MediaTypeView
import de.talnedex.musicnavigator.presentation.model.PlaySourceView
import de.talnedex.musicnavigator.presentation.model.SourceIconView

object PlaySourceMapper : Mapper<PlaySourceView, PlaySource> {

    override fun mapToView(type: PlaySource): PlaySourceView {
        // This value is computed once and used twice: it fills the view's media type, and it sets
        // the last argument. That argument is true only when the type is in
        // MediaTypeView.FULLCOLOR_ICON.
        val mediaType = MediaTypeView.valueOf(type.mediaType.name)
        return PlaySourceView(
            type.id,
            type.selectCommand,
            type.name,
            mediaType,
            type.favorite,
            type.deviceId,
            type.browsable,
            type.available,
            type.customIcon?.let { SourceIconView.valueOf(it.name) },
            MediaTypeView.FULLCOLOR_ICON.contains(mediaType)
        )
    }

    override fun mapFromView(type: PlaySourceView): PlaySource {
        // The parameter following browsable keeps its default value
        return PlaySource(
            type.id,
            type.selectCommand,
            type.name,
            MediaType.valueOf(type.mediaType.name),
            type.favorite,
            type.deviceId,
            type.browsable,
            available = type.available,
            customIcon = type.customIcon?.let { SourceIcon.valueOf(it.name) },
        )
    }

}

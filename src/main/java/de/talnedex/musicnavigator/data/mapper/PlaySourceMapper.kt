/*
 * Converts play sources between the persisted PlaySourceEntity and the domain PlaySource. Media
 * type and custom icon are converted by enum constant name, and the remaining fields are copied as
 * they are.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.SourceIconEntity
import de.talnedex.musicnavigator.domain.model.MediaType
import de.talnedex.musicnavigator.domain.model.PlaySource
import de.talnedex.musicnavigator.domain.model.SourceIcon

object PlaySourceMapper {
    /**
     * A null customIcon stays null. A non-null one must have a constant of the same name in
     * SourceIcon, or valueOf throws. The entity's cashed flag is not read here.
     */
    fun mapFromEntity(type: PlaySourceEntity) = PlaySource(
            id = type.id,
            selectCommand = type.selectCommand,
            name = type.name,
            mediaType = MediaType.valueOf(type.mediaType.name),
            favorite = type.favorite,
            deviceId = type.deviceId,
            browsable = type.browsable,
            disabled = type.disabled,
            available = type.available,
            customIcon = type.customIcon?.let { SourceIcon.valueOf(it.name) }

    )

    /**
     * cashed is set to true on every entity built here, whatever its value was before the domain
     * conversion.
     */
    fun mapToEntity(type: PlaySource) = PlaySourceEntity(
            id = type.id,
            selectCommand = type.selectCommand,
            name = type.name,
            mediaType = MediaTypeEntity.valueOf(type.mediaType.name),
            favorite = type.favorite,
            deviceId = type.deviceId,
            browsable = type.browsable,
            disabled = type.disabled,
            available = type.available,
            cashed = true,
            customIcon = type.customIcon?.let { SourceIconEntity.valueOf(it.name) }
    )
}

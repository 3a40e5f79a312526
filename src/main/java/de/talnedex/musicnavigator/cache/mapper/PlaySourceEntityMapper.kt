/*
 * Converts play sources between the data entity and its cached row, storing enum fields by name.
 * Both directions copy the same fields, except that every source rebuilt from the cache gets
 * cashed = true.
 */
package de.talnedex.musicnavigator.cache.mapper

import de.talnedex.musicnavigator.cache.model.CachedPlaySource
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.data.model.SourceIconEntity

object PlaySourceEntityMapper {

    fun mapToCached(
        type: PlaySourceEntity
    ): CachedPlaySource {
        return CachedPlaySource(
            deviceId = type.deviceId!!,
            id = type.id,
            selectCommand = type.selectCommand,
            name = type.name,
            mediaType = type.mediaType.name,
            favorite = type.favorite,
            browsable = type.browsable,
            disabled = type.disabled,
            available = type.available,
            customIcon = type.customIcon?.name
        )
    }

    fun mapFromCached(
        type: CachedPlaySource
    ): PlaySourceEntity {
        return PlaySourceEntity(
            id = type.id,
            selectCommand = type.selectCommand,
            name = type.name,
            mediaType = MediaTypeEntity.valueOf(type.mediaType),
            favorite = type.favorite,
            deviceId = type.deviceId,
            browsable = type.browsable,
            disabled = type.disabled,
            available = type.available,
            cashed = true, // cached sources always need activation
            customIcon = type.customIcon?.let { it -> SourceIconEntity.valueOf(it) }
        )
    }
}

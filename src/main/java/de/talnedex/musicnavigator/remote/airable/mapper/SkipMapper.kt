/*
 * Copies a remote Skip's available flag, status and url unchanged into an AirableSkipEntity.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableSkipEntity
import de.talnedex.musicnavigator.remote.airable.model.Skip

internal object SkipMapper {
    fun mapFromRemote(skip: Skip): AirableSkipEntity {
        return AirableSkipEntity(
            available = skip.available,
            status = skip.status,
            url = skip.url
        )
    }
}

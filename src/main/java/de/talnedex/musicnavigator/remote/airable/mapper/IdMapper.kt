/*
 * Converts a remote Id into an AirableIdEntity by passing its serviceType, dataType and id fields
 * positionally.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableIdEntity
import de.talnedex.musicnavigator.remote.airable.model.Id

internal object IdMapper {
    fun mapFromRemote(id: Id): AirableIdEntity {
        return AirableIdEntity(
            id.serviceType, id.dataType, id.id
        )
    }
}

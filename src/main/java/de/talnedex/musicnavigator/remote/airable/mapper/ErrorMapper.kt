/*
 * Converts a remote Airable error into its entity form. The id goes through IdMapper and the
 * message is copied unchanged.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableErrorEntity
import de.talnedex.musicnavigator.remote.airable.model.AirableError

object ErrorMapper {

    /**
     * @param airableError is [AirableError] from remote source
     */
    fun mapFromRemote(airableError: AirableError): AirableErrorEntity {
        return AirableErrorEntity(
            id = IdMapper.mapFromRemote(airableError.id),
            message = airableError.message
        )
    }
}

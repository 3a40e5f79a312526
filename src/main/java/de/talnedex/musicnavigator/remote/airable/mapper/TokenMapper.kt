/*
 * Copies a remote Token's token and time values unchanged into an AirableTokenEntity.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableTokenEntity
import de.talnedex.musicnavigator.remote.airable.model.Token

internal object TokenMapper {
    fun mapFromRemote(token: Token): AirableTokenEntity {
        return AirableTokenEntity(
            token = token.token,
            time = token.time
        )
    }
}

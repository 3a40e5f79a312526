/*
 * Converts domain Airable credentials into the service credentials entity, copying service,
 * username and password and marking them known whenever the username is non-empty.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableServiceCredentials
import de.talnedex.musicnavigator.domain.model.AirableCredentials

object AirableCredentialsMapper {
    fun mapToEntity(type: AirableCredentials): AirableServiceCredentials {
        return AirableServiceCredentials(
            service = type.service,
            known = type.username.isNotEmpty(),
            userName = type.username,
            password = type.password,
        )
    }
}

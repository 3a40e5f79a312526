/*
 * Copies a remote Airable skip entity field by field into the domain ProgramSkip model:
 * availability, URL and status, all unchanged.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableSkipEntity
import de.talnedex.musicnavigator.domain.model.ProgramSkip

object AirableProgramSkipMapper {
    fun mapFromRemote(skip: AirableSkipEntity): ProgramSkip {
        return ProgramSkip(
            available = skip.available,
            url = skip.url,
            status = skip.status,
        )
    }
}

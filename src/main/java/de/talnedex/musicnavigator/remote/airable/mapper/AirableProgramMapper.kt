/*
 * Extends content mapping for programs: a Skip is copied field by field into AirableSkipEntity,
 * and implementers turn themselves into a program entity given the minimum image width.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableProgramEntity
import de.talnedex.musicnavigator.data.model.airable.AirableSkipEntity
import de.talnedex.musicnavigator.remote.airable.model.Skip

interface AirableProgramMapper : AirableContentMapper {

    fun mapSkip(skip: Skip) = AirableSkipEntity(
        available = skip.available,
        status = skip.status,
        url = skip.url
    )

    fun mapToProgram(minImageSize: Int): AirableProgramEntity
}

/*
 * Copies an Action's title and URL into an AirableActionEntity, converting its id through
 * IdMapper.
 */
package de.talnedex.musicnavigator.remote.airable.mapper

import de.talnedex.musicnavigator.data.model.airable.AirableActionEntity
import de.talnedex.musicnavigator.remote.airable.model.Action

object ActionMapper {

    fun mapFromRemote(action: Action) = AirableActionEntity(
        id = IdMapper.mapFromRemote(action.id),
        title = action.title,
        url = action.url
    )
}

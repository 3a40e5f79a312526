/*
 * Converts the discovery mode between its entity and domain forms in both directions.
 * filterPlayers is the only value carried, so a round trip keeps it unchanged.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.DiscoveryModeEntity
import de.talnedex.musicnavigator.domain.model.DiscoveryMode

object DiscoveryModeMapper {

    fun mapFromEntity(mode: DiscoveryModeEntity): DiscoveryMode {
        return DiscoveryMode(
            filterPlayers = mode.filterPlayers
        )
    }

    fun mapToEntity(mode: DiscoveryMode): DiscoveryModeEntity {
        return DiscoveryModeEntity(
            filterPlayers = mode.filterPlayers
        )
    }

}

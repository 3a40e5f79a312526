/*
 * Converts RdsTextInfo into an RdsTextEntity, keyed by the info's own sourceId rather than a reply
 * address, with data copied.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.tunnel.RdsTextEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.RdsTextInfo

object RdsTextEntityMapper {

    fun mapFromTunnel(t: RdsTextInfo): RdsTextEntity {
        return RdsTextEntity(t.sourceId, t.data)
    }

}

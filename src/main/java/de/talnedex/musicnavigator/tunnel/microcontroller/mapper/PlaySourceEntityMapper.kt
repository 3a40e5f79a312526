/*
 * Builds PlaySourceEntity values for three cases: a source with a known media status, a source
 * known only by its identification, and a source marked disabled under the reply's fullAddress.
 * The first two require deviceIdentification.name to be non-null, or the !! throws. In the second,
 * a selectCommand of 127 marks the source disabled.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.MediaStatusEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DeviceIdentificationInfo
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply

/**
 * In mapFromTunnel, each of the three lists is checked against the status's media type. For
 * example, a type listed in notAvailableSources and browsableSources gives available false and
 * browsable true, while disabled comes from hiddenSources.
 */
object PlaySourceEntityMapper {

    /**
     * Create new PlaySourceEntity from tunnel information
     */
    fun mapFromTunnel(
        id: Int,
        deviceIdentification: DeviceIdentificationInfo,
        mediaStatus: MediaStatusEntity,
        browsableSources: List<MediaTypeEntity>,
        notAvailableSources: List<MediaTypeEntity>,
        hiddenSources: List<MediaTypeEntity>
    ) = PlaySourceEntity(
        id = id,
        selectCommand = deviceIdentification.selectCommand,
        name = deviceIdentification.name!!,
        mediaType = MediaTypeEntity.valueOf(mediaStatus.mediaType.name),
        available = !notAvailableSources.contains(mediaStatus.mediaType),
        disabled = hiddenSources.contains(mediaStatus.mediaType),
        browsable = browsableSources.contains(mediaStatus.mediaType)
    ).apply {
        copy(disabled = !available)
    }

    /**
     * Create new PlaySourceEntity from tunnel information without media type
     */
    fun mapFromTunnelWithoutMediaType(id: Int, deviceIdentification: DeviceIdentificationInfo) =
        PlaySourceEntity(
            id = id,
            selectCommand = deviceIdentification.selectCommand,
            name = deviceIdentification.name!!,
            disabled = deviceIdentification.selectCommand == 127
        )

    /**
     * Mark PlaySourceEntity as removed with id = from address
     */
    fun mapFromTunnelRemoved(reply: DisplayInfoReply) = PlaySourceEntity(id = reply.fullAddress, disabled = true)
}

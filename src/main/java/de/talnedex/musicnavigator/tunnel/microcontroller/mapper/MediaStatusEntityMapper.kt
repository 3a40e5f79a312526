/*
 * Turns a display-info reply and its MediaStatusInfo into a MediaStatusEntity. The entity's
 * deviceId comes from the reply's fullAddress, not from the status info.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.MediaRepeatEntity
import de.talnedex.musicnavigator.data.model.MediaStatusEntity
import de.talnedex.musicnavigator.data.model.MediaTypeEntity
import de.talnedex.musicnavigator.data.model.PlaybackStatusEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.DisplayInfoReply
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaStatusInfo

/**
 * status, mediaType and repeat are each converted by enum constant name, so every tunnel constant
 * needs a same-named entity constant. gotoTime, busy, noRepeat and noShuffle are copied as they
 * are.
 */
object MediaStatusEntityMapper {

    /**
     * Create new MediaStatusEntity from tunnel information
     */
    fun mapFromTunnel(reply: DisplayInfoReply, mediaStatus: MediaStatusInfo) = MediaStatusEntity(
        deviceId = reply.fullAddress,
        status = PlaybackStatusEntity.valueOf(mediaStatus.status.name),
        mediaType = MediaTypeEntity.valueOf(mediaStatus.mediaType.name),
        repeat = MediaRepeatEntity.valueOf(mediaStatus.repeat.name),
        gotoTime = mediaStatus.gotoTime,
        busy = mediaStatus.busy,
        noRepeat = mediaStatus.noRepeat,
        noShuffle = mediaStatus.noShuffle
    )

}

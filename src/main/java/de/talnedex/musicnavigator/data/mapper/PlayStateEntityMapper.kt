/*
 * Builds the domain PlayState from its entity, copying busy and converting status and repeat by
 * enum constant name, which throws if a name has no match.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.PlayStateEntity
import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.PlaybackStatus
import de.talnedex.musicnavigator.domain.model.play.PlayState

object PlayStateEntityMapper {
    fun mapFromEntity(t: PlayStateEntity) = PlayState(
            busy = t.busy,
            status = PlaybackStatus.valueOf(t.status.name),
            repeat = MediaRepeat.valueOf(t.repeat.name)
    )
}

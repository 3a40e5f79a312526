/*
 * Maps a domain play source to its data entity through the shared mapper, as an RxJava map
 * function for play-source streams.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.domain.model.PlaySource

import io.reactivex.functions.Function

object PlaySourceToEntity : Function<PlaySource, PlaySourceEntity> {
    override fun apply(it: PlaySource): PlaySourceEntity {
        return PlaySourceMapper.mapToEntity(it)
    }
}

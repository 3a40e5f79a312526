/*
 * Delegates a domain play source to the shared play-source mapper and returns the data entity, so
 * it can be passed to RxJava map.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.PlaySourceMapper
import de.talnedex.musicnavigator.data.model.PlaySourceEntity
import de.talnedex.musicnavigator.domain.model.PlaySource

import io.reactivex.functions.Function

object PlaySourceToEntityAlt : Function<PlaySource, PlaySourceEntity> {
    override fun apply(it: PlaySource): PlaySourceEntity {
        return PlaySourceMapper.mapToEntity(it)
    }
}

/*
 * Maps a domain player device to its data entity through the shared player-device mapper, so it
 * can be passed directly to RxJava map.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.mapper.PlayerDeviceMapper
import de.talnedex.musicnavigator.data.model.PlayerDeviceEntity
import de.talnedex.musicnavigator.domain.model.PlayerDevice

import io.reactivex.functions.Function

object PlayerDeviceToEntity : Function<PlayerDevice, PlayerDeviceEntity> {
    override fun apply(it: PlayerDevice): PlayerDeviceEntity {
        return PlayerDeviceMapper.mapToEntity(it)
    }
}

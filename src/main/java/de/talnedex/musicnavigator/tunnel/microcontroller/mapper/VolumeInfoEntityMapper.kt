/*
 * Converts volume info between the data-layer entity and the tunnel type in both directions,
 * copying level, zero level and maximum level one to one, so a round trip keeps all three.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.mapper

import de.talnedex.musicnavigator.data.model.VolumeInfoEntity
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.VolumeInfo

internal object VolumeInfoEntityMapper {
	fun mapFromEntity(entity: VolumeInfoEntity): VolumeInfo {
		return VolumeInfo(entity.level, entity.zeroLevel, entity.maxLevel)
	}
	
	fun mapToEntity(volumeInfo: VolumeInfo): VolumeInfoEntity {
		return VolumeInfoEntity(volumeInfo.level, volumeInfo.zeroLevel, volumeInfo.maxLevel)
	}
}

/*
 * Copies level, zero level and maximum level one-to-one between the entity and domain volume types
 * in both directions, without range checks or scaling.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.VolumeInfoEntity
import de.talnedex.musicnavigator.domain.model.VolumeInfo

object VolumeInfoMapper {
    fun mapFromEntity(entity: VolumeInfoEntity): VolumeInfo {
        return VolumeInfo(
            level = entity.level,
            zeroLevel = entity.zeroLevel,
            maxLevel = entity.maxLevel
        )
    }

    fun mapToEntity(volumeInfo: VolumeInfo): VolumeInfoEntity {
        return VolumeInfoEntity(
            level = volumeInfo.level,
            zeroLevel = volumeInfo.zeroLevel,
            maxLevel = volumeInfo.maxLevel
        )
    }
}

/*
 * Copies level, zero level and max level between domain and view volume models unchanged. The two
 * methods are exact inverses of each other.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.VolumeInfo
import de.talnedex.musicnavigator.presentation.model.VolumeInfoView

object VolumeInfoMapper {
    fun mapToView(volumeInfo: VolumeInfo) = VolumeInfoView(
        volumeInfo.level, volumeInfo.zeroLevel, volumeInfo.maxLevel
    )

    fun mapFromView(volumeInfoView: VolumeInfoView) = VolumeInfo(
        volumeInfoView.level, volumeInfoView.zeroLevel, volumeInfoView.maxLevel
    )
}

/*
 * Maps a device's defaultIcon to a drawable resource id; any value other than the two listed falls
 * back to the generic device icon.
 */
package de.talnedex.musicnavigator.ui.base

import de.talnedex.musicnavigator.presentation.model.DefaultDeviceIcon
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView
import de.talnedex.musicnavigator.ui.R

object DeviceImageProvider {

    fun getDefaultIcon(device: PlayerDeviceView): Int {
        return when (device.defaultIcon) {
            DefaultDeviceIcon.CARUSO_TOUCH -> R.drawable.ic_device_caruso_touch
            DefaultDeviceIcon.CARUSO_R -> R.drawable.ic_device_caruso_r
            else -> R.drawable.ic_device
        }
    }

}

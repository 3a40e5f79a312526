/*
 * Converts player devices between domain and view models, copying connection and model details and
 * translating the connection state by enum constant name. The view also gets a default icon,
 * chosen from the model description. mapFromView passes no icon to the domain constructor, so that
 * icon is recomputed on each mapToView call. The other fields keep the same order in both
 * directions.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.ConnectionState
import de.talnedex.musicnavigator.domain.model.PlayerDevice
import de.talnedex.musicnavigator.presentation.model.ConnectionStateView
import de.talnedex.musicnavigator.presentation.model.DefaultDeviceIcon
import de.talnedex.musicnavigator.presentation.model.PlayerDeviceView

object PlayerDeviceMapper : Mapper<PlayerDeviceView, PlayerDevice> {

    override fun mapToView(type: PlayerDevice): PlayerDeviceView {
        return PlayerDeviceView(
            type.uuid,
            type.ip,
            type.friendlyName,
            type.modelName,
            type.modelDescription,
            type.modelNumber,
            type.manufacturer,
            type.iconUrl,
            type.smallIconUrl,
            mapToDefaultIcon(type),
            type.setup,
            ConnectionStateView.valueOf(type.connectionState.name)
        )
    }

    private fun mapToDefaultIcon(device: PlayerDevice): DefaultDeviceIcon {
        // Only exact string matches count: "3404" and "3405" each select their own icon, and every
        // other description, null handling aside, gets GENERAL.
        return when (device.modelDescription) {
            "3404" -> DefaultDeviceIcon.CARUSO_TOUCH
            "3405" -> DefaultDeviceIcon.CARUSO_R
            else -> DefaultDeviceIcon.GENERAL
        }
    }

    override fun mapFromView(type: PlayerDeviceView): PlayerDevice {
        return PlayerDevice(
            type.uuid,
            type.ip,
            type.friendlyName,
            type.modelName,
            type.modelDescription,
            type.modelNumber,
            type.manufacturer,
            type.iconUrl,
            type.smallIconUrl,
            type.setup,
            ConnectionState.valueOf(type.connectionState.name)
        )
    }

}

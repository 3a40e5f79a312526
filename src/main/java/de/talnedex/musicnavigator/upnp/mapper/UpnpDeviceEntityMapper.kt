/*
 * Converts Cling remote device descriptions into UpnpDeviceEntity values, replacing missing text
 * details with empty strings and picking icon URLs from the advertised icons.
 */
package de.talnedex.musicnavigator.upnp.mapper

import de.talnedex.musicnavigator.data.model.UpnpDeviceEntity
import de.talnedex.musicnavigator.upnp.discovery.RemoteDeviceEntity

import org.fourthline.cling.model.meta.Icon
import org.fourthline.cling.model.meta.RemoteDevice

object UpnpDeviceEntityMapper : EntityMapper<RemoteDevice, UpnpDeviceEntity> {

    /**
     * Host and port come from the device description URL; a URL without an explicit port reports
     * -1.
     */
    override fun mapFromRemote(type: RemoteDevice) = UpnpDeviceEntity(
        type = type.type?.type ?: "",
        uuid = type.identity.udn.identifierString,
        ip = type.identity.descriptorURL.host,
        port = type.identity.descriptorURL.port,
        friendlyName = type.details?.friendlyName ?: "",
        modelName = type.details.modelDetails?.modelName ?: "",
        modelDescription = type.details.modelDetails?.modelDescription ?: "",
        modelNumber = type.details.modelDetails?.modelNumber ?: "",
        manufacturer = type.details.manufacturerDetails?.manufacturer ?: "",
        iconUrl = mapIconFromRemote(type.icons),
        smallIconUrl = mapSmallIconFromRemote(type.icons)
    )

    /**
     * Widest icon; null when the device lists no icons.
     */
    private fun mapIconFromRemote(icons: Array<Icon>?): String? {
        return icons?.maxByOrNull { it.width }?.uri?.toString()
    }

    /**
     * Narrowest PNG icon; null when there are no icons or none is a PNG.
     */
    private fun mapSmallIconFromRemote(icons: Array<Icon>?): String? {
        return icons?.filter { it.mimeType.subtype == "png" }
            ?.minByOrNull { it.width }?.uri?.toString()
    }

    /**
     * Same mapping, plus the lost-answers count carried over from the discovery wrapper.
     */
    fun mapFromRemoteEntity(type: RemoteDeviceEntity) = mapFromRemote(type.remoteDevice).copy(
        answersLost = type.answersLost
    )
}

/*
 * Copies network interface details field by field between the device REST entity and the domain
 * NetworkInfo, in both directions. The interface type is converted by constant name with valueOf,
 * so both enums must use the same names. A name missing on the other side throws
 * IllegalArgumentException. All other fields, securityKey included, pass through unchanged.
 */
package de.talnedex.musicnavigator.data.mapper

import de.talnedex.musicnavigator.data.model.devicerest.NetworkInfoEntity
import de.talnedex.musicnavigator.data.model.devicerest.NetworkInterfaceEntityType
import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.model.NetworkInterfaceType

object NetworkInfoEntityMapper {
    fun mapFromEntity(info: NetworkInfoEntity) = NetworkInfo(
            endpoint = info.endpoint,
            name = info.name,
            type = NetworkInterfaceType.valueOf(info.type.name),
            ssid = info.ssid,
            strength = info.strength,
            securityType = info.securityType,
            securityTypes = info.securityTypes,
            securityKey = info.securityKey,
            dhcp = info.dhcp,
            ipAddress = info.ipAddress,
            subnetwork = info.subnetwork,
            gateway = info.gateway,
            dns = info.dns
    )

    /**
     * This mirrors mapFromEntity field for field, so mapping out and back gives equal values as
     * long as the type names match.
     */
    fun mapToEntity(info: NetworkInfo) = NetworkInfoEntity(
            endpoint = info.endpoint,
            name = info.name,
            type = NetworkInterfaceEntityType.valueOf(info.type.name),
            ssid = info.ssid,
            strength = info.strength,
            securityType = info.securityType,
            securityTypes = info.securityTypes,
            securityKey = info.securityKey,
            dhcp = info.dhcp,
            ipAddress = info.ipAddress,
            subnetwork = info.subnetwork,
            gateway = info.gateway,
            dns = info.dns
    )
}

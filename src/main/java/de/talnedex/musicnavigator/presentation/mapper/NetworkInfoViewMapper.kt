/*
 * Copies network interface settings between the domain model and its view model in both
 * directions, in the same field order each way. A value sent through mapToView and then
 * mapFromView therefore carries the same field values again. Only the interface type is
 * translated, by enum constant name.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.NetworkInfo
import de.talnedex.musicnavigator.domain.model.NetworkInterfaceType
import de.talnedex.musicnavigator.presentation.model.NetworkInfoView
import de.talnedex.musicnavigator.presentation.model.NetworkInterfaceViewType

object NetworkInfoViewMapper {

    fun mapToView(info: NetworkInfo): NetworkInfoView {
        // valueOf throws IllegalArgumentException if the domain and view interface type enums ever
        // differ in their constant names.
        return NetworkInfoView(
            info.endpoint,
            info.name,
            NetworkInterfaceViewType.valueOf(info.type.name),
            info.ssid,
            info.strength,
            info.securityType,
            info.securityTypes,
            info.securityKey,
            info.dhcp,
            info.ipAddress,
            info.subnetwork,
            info.gateway,
            info.dns
        )
    }

    fun mapFromView(info: NetworkInfoView): NetworkInfo {
        return NetworkInfo(
            info.endpoint,
            info.name,
            NetworkInterfaceType.valueOf(info.type.name),
            info.ssid,
            info.strength,
            info.securityType,
            info.securityTypes,
            info.securityKey,
            info.dhcp,
            info.ipAddress,
            info.subnetwork,
            info.gateway,
            info.dns
        )
    }

}

/*
 * Pairs a Cling RemoteDevice with its UDN identifier string and a mutable lost-answer counter.
 */
package de.talnedex.musicnavigator.upnp.discovery

import org.fourthline.cling.model.meta.RemoteDevice

data class RemoteDeviceEntity(
        val remoteDevice: RemoteDevice,
        val uuid: String = remoteDevice.identity.udn.identifierString,
        var answersLost: Int = 0
)

/*
 * Injects the local player and the device, Airable and UPnP queue browse sources into
 * BaseBrowseQueueRepository and adds no behaviour of its own, so all queue browsing comes from the
 * base class.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import javax.inject.Inject

class CarusoBrowseQueueRepository @Inject constructor(player: LocalPlayer, deviceQueueBrowseSource: DeviceQueueBrowseSource, airableQueueBrowseSource: AirableQueueBrowseSource, upnpQueueBrowseSource: UpnpQueueBrowseSource) : BaseBrowseQueueRepository(player, deviceQueueBrowseSource, airableQueueBrowseSource, upnpQueueBrowseSource) {

}

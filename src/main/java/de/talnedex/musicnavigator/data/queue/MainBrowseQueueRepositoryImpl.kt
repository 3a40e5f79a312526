/*
 * Routes queue browsing to a source chosen by queue type. USB queues go to the injected USB
 * source. Every other type is left to the base repository, which is built from the player and the
 * three remaining sources. The USB source is kept as a field only so that the override below can
 * return it.
 */
package de.talnedex.musicnavigator.data.queue

import de.talnedex.musicnavigator.data.browse.queue.AirableQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.BrowseQueueSource
import de.talnedex.musicnavigator.data.browse.queue.DeviceQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.MainUsbQueueBrowseSource
import de.talnedex.musicnavigator.data.browse.queue.UpnpQueueBrowseSource
import de.talnedex.musicnavigator.domain.model.QueueType
import de.talnedex.musicnavigator.domain.repository.LocalPlayer

import javax.inject.Inject

/**
 * Queue browse implementation of the main module
 * based on [BaseBrowseQueueRepository].
 *
 * USB queues are browsed through [MainUsbQueueBrowseSource].
 */
class MainBrowseQueueRepositoryImpl @Inject constructor(
        player: LocalPlayer,
        deviceQueueBrowseSource: DeviceQueueBrowseSource,
        airableQueueBrowseSource: AirableQueueBrowseSource,
        upnpQueueBrowseSource: UpnpQueueBrowseSource,
        private val mainUsbQueueBrowseSource: MainUsbQueueBrowseSource
) : BaseBrowseQueueRepository(
        player,
        deviceQueueBrowseSource,
        airableQueueBrowseSource,
        upnpQueueBrowseSource
) {

    /**
     * For USB the favorite flag is not used. For any other type, both arguments are passed
     * unchanged to the base mapping.
     */
    override fun mapToQueueSource(queueType: QueueType, favorite: Boolean): BrowseQueueSource =
        if (queueType == QueueType.USB) mainUsbQueueBrowseSource else
            super.mapToQueueSource(queueType, favorite)

}

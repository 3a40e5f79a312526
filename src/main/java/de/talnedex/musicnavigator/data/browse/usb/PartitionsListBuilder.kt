/*
 * Builds the browse list for a device row from its partitions, reusing the row's path and name.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.devicerest.UsbDevicePartitionEntity

import io.reactivex.functions.Function

class PartitionsListBuilder(private val parent: BrowseRowEntity)
    : Function<List<UsbDevicePartitionEntity>, BrowseListEntity> {
    override fun apply(it: List<UsbDevicePartitionEntity>): BrowseListEntity {
        // Passes the partition count as the third argument: two partitions give 2, and an empty
        // list gives 0.
        return BrowseListEntity(parent.path, parent.name, it.size)
    }
}

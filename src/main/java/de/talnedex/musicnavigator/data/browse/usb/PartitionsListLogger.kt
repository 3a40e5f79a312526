/*
 * Prints each partitions browse list it receives to standard output, as an RxJava consumer.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity

import io.reactivex.functions.Consumer

object PartitionsListLogger : Consumer<BrowseListEntity> {
    override fun accept(entity: BrowseListEntity) {
        println("UsbBrowseSource: getPartitionsList: $entity")
    }
}

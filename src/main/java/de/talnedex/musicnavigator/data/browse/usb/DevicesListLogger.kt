/*
 * Prints each devices browse list it receives to standard output, as an RxJava side-effect
 * consumer.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity

import io.reactivex.functions.Consumer

object DevicesListLogger : Consumer<BrowseListEntity> {
    override fun accept(entity: BrowseListEntity) {
        println("UsbBrowseSource: getDevicesList: $entity")
    }
}

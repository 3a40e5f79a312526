/*
 * Prints each list of device rows it receives to standard output, as an RxJava consumer.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseRowEntity

import io.reactivex.functions.Consumer

object DevicesRowsLogger : Consumer<List<BrowseRowEntity>> {
    override fun accept(list: List<BrowseRowEntity>) {
        println("UsbBrowseSource: getDevicesRows = $list")
    }
}

/*
 * Prints a partition row list to standard output with a fixed prefix and has no other effect.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import io.reactivex.functions.Consumer

/** Логирует строки партиций. */
internal object PartitionRowsLogger : Consumer<List<BrowseRowEntity>> {

    override fun accept(list: List<BrowseRowEntity>) {
        println("UsbBrowseSource: getPartitionsRows = $list")
    }
}

/*
 * Prints a browse list received from the device REST API to standard output with a fixed prefix
 * and has no other effect.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.devicerest.RestBrowseListEntity
import io.reactivex.functions.Consumer

/** Логирует полученный с устройства список дерева. */
internal object RestListLogger : Consumer<RestBrowseListEntity> {

    override fun accept(restList: RestBrowseListEntity) {
        println("UsbBrowseSource: loadList: restList = $restList")
    }
}

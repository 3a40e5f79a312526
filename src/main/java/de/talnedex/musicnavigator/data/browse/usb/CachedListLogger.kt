/*
 * Prints each browse list passed to it, tagged with the cached flag given at construction.
 */
package de.talnedex.musicnavigator.data.browse.usb

import de.talnedex.musicnavigator.data.model.BrowseListEntity

import io.reactivex.functions.Consumer

class CachedListLogger(private val cached: Boolean) : Consumer<BrowseListEntity> {
    override fun accept(entity: BrowseListEntity) {
        println("UsbBrowseSource: getList cached=$cached, list = $entity")
    }
}

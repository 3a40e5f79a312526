package de.talnedex.musicnavigator.data.browse.usb

import io.reactivex.functions.Consumer

/**
 * Logs an error raised by the preload queue.
 */
internal object SelectRowErrorConsumer : Consumer<Throwable> {

    /**
     * Only prints the error. It is neither rethrown nor passed downstream.
     */
    override fun accept(e: Throwable) {
        println("UsbBrowseSource/selectRow: PreloadQueue error $e")
    }


}

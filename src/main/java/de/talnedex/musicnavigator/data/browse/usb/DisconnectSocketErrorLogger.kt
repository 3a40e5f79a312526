/*
 * Prints an error from disconnecting the socket to standard output, without rethrowing it.
 */
package de.talnedex.musicnavigator.data.browse.usb

import io.reactivex.functions.Consumer

object DisconnectSocketErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        println("UsbBrowseSource: disconnectSocketError: $e")
    }
}

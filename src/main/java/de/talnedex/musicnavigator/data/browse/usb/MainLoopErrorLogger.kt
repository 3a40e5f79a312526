/*
 * Prints a main-loop error and its stack trace, without rethrowing it.
 */
package de.talnedex.musicnavigator.data.browse.usb

import io.reactivex.functions.Consumer

object MainLoopErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        println("UsbBrowseSource: mainLoopError: $e")
        e.printStackTrace()
        // Interpolating Unit prints the text kotlin.Unit.
        println("UsbBrowseSource: mainLoopError: $Unit")
    }
}

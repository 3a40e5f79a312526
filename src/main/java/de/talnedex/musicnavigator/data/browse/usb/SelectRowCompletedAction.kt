package de.talnedex.musicnavigator.data.browse.usb

import io.reactivex.functions.Action

/**
 * Logs that the preload queue has completed.
 */
internal object SelectRowCompletedAction : Action {

    /**
     * Prints to standard output. Nothing is returned or rethrown.
     */
    override fun run() {
        println("UsbBrowseSource/selectRow: PreloadQueue completed")
    }


}

/*
 * An RxJava action that does nothing, for callbacks needing none.
 */
package de.talnedex.musicnavigator.data.browse.usb

import io.reactivex.functions.Action

object EmptyAction : Action {
    override fun run() {
    }
}

package de.talnedex.musicnavigator.tunnel.microcontroller.core

open class CommandRequest(val to: Int, val command: Int) {

    /**
     * The data bytes after the command; null sends the command alone.
     */
    open fun generate(): ByteArray? = null
}

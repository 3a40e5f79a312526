/*
 * Scroll command with ct 2 and cmd 0x29; its payload is the text SCROLLDOWN or SCROLLUP, encoded
 * with Kotlin's default UTF-8 charset.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

import de.talnedex.musicnavigator.data.model.tunnel.LS9ScrollDirection

class Scroll(appId: Int, private val direction: LS9ScrollDirection) : LS9Command(2, 0x29, appId) {

    override fun generateData(): ByteArray {
        return (when (direction) {
            LS9ScrollDirection.NEXT -> "SCROLLDOWN"
            LS9ScrollDirection.PREV -> "SCROLLUP"
        }).toByteArray()
    }
}

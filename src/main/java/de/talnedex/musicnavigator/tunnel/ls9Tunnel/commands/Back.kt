package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

// Layout not shown by the code: the browse command of Scroll with the ASCII word BACK.
class Back(appId: Int) : LS9Command(2, 0x29, appId) {

    override fun generateData(): ByteArray = "BACK".toByteArray()
}

package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

// Layout not shown by the code: the browse command of Scroll with the ASCII word GETUI.
class GetUI(appId: Int) : LS9Command(2, 0x29, appId) {

    override fun generateData(): ByteArray = "GETUI".toByteArray()
}

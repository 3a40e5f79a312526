package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

// Layout not shown by the code: command 3 with the device address as ASCII "ip:port".
class Register(private val ip: String, private val port: Int, appId: Int) : LS9Command(2, 0x03, appId) {

    override fun generateData(): ByteArray = "$ip:$port".toByteArray()
}

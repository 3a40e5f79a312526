package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.carusoinfo

// Layout not shown by the code: the info id byte, the UTF-8 text and a zero terminator, as StringInfo reads it.
class StringInfoRequest(sourceId: Int, infoId: InfoId, val data: String): CarusoInfoRequest(sourceId, infoId) {

    override fun generate(): ByteArray {
        var result = super.generate()
        result += data.toByteArray(Charsets.UTF_8) + 0.toByte()
        return result
    }
}

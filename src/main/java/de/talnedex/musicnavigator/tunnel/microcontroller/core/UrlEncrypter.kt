package de.talnedex.musicnavigator.tunnel.microcontroller.core

class UrlEncrypter {

    companion object {
        private const val XOR_MASK   = 0xB400
        private const val FEED_VALUE = 0xACE1
    }

    /**
     * Key stream state carries over between calls; only a fresh instance restarts from FEED_VALUE.
     */
    private var lfsr = FEED_VALUE

    /**
     * Data encryption by XOR with an LFSR key stream
     */
    internal fun encryptUrl(url: String, trailingZero: Boolean = true): ByteArray {
        val rawData = url.toByteArray()
        // The trailing zero is encrypted too, consuming one more mask.
        var out = if (trailingZero) rawData.plus(0) else rawData
        return out.map { (it.toInt() xor getNextMask()).toByte() }.toByteArray()
    }

    /**
     * Decrypt byte array by XOR with the LFSR key stream
     */
    internal fun decrypt(data: ByteArray): String {
        val out = data.map { (it.toInt() xor getNextMask()).toByte() }
        return String(out.toByteArray())
    }

    /**
     * Advances the LFSR pseudorandom sequence and gives an 8-bit mask
     */
    private fun getNextMask(): Int {
        val carry = lfsr and 0x1
        lfsr = lfsr shr 1
        if (carry == 1) {
            lfsr = lfsr xor XOR_MASK
        }
        // From 0xACE1: carry 1, shift gives 0x5670, XOR gives 0xE270, so the mask is 0x70.
        return lfsr and 0xff
    }
}

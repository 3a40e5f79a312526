/*
 * Writes and parses the LS9 packet layout: appId, ct, cmd, cs, crc and length header fields
 * followed by the data bytes. generate writes appId high byte first but cmd, crc and length low
 * byte first. parse skips appId and reads length high byte first, so it mirrors generate only in
 * part. toString runs generate into memory to show the packet bytes.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

import de.talnedex.musicnavigator.tunnel.microcontroller.core.hex
import de.talnedex.musicnavigator.tunnel.microcontroller.core.toHexString
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

/*
* LS9Packet is used to generate all commands send to and responses received from LS9
*/
open class LS9Packet {

    /**
     * Set from the data size by generate or from the header by parse; only its low 16 bits are
     * written.
     */
    private var dataLength: Int = 0

    var appId: Int = 0

    var data: ByteArray? = null

    var ct: Int = 0

    var crc: Int = 0

    var cmd: Int = 0

    var cs: Int = 0

    open fun generate(stream: DataOutputStream) {
        dataLength = data?.size ?: 0

        with(stream) {
            writeByte((appId and 0xff00) shr 8)
            writeByte(appId and 0xff)

            // writeByte keeps only the low 8 bits, so a ct or cs above 255 loses its upper bits.
            writeByte(ct)

            writeByte(cmd and 0xff)
            writeByte((cmd and 0xff00) shr 8)

            writeByte(cs)

            writeByte(crc and 0xff)
            writeByte((crc and 0xff00) shr 8)

            writeByte(dataLength and 0xff)
            writeByte((dataLength and 0xff00) shr 8)
            data?.also { this.write(it) }
        }
    }

    open fun parse(stream: DataInputStream) {

        ct = stream.read()

        cmd = stream.read() or (stream.read() shl 8)

        cs = stream.read()

        crc = stream.read() or (stream.read() shl 8)

        // Example: bytes 0x00 0x0A give length 10, and readFully then blocks until 10 bytes arrive
        // or throws EOFException.
        dataLength = (stream.read() shl 8) or stream.read()
        data = ByteArray(dataLength).also {
            stream.readFully(it)
        }
    }


    override fun toString(): String {
        return "${this.javaClass.simpleName} = ${toHex()}"
    }

    fun description() =
            "${this.javaClass.simpleName}(appId=${appId.hex}, ct=${ct.hex}, cmd=${cmd.hex}, cs=${cs.hex}, crc=${crc.hex}, length=${dataLength.hex}, data=${data?.toHexString()})"

    private fun toHex(): String {
        val stream = ByteArrayOutputStream()
        with(DataOutputStream(stream)) {
            generate(this)
        }
        val bytes = stream.toByteArray()
        return bytes.toHexString()
    }
}

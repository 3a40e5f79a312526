/*
 * Writes and reads one command packet: addresses, a length field, a one- or two-byte command (two
 * for ECMD), optional data and a checksum. parse fills to, from, command and data before checking
 * the checksum, because checkSum is computed from those fields.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

data class CommandPacket(
    val commandType: PacketType,
    var to: Int = 0,
    var from: Int = 0,
    var command: Int = 0
) : Packet(commandType) {

    /**
     * size counts the command bytes plus the data, so it is never 0, which lets a 0 length byte
     * mark the long form.
     */
    private val commandSize = if(type == PacketType.ECMD) 2 else 1
    var data: ByteArray? = null

    private val size: Int
        get() = commandSize + (data?.size ?: 0)

    private val checkSum: Int
        get() {
            var cs = (type.value + to + from +
                    (size and 0xff) + (size shr 8) +
                    (command and 0xff) + (command shr 8))
            // Data bytes are added as signed values; after the sum is masked to eight bits, -1 and
            // 255 give the same result.
            data?.forEach { cs += it }
            cs = cs and 0xff
            return cs.toInt()
        }

    override fun generate(stream: DataOutputStream) {
        super.generate(stream)
        stream.writeByte(to)
        stream.writeByte(from)

        // The long form is a zero byte, then a big-endian 16-bit size: URL_INFO with 10 data bytes
        // writes 00 00 0B. The short form is a single byte.
        if(longLengthCommand()) {
            stream.writeByte(0)
            stream.writeShort(size)
        }
        else if(size > 0xff) {
            stream.writeByte(0)
            stream.writeShort(size)
        }
        else {
            stream.writeByte(size)
        }

        stream.writeByte(command)
        if(type == PacketType.ECMD)
            stream.writeByte(command shr 8)
        if(data != null)
            stream.write(data)
        stream.writeByte(checkSum)
    }

    override fun parse(stream: DataInputStream) {
        to = stream.read()
        from = stream.read()

        var length = stream.read()
        if(length == 0)
            length = stream.readShort().toUShort().toInt()

        command = stream.read()
        if(type == PacketType.ECMD)
            // ECMD commands arrive low byte first, which matches generate.
            command = command or (stream.read() shl 8)

        val dataLength = length - commandSize
        if(dataLength < 0)
            throw IOException("Invalid packet length: $length")
        data = ByteArray(dataLength)
        stream.readFully(data)

        val cs = stream.read()
        if(cs != checkSum)
            throw ChecksumException()
    }

    private fun longLengthCommand(): Boolean {
        return command == 45 ||
                command == CommandId.URL_INFO
    }

    override fun toString(): String {
        return "command=${hex(command)}, " +
                "fullPacket = " + toHex()
    }

    private fun toHex(): String {
        val bytes = ByteArrayOutputStream()
        // The printed checksum is recomputed, not the one read from the wire.
        generate(DataOutputStream(bytes))
        return toHexString(bytes.toByteArray())
    }
}

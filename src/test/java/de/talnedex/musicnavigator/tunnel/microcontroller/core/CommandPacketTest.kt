/*
 * Checks CommandPacket round trips. A frame is the type byte, then to, from, length, command, data
 * and a checksum, and parse reads the rest after the caller has consumed the type byte. The
 * checksum is the sum of all earlier bytes modulo 256.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class CommandPacketTest {

    private fun CommandPacket.bytes(): ByteArray =
        ByteArrayOutputStream().also { generate(DataOutputStream(it)) }.toByteArray()

    private fun parse(bytes: ByteArray): CommandPacket {
        val stream = ByteArrayInputStream(bytes)
        val packet = CommandPacket(PacketType.valueOf(stream.read())!!)
        packet.parse(DataInputStream(stream))
        return packet
    }

    @Test
    fun `short frame carries the checksum of all bytes and parses back`() {
        val packet = CommandPacket(PacketType.CMD, 0xEE, 0x01, CommandId.DISPLAY_INFO)
        packet.data = uByteArrayOf(0x01, 0x00, 0x05, 0x14, 0x00, 0x63)

        val bytes = packet.bytes()

        // Length 07 is six data bytes plus the command byte; the bytes A9 through 63 sum to 603,
        // and 603 − 512 = 91 = 0x5B.
        assertArrayEquals(uByteArrayOf(0xA9, 0xEE, 0x01, 0x07, 0x3F, 0x01, 0x00, 0x05, 0x14, 0x00, 0x63, 0x5B), bytes)
        val parsed = parse(bytes)
        assertEquals(listOf(0xEE, 0x01, CommandId.DISPLAY_INFO), listOf(parsed.to, parsed.from, parsed.command))
        assertArrayEquals(packet.data, parsed.data)
    }

    @Test
    fun `url and caruso info commands always use the long length form`() {
        val packet = CommandPacket(PacketType.CMD, 0x00, 0xEE, 0x2D)
        packet.data = uByteArrayOf(0x04, 0x02)

        // In the long form a zero byte comes first, then the length 3 as 00 03; the bytes before
        // the checksum sum to 461, and 461 − 256 = 205 = 0xCD.
        assertArrayEquals(uByteArrayOf(0xA9, 0x00, 0xEE, 0x00, 0x00, 0x03, 0x2D, 0x04, 0x02, 0xCD), packet.bytes())
    }

    @Test
    fun `data over 255 bytes switches to the long length form and parses back`() {
        val packet = CommandPacket(PacketType.CMD, 0x01, 0xEE, 0x10)
        packet.data = ByteArray(300) { it.toByte() }

        val bytes = packet.bytes()

        // 0x012D = 301, which is the 300 data bytes plus the command byte.
        assertArrayEquals(uByteArrayOf(0x00, 0x01, 0x2D), bytes.copyOfRange(3, 6))
        assertArrayEquals(packet.data, parse(bytes).data)
    }

    @Test
    fun `two byte command goes out as ECMD low byte first`() {
        val packet = CommandPacket(getPacketTypeForCommand(0x1281), 0x01, 0xEE, 0x1281)

        val bytes = packet.bytes()

        // Length 02 counts the two command bytes 81 12; their sum with the header is 556, and 556
        // modulo 256 gives 0x2C.
        assertArrayEquals(uByteArrayOf(0xA8, 0x01, 0xEE, 0x02, 0x81, 0x12, 0x2C), bytes)
        assertEquals(0x1281, parse(bytes).command)
    }

    @Test(expected = ChecksumException::class)
    fun `a wrong checksum is rejected`() {
        // These bytes sum to 472, so a matching checksum would be 0xD8, not 0xD9.
        parse(uByteArrayOf(0xA9, 0xEE, 0x01, 0x01, 0x3F, 0xD9))
    }
}

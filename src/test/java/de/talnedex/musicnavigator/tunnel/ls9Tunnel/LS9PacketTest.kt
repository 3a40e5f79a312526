/*
 * Checks LS9 framing in both directions: LS9Packet.generate writes an app packet into a byte
 * buffer, and ResponseProcessor reads device packets from a stream and emits them through an Rx
 * stream observed with test(). The two directions use different byte orders for the length, so
 * each test pins its exact bytes.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9CommandId
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Packet
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class LS9PacketTest {

    @Test
    fun `app packet has big endian app id and little endian command and length`() {
        val packet = LS9Packet().apply {
            appId = 0x1234
            ct = 2
            cmd = 0x29
            data = "UP".toByteArray()
        }

        val bytes = ByteArrayOutputStream().also { packet.generate(DataOutputStream(it)) }.toByteArray()

        // 0x1234 goes out as 12 34, the command 0x29 is followed by zero bytes, and the length 2
        // goes out as 02 00 before the bytes of "UP".
        assertArrayEquals(uByteArrayOf(0x12, 0x34, 0x02, 0x29, 0x00, 0x00, 0x00, 0x00, 0x02, 0x00, 0x55, 0x50), bytes)
    }

    @Test
    fun `device packets are read with a big endian length and only browse is kept`() {
        // Its big-endian length 00 01 covers only the payload byte 0x7A; a misread length would
        // shift where the browse packet starts.
        val other = uByteArrayOf(0x00, 0x00, 0x01, 0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x7A)
        val browse = uByteArrayOf(0x00, 0x00, 0x01, 0x00, 0x2A, 0x00, 0x00, 0x00, 0x00, 0x02) + "{}".toByteArray()

        val observer = ResponseProcessor(ByteArrayInputStream(other + browse)).receive().test()

        // The first packet is dropped, so only the browse packet reaches the observer.
        assertEquals(1, observer.valueCount())
        assertEquals(LS9CommandId.BROWSE, observer.values()[0].command)
        assertArrayEquals("{}".toByteArray(), observer.values()[0].payload)
    }
}

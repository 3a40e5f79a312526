/*
 * Drives MicrocontrollerTunnelImpl against a loopback ServerSocket: the test accepts the tunnel's
 * connection, reads its frames and writes replies, while a TestObserver records the states emitted
 * by connect. Socket traffic runs on the tunnel's own threads, but its timers move only when the
 * test advances the TestScheduler. The tests therefore alternate clock advances with short real
 * sleeps and poll for states. setUp installs the scheduler before the tunnel is built, and
 * tearDown disconnects before the server closes.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller

import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandPacket
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.PacketType
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.ListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.uByteArrayOf
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * The test plays the device on 127.0.0.1; the tunnel's timers run on a virtual clock.
 */
class MicrocontrollerTunnelImplTest {

    private val clock = TestScheduler()
    private lateinit var server: ServerSocket
    private lateinit var tunnel: MicrocontrollerTunnelImpl

    @Before
    fun setUp() {
        // From here on, every use of Schedulers.computation() returns the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Port 0 lets the system pick a free port; the five-second timeout makes accept throw
        // rather than hang if the tunnel never connects.
        server = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 5000 }
        tunnel = MicrocontrollerTunnelImpl(
            TunnelConnection(server.localPort),
            CommandProcessorFactory(CommandFactory()),
            DisplayInfoHandler(ListBrowseHandler(), AppendCommandHandler(), emptyList(), emptyList(), emptyList(), emptyMap()),
            UrlInfoHandler(),
            CommandReplyHandler()
        )
    }

    @After
    fun tearDown() {
        tunnel.disconnect().blockingAwait()
        server.close()
        // Restores the real schedulers so the virtual clock does not leak into other tests.
        RxJavaPlugins.reset()
    }

    /**
     * The first byte picks the PacketType; an unknown byte gives null, and the !! then fails the
     * test.
     */
    private fun DataInputStream.readFrame() =
        CommandPacket(PacketType.valueOf(read())!!).also { it.parse(this) }

    private fun OutputStream.send(packet: CommandPacket) {
        // The frame is built in a buffer first, so it is written in one call and flushed at once.
        write(ByteArrayOutputStream().also { packet.generate(DataOutputStream(it)) }.toByteArray())
        flush()
    }

    private fun accept(): Triple<Socket, DataInputStream, OutputStream> =
        server.accept().let { socket ->
            socket.soTimeout = 5000
            Triple(socket, DataInputStream(socket.getInputStream()), socket.getOutputStream())
        }

    private fun TestObserver<ConnectionStateEntity>.awaitState(state: ConnectionStateEntity) {
        val end = System.currentTimeMillis() + 5000
        // States arrive from tunnel threads, so this polls for up to five seconds and then
        // asserts, which reports the last state seen if the wait timed out.
        while (values().lastOrNull() != state && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(state, values().lastOrNull())
    }

    @Test
    fun `acknowledged connection keeps alive and breaks after thirty silent seconds`() {
        val states = tunnel.connect("127.0.0.1", true).test()
        val (socket, input, output) = accept()

        val initial = input.readFrame()
        assertEquals(listOf(0, 0xEE, CommandId.DISPLAY_INFO), listOf(initial.to, initial.from, initial.command))
        // A bare ACK byte answers the initial request; the second test shows that the connection
        // breaks without it.
        output.write(PacketType.ACK.value)
        // A volume display info makes device 1 the master; the tunnel acknowledges the frame.
        output.send(CommandPacket(PacketType.CMD, 0xEE, 0x01, CommandId.DISPLAY_INFO).apply {
            data = uByteArrayOf(0x01, 0x00, 0x05, 0x14, 0x00, 0x63)
        })
        assertEquals(PacketType.ACK.value, input.read())
        // Handled after the keep-alive timer restarted for it.
        tunnel.volumeInfo.test().awaitCount(1)

        var ticks = 0
        // The clock is advanced at most ten times, with 50 ms of real time after each advance,
        // until keep-alive bytes are readable. The timer is restarted on another thread, so a
        // single advance may come too early.
        while (input.available() == 0 && ticks++ < 10) {
            clock.advanceTimeBy(MicrocontrollerTunnelImpl.ALIVE_INTERVAL, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        // Each unanswered keep-alive goes to the master, device 1, and leaves the state CONNECTED;
        // the advance after the last of MAX_FAILED_ALIVE_ATTEMPTS of them breaks the connection.
        repeat(MicrocontrollerTunnelImpl.MAX_FAILED_ALIVE_ATTEMPTS) {
            val keepAlive = input.readFrame()
            assertEquals(listOf(0x01, CommandId.DISPLAY_INFO), listOf(keepAlive.to, keepAlive.command))
            assertArrayEquals(uByteArrayOf(0x01, 0x00, 0xF5), keepAlive.data)
            assertEquals(ConnectionStateEntity.CONNECTED, states.values().last())
            clock.advanceTimeBy(MicrocontrollerTunnelImpl.ALIVE_INTERVAL, TimeUnit.MILLISECONDS)
        }

        states.awaitState(ConnectionStateEntity.BROKEN)
        // -1 means the tunnel closed its end of the socket.
        assertEquals(-1, input.read())
        socket.close()
    }

    @Test
    fun `unanswered initial request breaks the connection`() {
        val states = tunnel.connect("127.0.0.1", true).test()
        val (socket, input, _) = accept()

        input.readFrame()
        // The clock moves only after CONNECTED is seen, and the two virtual seconds then pass with
        // no ACK sent.
        states.awaitState(ConnectionStateEntity.CONNECTED)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)

        states.awaitState(ConnectionStateEntity.BROKEN)
        socket.close()
    }
}

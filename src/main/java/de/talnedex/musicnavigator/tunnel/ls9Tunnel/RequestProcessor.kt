/*
 * Sends LS9 commands over the injected output stream. sendCommand builds each packet lazily
 * through the command's Single and writes it only when the returned Completable is subscribed. Any
 * failure is logged and then passed on to the subscriber.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Command
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Packet
import io.reactivex.Completable
import timber.log.Timber
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.OutputStream
import javax.inject.Inject

class RequestProcessor @Inject constructor(private val outputStream: OutputStream) {

    fun sendCommand(command: LS9Command): Completable {
        return command.generatePacket()
                .flatMapCompletable { packet -> Completable.fromAction { sendPacket(packet) } }
                .doOnError { Timber.e(it, "LS9/sendCommand: " + it.message) }
    }

    private fun sendPacket(packet: LS9Packet) {
        Timber.d("LS9/sendPacket: $packet")
        // A new buffer wraps the shared stream on each send and is never closed, so the flush
        // below is what pushes the packet bytes onto the underlying stream.
        with(BufferedOutputStream(outputStream)) {
            with(DataOutputStream(this)) {
                packet.generate(this)
            }
            flush()
        }
    }
}

/*
 * Turns command requests into packets, sends them through the packet processor, and turns incoming
 * packets back into replies built by the command factory. Both send paths share generatePacket,
 * which builds the packet only on subscription, so errors from request.generate() arrive as error
 * signals. Both paths log any failure with the request's command before passing it on. send
 * retries only while the device reports it is busy.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class CommandProcessor @Inject constructor(
    private val packetProcessor: PacketProcessor,
    private val commandFactory: CommandFactory
) {

    companion object {
        const val COMMAND_RETRY_LIMIT = 3
        const val COMMAND_RETRY_DELAY = 1000L
    }

    fun send(request: CommandRequest): Completable {
        return generatePacket(request).flatMapCompletable {
            // Declared inside the lambda, so each built packet starts its own count. With a limit
            // of 3, failures one to three each schedule a retry and the fourth is rethrown: at
            // most four attempts, one second apart.
            var retryCounter = 0
            packetProcessor.sendCommandPacket(it).retryWhen { throwables ->
                throwables.flatMap { throwable ->
                    Timber.v("send/retry: times = $retryCounter, throwable = $throwable")
                    if (retryCounter++ >= COMMAND_RETRY_LIMIT) {
                        throw throwable
                    }
                    // Any other error ends the send at once, even on the first attempt.
                    if (throwable !is DeviceIsBusyException) {
                        throw throwable
                    }
                    Flowable.just(true).delay(COMMAND_RETRY_DELAY, TimeUnit.MILLISECONDS)
                }
            }
        }.doOnError { e ->
                Timber.e("Send command failed: ${hex(request.command)}, $e")
        }
    }

    /*
     * Send a request that expects no confirmation and therefore is not retried when the device is busy.
     */
    fun sendWithoutConfirmation(request: CommandRequest): Completable {
        return generatePacket(request).flatMapCompletable { packetProcessor.sendWithoutConfirmation(it) }.doOnError { e ->
            Timber.e("Send command failed: ${hex(request.command)}, $e")
        }
    }

    fun receive(): Observable<CommandReply> {
        return packetProcessor.receiveCommandPacket().map { packet -> parsePacket(packet) }
    }

    private fun generatePacket(request: CommandRequest): Single<CommandPacket> {
        return Single.fromCallable {
            val packetType = getPacketTypeForCommand(request.command)
            val packet = CommandPacket(packetType, request.to, 238, request.command)
            packet.data = request.generate()
            packet
        }
    }

    private fun parsePacket(packet: CommandPacket): CommandReply {
        val reply = commandFactory.constructReply(packet.from, packet.command, packet.commandType)
        // A packet with null data yields the reply exactly as the factory built it.
        packet.data?.let { reply.parse(it) }
        return reply
    }
}

/*
 * Runs a request and reply protocol over a pair of byte streams. sendCommandPacket writes a packet
 * and then waits up to two seconds for the shared packetReply subject to finish. The receive loop
 * in receiveCommandPacket finishes or fails that subject when an ACK, NACK, ALIVE, BUSY or ERR
 * byte arrives, so that loop must be subscribed for sends to complete. Any recognised incoming
 * packet resets the failure count. Five failures with no traffic in between close the input
 * stream, which ends the receive loop with an error.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.CompletableSubject
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class PacketProcessor @Inject constructor(
  private val inputStream: InputStream,
  private val outputStream: OutputStream
) {

  /**
   * Only one pending reply is tracked, so a second send started before the first settles replaces
   * this subject.
   */
  @Volatile
  private var packetReply: CompletableSubject? = null
  @Volatile
  private var failedSends = 0

  fun sendCommandPacket(packet: CommandPacket) = Completable.fromAction {
    // The subject exists before the bytes are written, so a reply that arrives at once still finds
    // it; Completable.defer then subscribes to whichever subject is current.
    packetReply = CompletableSubject.create()
    sendPacket(packet)
  } .andThen(Completable.defer { packetReply })
    .timeout(PACKET_REPLY_TIMEOUT, TimeUnit.SECONDS)
    .doOnComplete {
      packetReply = null
    }.doOnError {
      packetReply = null
      // For example, five timeouts in a row give 5, which reaches the limit; a BUSY or ERR reply
      // resets the count first, so it only adds 1.
      failedSends++
      Timber.v("sendCommandPacket: sendsFailed = $failedSends")
      if (failedSends >= FAILED_SEND_LIMIT) {
        Timber.d("sendCommandPacket: onError: timeouts count reached, terminate connection...")
        // Closing the input makes the blocking read fail, which errors the receive observable.
        inputStream.close()
      }
    }

  fun sendWithoutConfirmation(packet: CommandPacket) = Completable.fromAction {
    sendPacket(packet)
  }

  private fun sendPacket(packet: Packet) {
    if (packet !is AckPacket) {
      Timber.d("-> $packet")
    }
    val bos = BufferedOutputStream(outputStream)
    packet.generate(DataOutputStream(bos))
    // Flushing pushes the buffered bytes through, so the packet leaves at once.
    bos.flush()
  }

  fun receiveCommandPacket() = Observable.create<CommandPacket> { emitter ->
    while (!emitter.isDisposed) {
      try {
        // The first byte is the packet type; for CMD and ECMD, parse reads the rest of the body.
        val value = inputStream.read()
        if (value == -1) {
          throw IOException("End of packet stream")
        }
        val type = PacketType.valueOf(value)
        if (type != null) {
          handlePacketReceived(type, emitter)
        } else {
          // An unknown byte is skipped, and the next byte is read as a new type.
          Timber.e("Unknown packet type: $value")
        }
      } catch (e: Throwable) {
        if (! emitter.isDisposed) {
          // In RxJava, onError disposes the emitter, so the loop stops after this.
          emitter.onError(e)
        } else {
          Timber.e("receiveCommandPacket: $e")
        }
      }
    }
  }

  private fun handlePacketReceived(type: PacketType, emitter: ObservableEmitter<CommandPacket>) {
    if (failedSends != 0) {
      failedSends = 0
    }
    when (type) {
      PacketType.CMD, PacketType.ECMD -> handleCommandPacketReceived(CommandPacket(type), emitter)
      PacketType.NACK, PacketType.ALIVE, PacketType.ACK -> {
        Timber.v("<- $type")
        // NACK completes the pending send just as ACK does.
        packetReply?.onComplete()
        emitter.onNext(CommandPacket(type))
      }
      PacketType.BUSY -> {
        Timber.v("<- $type")
        packetReply?.onError(DeviceIsBusyException())
        emitter.onNext(CommandPacket(type))
      }
      PacketType.ERR -> {
        Timber.v("<- $type")
        packetReply?.onError(PacketReplyException(type))
        emitter.onNext(CommandPacket(type))
      }
    }
  }

  private fun handleCommandPacketReceived(packet: CommandPacket, emitter: ObservableEmitter<CommandPacket>) {
    try {
      packet.parse(DataInputStream(inputStream))
      Timber.v("<- $packet")
      // A parsed command is acknowledged before it is passed on; a parse failure replies with
      // ErrorPacket and emits nothing.
      sendPacket(AckPacket())
      emitter.onNext(packet)
    } catch (e: Exception) {
      Timber.e(e, "Packet parsing exception $packet")
      sendPacket(ErrorPacket())
    }
  }

  companion object {

    /**
     * In seconds.
     */
    const val PACKET_REPLY_TIMEOUT = 2L
    const val FAILED_SEND_LIMIT = 5
  }
}

/*
 * Reads LS9 packets from an input stream in a blocking loop and publishes the BROWSE ones as
 * LS9Response values. receive turns the looping Observable into a Flowable that keeps only the
 * latest item when the consumer falls behind. Each pass discards two leading bytes and parses the
 * rest of a packet with LS9Packet.parse. Packets with any other cmd value are read in full and
 * dropped. Subscribing blocks the subscribing thread until the emitter is disposed or an error
 * ends the loop.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9CommandId
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Packet
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Response
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class ResponseProcessor(private val inputStream: InputStream) {

    fun receive(): Flowable<LS9Response> =
            receiveResponse().toFlowable(BackpressureStrategy.LATEST)

    /**
     * This listens to incoming messages from the LS9. this command start a endless loop until
     * the observable got disposed
     */
    private fun receiveResponse(): Observable<LS9Response> =
            Observable.create { emitter ->
                // as long as the observable is active, we continue to listen to stream
                while (!emitter.isDisposed) {
                    try {

                        // each command starts with this two bytes
                        if (inputStream.read() != -1) {
                            // Only the first byte is checked for end of stream; both bytes are
                            // discarded. They sit where generate writes appId, which parse never
                            // reads, so incoming packets keep appId 0.
                            inputStream.read()
                        } else {
                            throw IOException("LS9: end of stream")
                        }
                        handleResponse(emitter)

                    } catch (throwable: Throwable) {
                        // In RxJava 2, onError disposes the emitter, so the first error ends the
                        // loop; errors raised after disposal are only logged.
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        } else {
                            Timber.e("receiveCommandPacket: $throwable")
                        }
                    }
                }
            }

    private fun handleResponse(emitter: ObservableEmitter<LS9Response>) {
        val packet = LS9Packet()

        // The DataInputStream is not closed, which leaves the shared stream open for the next
        // packet.
        with(DataInputStream(inputStream)) {
            packet.parse(this)
        }

        if(packet.cmd == LS9CommandId.BROWSE.value) {
            Timber.d("LS9/handleResponse: " + packet.description())
            emitter.onNext(LS9Response(packet))
        }
    }

}

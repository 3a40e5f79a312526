/*
 * Once the socket connects, starts a stream that reloads the USB device list on each relevant
 * socket message. Each loaded list is pushed into source.usbDevices. The subscription is kept in
 * source.socketDisposable, so the source can cancel it later.
 */
package de.talnedex.musicnavigator.data.browse.usb

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class SocketConnectAction(private val source: MainUsbBrowseSource) : Action {
    override fun run() {
        println("UsbBrowseSource: socket connected")

        // A fixed initial message is merged with the live ones. LATEST drops older messages when
        // downstream lags, and work after observeOn runs on the IO scheduler. Messages outside
        // SOCKET_MESSAGES are ignored, and a socket error ends the stream after it is logged.
        source.socketDisposable = Flowable.merge<String>(listOf(
            Flowable.just(MainUsbBrowseSource.INITIAL_SOCKET_MESSAGE),
            source.deviceRestSocket.messages().toFlowable(BackpressureStrategy.LATEST)))
            .doOnSubscribe { println("UsbBrowseSource: connect socket - subscribed") }
            .observeOn(Schedulers.io())
            .doOnNext { println("UsbBrowseSource: socketMessage: $it") }
            .filter { MainUsbBrowseSource.SOCKET_MESSAGES.contains(it) }
            .flatMapMaybe {
                // Reads the current device once per message; a failed read, or currentDevice
                // completing empty, is logged and skipped so later messages still update.
                source.currentDevice
                    .firstOrError()
                    .flatMap { device ->
                        source.deviceRestApi.getUsbDevices(device.ip)
                    }
                    .doOnError { println("UsbBrowseSource: usbDevices error: $it") }
                    .toMaybe()
                    .onErrorComplete() }
            .subscribe(
                { println("UsbBrowseSource: usbDevices: $it"); source.usbDevices.onNext(it) },
                { println("UsbBrowseSource: socket error: $it"); it.printStackTrace(); println("UsbBrowseSource: socket error: $Unit") },
                {})
    }
}

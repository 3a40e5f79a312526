/*
 * Runs the LS9 protocol over a TunnelConnection. setup stores the device IP, and connect opens the
 * connection. Once connected, it wires processors to the output and input streams, registers the
 * app and requests the UI. Browse responses go through BrowseInfoHandler, whose subject getBrowse
 * maps to list entities. Navigation commands carry appId and fail until a connection has
 * completed.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel

import android.content.Context
import android.provider.Settings
import de.talnedex.musicnavigator.data.model.BrowseRowEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9ListEntity
import de.talnedex.musicnavigator.data.model.tunnel.LS9ScrollDirection
import de.talnedex.musicnavigator.data.repository.LS9Tunnel
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.Back
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.GetUI
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9CommandId
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Response
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.Register
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.Scroll
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.SelectItem
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.mapper.LS9ResponceMapper
import de.talnedex.musicnavigator.tunnel.microcontroller.core.Hash
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class LS9TunnelImpl @Inject constructor(
    private val connection: TunnelConnection,
    context: Context,
    private val browseInfoHandler: BrowseInfoHandler
) : LS9Tunnel {

    /**
     * The 0xFFFF mask keeps only the low 16 bits of the hash, so appId always lies in 0..65535.
     */
    private val appId: Int = (Hash.hash(
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
        1192298517
    ) and 0xFFFF).toInt()

    /**
     * Set only by setup. connect fails with IllegalStateException if setup has not run first.
     */
    private lateinit var deviceIp: String
    private lateinit var requestProcessor: RequestProcessor
    private lateinit var responseProcessor: ResponseProcessor

    private var receiveDisposable: Disposable? = null


    override fun setup(ip: String) {
        deviceIp = ip
    }

    override fun connect(): Completable {
        if (!this::deviceIp.isInitialized) return Completable.error(IllegalStateException("LS9Tunnel: Device IP is not set"))

        // When already connected, this completes at once without rebuilding the processors or
        // registering again.
        if (connection.isConnected()) return Completable.complete()

        return connection.connect(deviceIp)
            .subscribeOn(Schedulers.io())
            .doOnComplete { handleConnectionCompleted() }
            .doOnError { error ->
                handleConnectionError(error)
            }
    }

    override fun isConnected(): Boolean = connection.isConnected()

    override fun disconnect(): Completable {
        // The receive subscription is disposed only after the connection's disconnect completes.
        // When not connected, nothing is disposed.
        return if (!connection.isConnected()) Completable.complete() else connection.disconnect().doOnComplete {
            receiveDisposable?.dispose()
        }
    }

    @Throws(IOException::class)
    private fun handleConnectionCompleted() {

        // Runs only after connect completes. Both streams must be non-null by then, or a
        // NullPointerException is thrown.
        requestProcessor = RequestProcessor(connection.outputStream!!)
        responseProcessor = ResponseProcessor(connection.inputStream!!)
        // Responses are read on a dedicated new thread and handled on the io scheduler. A receive
        // error triggers a disconnect, and completion does nothing.
        receiveDisposable = responseProcessor.receive()
            .subscribeOn(Schedulers.newThread())
            .observeOn(Schedulers.io())
            .subscribe(this::handleResponse, this::handleResponseReceiveError) {}
        registerApp()
    }

    override fun selectItem(row: BrowseRowEntity): Completable {
        if (!this::requestProcessor.isInitialized)
            return Completable.error(IllegalStateException("LS9 is not connected"))
        else
            return requestProcessor.sendCommand(
                SelectItem(
                    row.path.substringAfterLast("/").toInt(),
                    appId
                )
            )
    }

    override fun scroll(direction: LS9ScrollDirection): Completable {
        if (!this::requestProcessor.isInitialized)
            return Completable.error(IllegalStateException("LS9 is not connected"))
        else
            return requestProcessor.sendCommand(
                Scroll(
                    appId,
                    direction
                )
            )
    }

    override fun back(): Completable {
        if (!this::requestProcessor.isInitialized) return Completable.error(
            IllegalStateException("LS9 is not connected")
        )
        else return requestProcessor.sendCommand(
            Back(
                appId
            )
        )
    }

    override fun getBrowse(): Flowable<LS9ListEntity> {
        // If the consumer lags, LATEST keeps only the newest info. Because the subject is a
        // BehaviorSubject, a new subscriber gets the last list immediately.
        return browseInfoHandler.browseSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { LS9ResponceMapper.mapToList(it) }
    }

    /**
     * Sends Register with the IP, port and appId, then delays completion by 500 ms before sending
     * GetUI. The subscription is not kept, and errors are only logged.
     */
    private fun registerApp() {
        requestProcessor.sendCommand(Register(deviceIp, connection.port, appId))
            .subscribeOn(Schedulers.io())
            .delay(500, TimeUnit.MILLISECONDS)
            .andThen(requestProcessor.sendCommand(GetUI(appId)))
            .subscribe({
                Timber.v("LS9/connected and registered")
            }, {
                Timber.v("LS9/error sending register")
            })
    }

    private fun handleResponse(response: LS9Response) {
        // Only BROWSE responses are processed; every other command id is ignored.
        when (response.command) {

            LS9CommandId.BROWSE -> {
                browseInfoHandler.handle(response)
            }

            else -> {
            }

        }
    }


    private fun handleResponseReceiveError(error: Throwable) {
        Timber.e(error, "handleResponseReceiveError: ${error.message}")
        // Subscribing triggers the disconnect, which also disposes the receive subscription once
        // the connection closes.
        disconnect().subscribe()
    }

    private fun handleConnectionError(error: Throwable) {

    }
}

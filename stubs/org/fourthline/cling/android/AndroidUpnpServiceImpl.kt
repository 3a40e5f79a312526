// Stands in for Cling's org.fourthline.cling.android.AndroidUpnpServiceImpl (not served): an Android service that runs a
// jUPnP UpnpService and hands it out through its binder. Every UPnP packet stays on 127.0.0.1: no multicast receiver, no
// HTTP server, datagrams (searches) go to 127.0.0.1:searchPort, where a stand-in device can answer; HTTP goes through OkHttp.
package org.fourthline.cling.android

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.jupnp.DefaultUpnpServiceConfiguration
import org.jupnp.UpnpService
import org.jupnp.UpnpServiceImpl
import org.jupnp.controlpoint.ControlPoint
import org.jupnp.model.message.StreamRequestMessage
import org.jupnp.model.message.StreamResponseMessage
import org.jupnp.model.message.UpnpHeaders
import org.jupnp.model.message.UpnpMessage
import org.jupnp.model.message.UpnpResponse
import org.jupnp.model.message.header.UpnpHeader
import org.jupnp.registry.Registry
import org.jupnp.transport.impl.DatagramIOConfigurationImpl
import org.jupnp.transport.impl.DatagramIOImpl
import org.jupnp.transport.spi.AbstractStreamClient
import org.jupnp.transport.spi.AbstractStreamClientConfiguration
import org.jupnp.transport.spi.DatagramIO
import org.jupnp.transport.spi.MulticastReceiver
import org.jupnp.transport.spi.NetworkAddressFactory
import org.jupnp.transport.spi.StreamClient
import org.jupnp.transport.spi.StreamServer

open class AndroidUpnpServiceImpl : Service() {

    protected lateinit var upnpService: UpnpService

    protected val binder = Binder()

    override fun onCreate() {
        super.onCreate()
        // Cling's service builds its configuration from the device's network interfaces and
        // registers for connectivity changes; this one reads no interface and registers no
        // receiver.
        upnpService = object : UpnpServiceImpl(LoopbackConfiguration(InetSocketAddress(LOOPBACK, searchPort))) {
            // as Cling's: no search of its own at startup, only the ones the app sends
            init { activate(mapOf<String, Any>("initialSearchEnabled" to false)) }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        upnpService.shutdown()
        super.onDestroy()
    }

    /**
     * Cling's binder also hands out the UpnpService itself and its configuration; this one gives
     * only the registry and the control point, each read from upnpService when asked.
     */
    inner class Binder : android.os.Binder(), AndroidUpnpService {
        override val registry: Registry get() = upnpService.registry
        override val controlPoint: ControlPoint get() = upnpService.controlPoint
    }

    companion object {
        val LOOPBACK: InetAddress = InetAddress.getByAddress(byteArrayOf(127, 0, 0, 1))

        /** The port on 127.0.0.1 that searches go to; read when the service is created. */
        @JvmStatic
        var searchPort: Int = Integer.getInteger("upnp.search.port", 1900)
    }
}

/** jUPnP's defaults, with transports that only use 127.0.0.1. */
class LoopbackConfiguration(private val searchTarget: InetSocketAddress) :
    DefaultUpnpServiceConfiguration(0, 0, false) {

    override fun createNetworkAddressFactory(streamListenPort: Int, multicastResponsePort: Int): NetworkAddressFactory =
        LoopbackNetworkAddressFactory(searchTarget)

    override fun createMulticastReceiver(networkAddressFactory: NetworkAddressFactory): MulticastReceiver<*>? = null

    override fun createStreamServer(networkAddressFactory: NetworkAddressFactory): StreamServer<*>? = null

    override fun createDatagramIO(networkAddressFactory: NetworkAddressFactory): DatagramIO<*> =
        LoopbackDatagramIO(searchTarget)

    override fun createStreamClient(): StreamClient<*> =
        OkHttpStreamClient(OkHttpStreamClientConfiguration(syncProtocolExecutorService))
}

/** Binds to 127.0.0.1 only and names no network interface, so no multicast group is joined. */
class LoopbackNetworkAddressFactory(private val searchTarget: InetSocketAddress) : NetworkAddressFactory {
    private val loopback = searchTarget.address
    override fun getMulticastGroup(): InetAddress = loopback
    override fun getMulticastPort(): Int = searchTarget.port
    override fun getMulticastResponsePort(): Int = 0
    override fun getStreamListenPort(): Int = 0
    override fun getNetworkInterfaces(): MutableIterator<NetworkInterface> = mutableListOf<NetworkInterface>().iterator()
    override fun getBindAddresses(): MutableIterator<InetAddress> = mutableListOf(loopback).iterator()
    /**
     * Fixed to true, as no interface is looked up here; jUPnP's own factory derives it from the
     * interfaces and bind addresses it finds.
     */
    override fun hasUsableNetwork(): Boolean = true
    override fun getAddressNetworkPrefixLength(inetAddress: InetAddress?): Short = 8
    override fun getHardwareAddress(inetAddress: InetAddress?): ByteArray? = null
    override fun getBroadcastAddress(inetAddress: InetAddress?): InetAddress? = null
    override fun getLocalAddress(networkInterface: NetworkInterface?, isIPv6: Boolean, remoteAddress: InetAddress?): InetAddress =
        loopback
    override fun logInterfaceInformation() {}
}

/** jUPnP addresses every datagram to the SSDP group; here each one goes to the search target on 127.0.0.1 instead. */
class LoopbackDatagramIO(private val searchTarget: InetSocketAddress) : DatagramIOImpl(DatagramIOConfigurationImpl()) {
    @Synchronized
    override fun send(datagram: DatagramPacket) {
        datagram.socketAddress = searchTarget
        super.send(datagram)
    }
}

class OkHttpStreamClientConfiguration(executorService: ExecutorService) :
    AbstractStreamClientConfiguration(executorService)

/** HTTP requests of the control point (descriptors, SOAP actions) over OkHttp. */
class OkHttpStreamClient(private val configuration: OkHttpStreamClientConfiguration) :
    AbstractStreamClient<OkHttpStreamClientConfiguration, Call>() {

    private val client = OkHttpClient()

    override fun getConfiguration() = configuration

    override fun createRequest(requestMessage: StreamRequestMessage): Call? {
        val operation = requestMessage.operation
        val uri = operation.uri ?: return null
        val body = when (requestMessage.bodyType) {
            null -> null
            UpnpMessage.BodyType.STRING -> requestMessage.bodyString?.toByteArray(
                charset(requestMessage.contentTypeCharset ?: "UTF-8"))
            else -> requestMessage.bodyBytes
        }
        val builder = Request.Builder().url(uri.toURL())
            .method(operation.httpMethodName, body?.let { RequestBody.create(null as MediaType?, it) })
        if (!requestMessage.headers.containsKey(UpnpHeader.Type.USER_AGENT)) {
            builder.header("User-Agent", configuration.getUserAgentValue(
                requestMessage.udaMajorVersion, requestMessage.udaMinorVersion))
        }
        requestMessage.headers.forEach { (name, values) -> values.forEach { builder.addHeader(name, it) } }
        return client.newCall(builder.build())
    }

    override fun createCallable(requestMessage: StreamRequestMessage, request: Call) = Callable<StreamResponseMessage> {
        request.execute().use { response ->
            val responseMessage = StreamResponseMessage(UpnpResponse(response.code(), response.message()))
            responseMessage.headers = UpnpHeaders(response.headers().toMultimap())
            val bytes = response.body()?.bytes()
            if (bytes != null && bytes.isNotEmpty()) responseMessage.setBodyCharacters(bytes)
            responseMessage
        }
    }

    override fun abort(request: Call) = request.cancel()

    override fun logExecutionException(t: Throwable): Boolean = false

    override fun stop() {
        client.dispatcher().executorService().shutdown()
        client.connectionPool().evictAll()
    }
}

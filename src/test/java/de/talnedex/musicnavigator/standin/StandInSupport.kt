package de.talnedex.musicnavigator.standin

import de.talnedex.musicnavigator.data.model.ConnectionStateEntity
import de.talnedex.musicnavigator.tunnel.TunnelConnection
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoCommandFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoDisplayInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.CarusoMicrocontrollerTunnelImpl
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.displayInfo.CarusoListBrowseHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo.CarusoUrlInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandProcessorFactory
import de.talnedex.musicnavigator.tunnel.microcontroller.core.CommandReplyHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.AppendCommandHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.displayInfo.MediaType

/** Polls [value] every 20 ms until it gives a non-null result; fails naming [what] after [millis]. */
fun <T : Any> await(what: String, millis: Long = 5000, idle: () -> Unit = {}, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + millis
    while (true) {
        idle()
        value()?.let { return it }
        if (System.currentTimeMillis() > deadline) throw AssertionError("no $what within $millis ms")
        Thread.sleep(20)
    }
}

/**
 * The microcontroller tunnel as CarusoTunnelModule builds it (port 50001, the Caruso handlers); of the module's
 * media-type map only the codes the device stand-in reports.
 */
fun carusoTunnel() = CarusoMicrocontrollerTunnelImpl(
    TunnelConnection(port = 50001),
    CommandProcessorFactory(CarusoCommandFactory()),
    CarusoDisplayInfoHandler(CarusoListBrowseHandler(), AppendCommandHandler(), emptyList(), emptyList(), emptyList(),
        mapOf(8 to MediaType.NETWORK, 10 to MediaType.FM_RADIO, 19 to MediaType.TIDAL, 20 to MediaType.QOBUZ,
            21 to MediaType.DEEZER, 22 to MediaType.INTERNET_RADIO, 26 to MediaType.PODCASTS, 29 to MediaType.USB_MEDIA)),
    CarusoUrlInfoHandler(),
    CommandReplyHandler(),
    CarusoInfoHandler()
)

/** Connects [tunnel] to the device stand-in on 127.0.0.1 and waits until it is connected. */
fun connect(tunnel: CarusoMicrocontrollerTunnelImpl) {
    val states = tunnel.connect("127.0.0.1", true).test()
    await("connection") { states.values().lastOrNull()?.takeIf { it == ConnectionStateEntity.CONNECTED } }
}

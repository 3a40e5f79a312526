/*
 * Base for outgoing LS9 commands: subclasses fix ct, cmd and appId and supply the payload.
 * generatePacket assembles the LS9Packet inside fromCallable, so generateData runs only on
 * subscription and its exceptions reach the Single as errors.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands

import io.reactivex.Single

abstract class LS9Command(private val ct: Int, private val cmd: Int, private val appId: Int) {

    fun generatePacket(): Single<LS9Packet> {
        return Single.fromCallable {
            LS9Packet().apply {
                appId = this@LS9Command.appId
                cmd = this@LS9Command.cmd
                ct = this@LS9Command.ct
                data = generateData()
            }
        }
    }

    protected abstract fun generateData():ByteArray
}

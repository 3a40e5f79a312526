/*
 * Routes URL-info replies: status replies become a headphone state published on a subject, and
 * every other info id goes to the base handler.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.caruso.command.urlinfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.InfoId
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoHandler
import de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo.UrlInfoReply

import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import timber.log.Timber

class CarusoUrlInfoHandler @Inject constructor() : UrlInfoHandler() {

    /**
     * Starts as UNKNOWN and only leaves it after the first status reply; as a BehaviorSubject it
     * hands its latest value to each new subscriber.
     */
    val headphonesStatus: BehaviorSubject<HeadphonesStatus> =
        BehaviorSubject.createDefault(HeadphonesStatus.UNKNOWN)

    override fun handle(reply: UrlInfoReply) = when (reply.infoId) {
        InfoId.STATUS -> handleStatusCommand(reply)
        else -> super.handle(reply)
    }

    private fun handleStatusCommand(reply: UrlInfoReply) {
        Timber.v("handleStatusCommand: $reply")
        // Throws if the reply carries no data.
        val info = StatusCommandInfo.parse(reply.infoData!!)
        Timber.d("handleStatusCommand: $info")
        headphonesStatus.onNext(
            if (info.headphones) HeadphonesStatus.CONNECTED
            else HeadphonesStatus.DISCONNECTED
        )
    }
}

/*
 * Decodes each LS9 response payload as UTF-8 JSON and parses it. Only command-id 1 results are
 * published as browse info, on a subject that replays the latest value to new subscribers.
 */
package de.talnedex.musicnavigator.tunnel.ls9Tunnel

import de.talnedex.musicnavigator.tunnel.ls9Tunnel.commands.LS9Response
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.model.LS9BrowseInfo
import de.talnedex.musicnavigator.tunnel.ls9Tunnel.parser.LS9ParserFactory
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

class BrowseInfoHandler @Inject constructor() {

    val browseSubject: BehaviorSubject<LS9BrowseInfo> = BehaviorSubject.create()

    fun handle(response: LS9Response) {
        val json = String(response.payload, Charsets.UTF_8)
        Timber.d("LS9/handle: payload = $json")
        val info = LS9ParserFactory().getParser(json, 0).parseInfo()
        Timber.d("LS9/handle: $info")

        // Parsed info with any other command id is logged and then dropped.
        if (info.commandInfo.cmdId == 1) {
            browseSubject.onNext(info as LS9BrowseInfo)
        }
    }
}

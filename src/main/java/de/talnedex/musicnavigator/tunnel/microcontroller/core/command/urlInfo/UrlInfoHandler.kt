/*
 * Routes each parsed URL-info reply from the device to one of four PublishSubjects, chosen by its
 * infoId, so subscribers elsewhere can react to a track request, an index increment, a new URL
 * hash or a playlist stop. handle is the only entry point. Each private handler logs the reply,
 * decodes infoData when a payload is needed, and emits once on its own subject. Subscribers see
 * only events emitted after they subscribe.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core.command.urlInfo

import de.talnedex.musicnavigator.tunnel.microcontroller.core.Hash
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

open class UrlInfoHandler @Inject constructor() {

    /**
     * These are vars, so replacing a subject leaves existing subscribers attached to the old one.
     */
    var requestTrackSubject = PublishSubject.create<Int>()
    var incrementIndexSubject = PublishSubject.create<Unit>()
    var currentUrlHashSubject = PublishSubject.create<Int>()
    var stopCurrentPlaylistSubject = PublishSubject.create<Unit>()

    open fun handle(reply: UrlInfoReply) {
        // A null or unlisted infoId falls to the else branch and is only logged.
        when (reply.infoId) {
            InfoId.REQUEST_TRACK_DATA -> handleRequestTrackData(reply)
            InfoId.REQUEST_INCREMENT_INDEX -> handleRequestIncrementIndex(reply)
            InfoId.SET_CURRENT_URL_HASH -> handleSetCurrentUrlHash(reply)
            InfoId.STOP_CURRENT_PLAYLIST -> handleStopCurrentPlaylist(reply)
            else -> Timber.e("handle: Command ${reply.infoId} is not supposed to be sent by device")
        }
    }

    private fun handleRequestTrackData(reply: UrlInfoReply) {
        Timber.v("handleRequestTrackData: $reply")
        // infoData must already be set by the reply's parse, or the !! throws.
        val requestTrackDataInfo = RequestTrackDataInfo.parce(reply.infoData!!)
        Timber.d("handleRequestTrackData: queue playback $requestTrackDataInfo")
        requestTrackSubject.onNext(requestTrackDataInfo.index)
    }

    private fun handleRequestIncrementIndex(reply: UrlInfoReply) {
        Timber.d("handleRequestIncrementIndex: queue playback $reply")
        incrementIndexSubject.onNext(Unit)
    }

    private fun handleSetCurrentUrlHash(reply: UrlInfoReply) {
        Timber.v("handleSetCurrentUrlHash: $reply")
        val setCurrentUrlHashInfo = SetCurrentUrlHashInfo.parse(reply.infoData!!)
        Timber.d("handleSetCurrentUrlHash: queue playback $setCurrentUrlHashInfo, no stream = ${setCurrentUrlHashInfo.hash == Hash.NO_STREAM}")
        currentUrlHashSubject.onNext(setCurrentUrlHashInfo.hash)
    }

    private fun handleStopCurrentPlaylist(reply: UrlInfoReply) {
        Timber.d("handleStopCurrentPlaylist: queue playback $reply")
        stopCurrentPlaylistSubject.onNext(Unit)
    }
}

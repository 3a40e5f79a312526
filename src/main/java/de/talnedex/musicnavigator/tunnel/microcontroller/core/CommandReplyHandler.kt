/*
 * Routes parsed replies to listeners: PREV and NEXT replies become PlaybackControlCommand values
 * emitted on a PublishSubject, which delivers only to observers already subscribed at the moment
 * of emission.
 */
package de.talnedex.musicnavigator.tunnel.microcontroller.core

import de.talnedex.musicnavigator.data.model.tunnel.PlaybackControlCommand
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommandReplyHandler @Inject constructor() {

    val playbackControlCommandsSubject = PublishSubject.create<PlaybackControlCommand>()

    fun handle(reply: CommandReply) {
        when (reply.command) {
            // Only PREV and NEXT are acted on; every other reply is dropped without notice.
            CommandId.NEXT, CommandId.PREV -> {
                handlePlaybackControlCommand(reply)
            }
        }
    }

    private fun handlePlaybackControlCommand(reply: CommandReply) {
        // Called only from handle with NEXT or PREV, so no other branch is needed.
        when (reply.command) {
            CommandId.PREV -> playbackControlCommandsSubject.onNext(PlaybackControlCommand.PREV)
            CommandId.NEXT -> playbackControlCommandsSubject.onNext(PlaybackControlCommand.NEXT)
        }
    }
}

package de.talnedex.musicnavigator.tunnel.microcontroller.core

import de.talnedex.musicnavigator.data.model.tunnel.PlaybackControlCommand
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class CommandReplyHandler @Inject constructor() {

    /**
     * PublishSubject has no replay, so subscribers only see commands emitted after they subscribe.
     */
    val playbackControlCommandsSubject = PublishSubject.create<PlaybackControlCommand>()

    fun handle(reply: CommandReply) {
        when (reply.command) {
            // Only commands 76 and 77 are acted on; every other reply is dropped without notice.
            77, 76 -> {
                handlePlaybackControlCommand(reply)
            }
        }
    }

    private fun handlePlaybackControlCommand(reply: CommandReply) {
        when (reply.command) {
            // 76 maps to PREV and 77 to NEXT.
            76 -> playbackControlCommandsSubject.onNext(PlaybackControlCommand.PREV)
            77 -> playbackControlCommandsSubject.onNext(PlaybackControlCommand.NEXT)
        }
    }
}

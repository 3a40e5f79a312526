/*
 * Reduces playback state to what the player controls need: the busy flag, the status translated by
 * name, and one MediaRepeat value. That value is split into a three-way repeat state and a
 * separate shuffle flag, and both helpers read the same field.
 */
package de.talnedex.musicnavigator.presentation.mapper

import de.talnedex.musicnavigator.domain.model.MediaRepeat
import de.talnedex.musicnavigator.domain.model.play.PlayState
import de.talnedex.musicnavigator.presentation.model.PlayStateView
import de.talnedex.musicnavigator.presentation.model.PlaybackStatusView
import de.talnedex.musicnavigator.presentation.model.RepeatStateView

object PlayStateViewMapper {

    fun mapToView(t: PlayState): PlayStateView {
        return PlayStateView(
            t.busy,
            PlaybackStatusView.valueOf(t.status.name),
            mapToRepeatView(t.repeat),
            mapToShuffleView(t.repeat)
        )
    }

    /**
     * Shuffle variants map by their repeat part: REPEAT_SINGLE_SHUFFLE becomes SINGLE,
     * REPEAT_SHUFFLE becomes ALL, and any value not listed, PLAY_SHUFFLE among them, falls to
     * NONE.
     */
    private fun mapToRepeatView(repeat: MediaRepeat): RepeatStateView {
        return when(repeat) {
            MediaRepeat.REPEAT_SINGLE_SHUFFLE,
            MediaRepeat.REPEAT_SINGLE,
            MediaRepeat.REPEAT_CHAPTER -> RepeatStateView.SINGLE
            MediaRepeat.REPEAT_ALL,
            MediaRepeat.REPEAT_TITLE,
            MediaRepeat.REPEAT_FOLDER,
            MediaRepeat.REPEAT_PROGRAM,
            MediaRepeat.REPEAT_SHUFFLE -> RepeatStateView.ALL
            else -> RepeatStateView.NONE
        }
    }

    /**
     * True for exactly these three values, so PLAY_SHUFFLE gives repeat NONE with shuffle on.
     */
    private fun mapToShuffleView(repeat: MediaRepeat): Boolean {
        return arrayOf(
            MediaRepeat.PLAY_SHUFFLE,
            MediaRepeat.REPEAT_SHUFFLE,
            MediaRepeat.REPEAT_SINGLE_SHUFFLE,
        ).contains(repeat)
    }

}

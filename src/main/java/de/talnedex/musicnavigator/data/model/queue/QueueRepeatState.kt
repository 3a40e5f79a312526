/*
 * Models the queue's shuffle and repeat mode as three flags and converts it to and from
 * MediaRepeatEntity. Each toggle returns a new immutable state, so callers must keep the returned
 * value. Toggles keep single off while shuffled, and mediaRepeatState reads the flags in a fixed
 * priority order.
 */
package de.talnedex.musicnavigator.data.model.queue

import de.talnedex.musicnavigator.data.model.MediaRepeatEntity

data class QueueRepeatState(
    val shuffled: Boolean = false,
    val repeat: Boolean = false,
    val single: Boolean = false
) {
    /**
     * Flips shuffled, keeps repeat and always clears single, so single repeat is lost when shuffle
     * changes; e.g. (shuffled=false, repeat=false, single=true) becomes (shuffled=true,
     * repeat=false, single=false), which maps to PLAY_SHUFFLE.
     */
    fun toggleShuffle() =
        if(shuffled) QueueRepeatState(
            shuffled = false,
            repeat = repeat,
            single = false
        ) else QueueRepeatState(
            shuffled = true,
            repeat = repeat,
            single = false
        )

    // Unshuffled: off -> single -> all -> off. Shuffled: toggles repeat all on and off.
    fun toggleRepeat() = if(!shuffled) {
        if (!repeat && !single) QueueRepeatState(
            shuffled = shuffled,
            repeat = false,
            single = true
        ) else if (!repeat && single) QueueRepeatState(
            shuffled = shuffled,
            repeat = true,
            single = false
        ) else if (repeat && !shuffled) QueueRepeatState(
            shuffled = shuffled,
            repeat = false,
            single = false
        ) else QueueRepeatState(
            shuffled = shuffled,
            repeat = false,
            single = false
        )
    } else {
        if(repeat) QueueRepeatState(
            shuffled = shuffled,
            repeat = false,
            single = false
        ) else  QueueRepeatState(
            shuffled = shuffled,
            repeat = true,
            single = false
        )
    }

    /**
     * Shuffle is tested first and repeat before single, so single is ignored while shuffled and an
     * unshuffled (repeat=true, single=true) maps to REPEAT_ALL; all flags false gives NORMAL_PLAY.
     */
    val mediaRepeatState: MediaRepeatEntity get() {
        return if(shuffled && repeat)MediaRepeatEntity.REPEAT_SHUFFLE else
            if(shuffled && !repeat)MediaRepeatEntity.PLAY_SHUFFLE else
                if(!shuffled && repeat)MediaRepeatEntity.REPEAT_ALL else
                    if(!shuffled && single) MediaRepeatEntity.REPEAT_SINGLE else
                        if (!shuffled && !repeat && !single)MediaRepeatEntity.NORMAL_PLAY
                        else MediaRepeatEntity.NORMAL_PLAY
    }


    companion object {
        /**
         * Copies the entity's isShuffle, isRepeat and isSingleRepeat flags straight into the three
         * fields.
         */
        fun fromMediaRepeatState(state: MediaRepeatEntity): QueueRepeatState {
            return QueueRepeatState(
                shuffled = state.isShuffle,
                repeat = state.isRepeat,
                single = state.isSingleRepeat
            )
        }
    }
}

/*
 * Repeat and shuffle modes, grouped by three derived flags.
 */
package de.talnedex.musicnavigator.data.model

enum class MediaRepeatEntity {
    NORMAL_PLAY,
    REPEAT_SINGLE,
    REPEAT_ALL,
    REPEAT_CHAPTER,
    REPEAT_TITLE,
    REPEAT_FOLDER,
    PLAY_PROGRAM,
    REPEAT_PROGRAM,
    RPT_AB_A,
    RPT_AB_B,
    RPT_AB,
    PLAY_SHUFFLE,
    REPEAT_SHUFFLE,
    REPEAT_SINGLE_SHUFFLE,
    UNDEFINED;

    val isShuffle: Boolean
        get() = this == PLAY_SHUFFLE || this == REPEAT_SHUFFLE || this == REPEAT_SINGLE_SHUFFLE

    /**
     * REPEAT_SHUFFLE counts as both shuffle and repeat, and REPEAT_SINGLE_SHUFFLE as both shuffle
     * and single repeat; NORMAL_PLAY, PLAY_PROGRAM, the three RPT_AB modes and UNDEFINED set no
     * flag at all.
     */
    val isRepeat: Boolean
        get() = this == REPEAT_ALL || this == REPEAT_TITLE || this == REPEAT_FOLDER || this == REPEAT_PROGRAM || this == REPEAT_SHUFFLE

    val isSingleRepeat: Boolean
        get() = this == REPEAT_SINGLE || this == REPEAT_CHAPTER || this == REPEAT_SINGLE_SHUFFLE
}

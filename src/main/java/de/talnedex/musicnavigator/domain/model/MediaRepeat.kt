package de.talnedex.musicnavigator.domain.model

enum class MediaRepeat {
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

    /**
     * True when the whole list plays again after its last entry, shuffled or not.
     */
    fun isRepeat(): Boolean = this in listOf(REPEAT_ALL, REPEAT_TITLE, REPEAT_FOLDER, REPEAT_PROGRAM, REPEAT_SHUFFLE)

    /**
     * True when the current entry plays again.
     */
    fun isSingleRepeat(): Boolean = this in listOf(REPEAT_SINGLE, REPEAT_CHAPTER, REPEAT_SINGLE_SHUFFLE)
}

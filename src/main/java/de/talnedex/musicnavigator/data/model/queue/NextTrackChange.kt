package de.talnedex.musicnavigator.data.model.queue

/**
 * Describes a change of the next track that needs to be applied to the queue.
 * @param newZero The new index/position for the first track. This may
 *  - be the current position. This means nothing changed.
 *  - be the [IGNORE_EVENT] constant. This signals that the change event can be ignored.
 *  - point to a track in the current queue.
 *  - be the [STOP_PLAYBACK] constant. This signals that the playback has finished and does not need to continue.
 * @param playFromZero If true, the first track will be played from the very beginning, not from the previously set playback position.
 * @param shuffleChanged Informative flag that indicates that the queue order has changed due to a change of the shuffle state.
 * @param repeatChanged Informative flag that indicates that the queue order has changed due to a change of the repeat state.
 */
data class NextTrackChange(
    val newZero: Int,
    val playFromZero: Boolean = false,
    val shuffleChanged: Boolean = false,
    val repeatChanged: Boolean = false
) {
    /**
     * Sentinel values for newZero; valid queue positions are never negative.
     */
    companion object {
        /**
         * Updates defined this way should be ignored
         */
        const val IGNORE_EVENT = -1

        /**
         * Signals that playback has finished. It is negative like IGNORE_EVENT, so neither can be
         * mistaken for a queue position, and the two values must stay distinct so receivers can
         * tell them apart.
         */
        const val STOP_PLAYBACK = -42
    }
}

package de.talnedex.musicnavigator.domain.model.play

import de.talnedex.musicnavigator.domain.model.BrowseRow

/**
 * Signals that sending a track to the device was not successful.
 */
class TrackInfoSendException(
    message: String,
    val row: BrowseRow,
    val index: Int,
    cause: Throwable,
) : Exception(message, cause) {

    /**
     * Logs only the cause's class name, not its message, plus the index and row.
     */
    fun getLogMessage(): String {
        return "Error sending Track to device. Cause = ${cause?.javaClass?.simpleName}, index = $index, row = $row"
    }
}

package de.talnedex.musicnavigator.domain.model.play

import de.talnedex.musicnavigator.domain.model.StreamQuality

/**
 * Track metadata of the playing files.
 */
data class PlayMetadata(
    val detail1: String,
    val detail2: String,
    val detail3: String,
    /**
     * Technical details of the playing stream as text
     */
    val streamInfo: String? = null,
    /**
     * Technical details of the playing stream.
     */
    val streamQuality: StreamQuality? = null,
    val coverArt: String? = null,
    val gracenoteCoverArt: Boolean = false,
    /**
     * Signals if the cover art differs from the previously sent cover art.
     */
    val updateCoverArt: Boolean = false,
) {
    /**
     * @return true if all details are empty
     */
    fun isEmpty(): Boolean {
        // Cover art and stream details are ignored, so metadata holding only cover art still
        // counts as empty.
        return detail1.isEmpty() && detail2.isEmpty() && detail3.isEmpty()
    }

    /**
     * Check if other content without compare of streamInfo, streamQuality, gracenoteCoverArt and updateCoverArt.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is PlayMetadata) {
            return false
        }
        // Instances that differ only in stream details or cover-art flags are equal under ==.
        return ((detail1 == other.detail1) && (detail2 == other.detail2) &&
                (detail3 == other.detail3) && (coverArt == other.coverArt))
    }

    override fun hashCode(): Int {
        var result = detail1.hashCode()
        result = 31 * result + detail2.hashCode()
        result = 31 * result + detail3.hashCode()
        result = 31 * result + (coverArt?.hashCode() ?: 0)
        return result
    }
}

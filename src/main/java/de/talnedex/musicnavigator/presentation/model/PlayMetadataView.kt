/*
 * Holds the three text details of the current track plus optional stream and cover-art data, and
 * exposes the details through MetadataContainer.
 */
package de.talnedex.musicnavigator.presentation.model

data class PlayMetadataView(
    val detail1: String,
    val detail2: String,
    val detail3: String,
    val streamInfo: String? = null,
    val streamQuality: StreamQualityView? = null,
    val coverArt: String? = null,
    val gracenoteCoverArt: Boolean = false,
    val updateCoverArt: Boolean = false,
) : MetadataContainer {

    /**
     * Prefers the quality grid when one is set; otherwise splits streamInfo into lines, so "FLAC
     * 96kHz" becomes FLAC and 96kHz on separate lines, while a string without kHz breaks at every
     * comma-space; null when both are null.
     */
    val streamInfoPlay: String?
        get() = streamQuality?.infoGrid ?: streamInfo?.let { escaped ->
            if (escaped.contains("kHz")) {
                escaped.replace("FLAC ", "FLAC\n")
            } else {
                escaped.replace(", ", "\n")
            }
        }

    override fun detail1(): String = detail1

    override fun detail2(): String = detail2

    override fun detail3(): String = detail3

    // Joins the non-empty details 2 and 3 with a bullet separator
    override fun detailsRow(): String = when {
        detail2.isEmpty() && detail3.isEmpty() -> ""
        detail2.isEmpty() -> detail3
        detail3.isEmpty() -> detail2
        else -> "$detail2 \u2022 $detail3"
    }
}

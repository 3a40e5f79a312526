package de.talnedex.musicnavigator.presentation.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * UI-ready audio stream quality details for now-playing metadata.
 */
@Parcelize
data class StreamQualityView(
        val name: String,
        val bitrate: String? = null,
        val sampleRate: String? = null,
        val bitDepth: String? = null
) : Parcelable {
    /**
     * Sample rate and bit depth appear only when both are set; otherwise just name and bitrate are
     * shown. A missing bitrate is left out.
     */
    val infoList: String
        get() = if (sampleRate != null && bitDepth != null)
            listOfNotNull(name, bitrate, sampleRate, bitDepth).joinToString("・")
        else
            listOfNotNull(name, bitrate).joinToString("・")

    /**
     * Same rule split over two lines, e.g. "FLAC・1411kbps\n44.1kHz・16bit" or "FLAC\n1411kbps".
     */
    val infoGrid: String
        get() = if (sampleRate != null && bitDepth != null)
            listOfNotNull(name, bitrate).joinToString("・") + "\n$sampleRate・$bitDepth"
        else
            listOfNotNull(name, bitrate).joinToString("\n")
}

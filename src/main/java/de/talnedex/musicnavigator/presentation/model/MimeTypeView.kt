/*
 * Media formats known to the view. _3GP starts with an underscore because identifiers can't begin
 * with a digit.
 */
package de.talnedex.musicnavigator.presentation.model

enum class MimeTypeView {
    MP3,
    M3U,
    PLS,
    WAV,
    LPCM,
    WMA,
    WAX,
    WMV,
    WVX,
    WMX,
    WMZ,
    WMD,
    AAC,
    _3GP,
    MP4,
    M4A,
    M4B,
    OGG,
    FLAC,
    AIFF,
    DSD,
    DSF,
    DFF,
    UNKNOWN
}
